package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * A read-only table of a set of values split into one row each: the first column holds the
 * position in the set, counted from 1, the second the value itself.
 */
final class SplitTableModel extends AbstractTableModel
{
	private final ValueSet values;

	SplitTableModel(ValueSet values)
	{
		this.values = values;
	}

	public final String getColumnName(int column)
	{
		return column == 0 ? "#" : Messages.columnHeader.format(new String[0]);
	}

	public final int getColumnCount()
	{
		return 2;
	}

	public final int getRowCount()
	{
		return this.values.getSize();
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public final Object getValueAt(int rowIndex, int columnIndex)
	{
		// With a minimum of 5, row 2 is the third value, 7.
		return columnIndex == 0 ? Integer.valueOf(rowIndex + 1) : Integer.valueOf(this.values.getMin() + rowIndex);
	}
}
