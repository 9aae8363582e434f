package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import portal.publishers.PublishedTable3;
import portal.publishers.Table;
import wmt.common.framework.Flag;

/**
 * The counts RowTable keeps its row settings by: how many aggregation slots the selected rows
 * take, and the setting value a flag gives a row.
 */
public class TableContext {

	/**
	 * The distinct slots of the selected rows, with every slot paired to one of them, plus one.
	 * Rows whose key is not a slot are skipped.
	 */
	public static int countMatching(Table table, Set slotSets) {
		Set slots = new HashSet();
		for (int i = 0; i < table.getRowCount(); i++) {
			if (!((Boolean) table.getValue(i, Model.selected)).booleanValue())
				continue;
			try {
				Slot slot = Slot.fromKey((DottedValue) table.getValue(i, PublishedTable3.rowKey));
				slots.add(slot);
				for (Iterator it = slotSets.iterator(); it.hasNext();) {
					Set set = (Set) it.next();
					if (set.contains(slot))
						slots.addAll(set);
				}
			} catch (IllegalArgumentException e) {
				// not a slot
			}
		}
		return slots.size() + 1;
	}

	/** The setting value of a row: one when a flag is chosen for it, zero otherwise. */
	public static IntHolder toValue(Flag flag) {
		return flag != null ? IntHolder.ONE : IntHolder.ZERO;
	}
}
