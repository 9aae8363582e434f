/*
 * Counts the slots of bundled lines in a line table, with the table in args[0] and a set of slot
 * sets in args[1]. evaluate takes its count from findBundles and caps it at the row count. The
 * static helpers read the same IN_BUNDLE flag and row key columns, one to list bundled slots and
 * one to spot a slot group that is only partly bundled.
 */
package unnamed;

import static syviza.definition.ProtocolKeys.IN_BUNDLE;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

final class BundleCountFunction implements Evaluator2 {
    public final Object evaluate(ValueSource2[] args) {
        Table bundleTable = (Table)args[0].getValue();
        int bundles = findBundles(bundleTable, (Set)args[1].getValue());
        int bundleCount = 1;
		for (int row = 0; row < bundleTable.getRowCount(); ++row) {
			if (((Boolean)bundleTable.getValue(row, IN_BUNDLE)).booleanValue()) {
				++bundleCount;   //one for each ppp or multilink bundle
			}
        }
        // findBundles always returns at least 1, so the cap matters for small tables: a table with
        // 0 rows gives min(1, 0) = 0.
        return new IntHolder(Math.min(bundles, bundleTable.getRowCount()));
    }

    /**
     * Bundled lines in no slot set are kept, and a set holds each slot once. Once one line is
     * found in a slot set, every later find excludes. With one set {B, C} and bundled rows A, B,
     * C, rows A and B are kept and C is dropped, so the result is 2 + 1 = 3.
     */
    private static int findBundles(Table lineInfoTable, Set slotSetList) {
        Set bundleSlots = new HashSet();
        boolean hit = false;

		for (int row = 0; row < lineInfoTable.getRowCount(); ++row) {
			if (((Boolean)lineInfoTable.getValue(row, IN_BUNDLE)).booleanValue()) {
				try {
					Slot lineSlot = Slot.fromKey((DottedValue)lineInfoTable.getValue(row, portal.publishers.PublishedTable3.ROW_KEY));
					boolean includeLine = true;
					Iterator slotSetIter = slotSetList.iterator();

					while (slotSetIter.hasNext()) {
						Set slotSet = (Set)slotSetIter.next();
						if (slotSet.contains(lineSlot)) {
							includeLine = false;
							if (!hit) {
								includeLine = true;
								hit = true;
							}
						}
					}

					if (includeLine) {
						bundleSlots.add(lineSlot);
					}
				} catch (IllegalArgumentException e) {
					//do nothing for non-slot based lines
				}
			}
		}
		return bundleSlots.size() + 1;
	}

    /**
     * Each row's key is parsed before IN_BUNDLE is checked, with no catch, so a key that
     * Slot.fromKey rejects ends the call even on an unbundled row.
     */
    public static Slot[] findBundleSlots(Table lineInfoTable) {
        List bundleSlots = new ArrayList();
		for (int row = 0; row < lineInfoTable.getRowCount(); ++row) {
			Slot lineSlot = Slot.fromKey((DottedValue)lineInfoTable.getValue(row, portal.publishers.PublishedTable3.ROW_KEY));
			if (((Boolean)lineInfoTable.getValue(row, IN_BUNDLE)).booleanValue()) {
				bundleSlots.add(lineSlot);
			}
        }
        return (Slot[])bundleSlots.toArray(new Slot[0]);
    }

    public static boolean hasUnmatched(Table lineInfoTable, Set slotSetList) {
        Set validSlots = new HashSet();
        Set actualSlots = new HashSet();

		for (int row = 0; row < lineInfoTable.getRowCount(); ++row) {
			try {
				Slot lineSlot = Slot.fromKey((DottedValue)lineInfoTable.getValue(row, portal.publishers.PublishedTable3.ROW_KEY));
				Iterator slotSetIter = slotSetList.iterator();

				while (slotSetIter.hasNext()) {
					Set slotSet = (Set)slotSetIter.next();
					if (slotSet.contains(lineSlot)) {
						validSlots.addAll(slotSet);
						if (((Boolean)lineInfoTable.getValue(row, IN_BUNDLE)).booleanValue()) {
							actualSlots.add(lineSlot);
						}
					}
				}
			} catch (IllegalArgumentException e) {
				//do nothing for non-slot based lines
			}
        }

        if (actualSlots.size() == 0) return false;

        if (validSlots.size() != actualSlots.size()) return true;

        return false;
    }
}
