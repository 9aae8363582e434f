/*
 * Offers as choices the counts from the operand's list that do not exceed the limit bounds gives
 * for value, and writes that limit into the owner's holder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.ValueSource2;

final class LimitedOperandCollector implements ChoiceSource {
	private final ValueSource2 operandSource;
	private final CountLimit bounds;
	private TableCellEditorRenderer owner;

	public LimitedOperandCollector(
		TableCellEditorRenderer dialog,
		ValueSource2 ctcCountRefOperand,
		CountLimit sizeRefOperand) {
		this.owner = dialog;
		this.operandSource = ctcCountRefOperand;
		this.bounds = sizeRefOperand;
	}

	public final Object[] enumerateCandidates(int index, int value) {

		List list = new ArrayList();

		// Without a value the result is an empty array and the holder is left untouched.
		if (operandSource.hasValue()) {
			int maxCount = bounds.maxFor(value);
			owner.holder.setValue(IntBox.valueOf(maxCount));
			Iterator items = ((List) operandSource.getValue()).iterator();

			while (items.hasNext()) {
				IntHolder count = (IntHolder) items.next();
				// For example, a limit of 4 and counts 2, 4 and 6 yield 2 and 4, in list order.
				if (count.intValue() <= maxCount)
					list.add(count);
			}
		}

		return list.toArray();
	}
}
