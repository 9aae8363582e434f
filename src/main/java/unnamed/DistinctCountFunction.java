/*
 * Evaluator that counts the distinct values found across the ValueRange cells of all selected
 * table rows. It scans every row on each evaluation.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

final class DistinctCountFunction
	implements portal.publishers.Evaluator2
{
	private portal.publishers.Table table;
	private portal.publishers.Column selectionColumn;
	private portal.publishers.Column valueColumn;

	DistinctCountFunction(
			portal.publishers.Table tableModel,
			portal.publishers.Column column,
			portal.publishers.Column column1)
	{
		table = tableModel;
		selectionColumn = column;
		valueColumn = column1;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] sources)
	{
		DistinctCountFunction function =
			this;
		// A set makes a value shared by several selected rows count once. For example, rows
		// holding {1,2} and {2,3} give 3, not 4.
		Set set = new HashSet();
		// The row count is re-read on each pass. A table with no selected rows, or no rows at all,
		// gives a count of 0.
		for (int i = 0; i < function.table.getRowCount(); i++)
		{
			if (RangeAllocator2.isRowSelected(function.table, i, function.selectionColumn))
			{
				ValueRange range =
					(ValueRange) function.table.getValue(i, function.valueColumn);
				set.addAll(range.getRange().getValues());
			}
		}

		return new IntHolder(set.size());
	}
}
