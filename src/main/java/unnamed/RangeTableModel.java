/*
 * Read-only one-column table with one row per value in the ValueSet, each shown as HTML text
 * holding a localized port label and the number.
 */
package unnamed;

import javax.swing.table.AbstractTableModel;

public final class RangeTableModel extends AbstractTableModel
{
	private final ValueSet sizeModel;

	public RangeTableModel(ValueSet sizeModel)
	{
		this.sizeModel = sizeModel;
	}

	public final String getColumnName(int column)
	{
		return Messages.columnHeader.format(new String[0]);
	}

	public final int getColumnCount()
	{
		return 1;
	}

	public final int getRowCount()
	{
		return this.sizeModel.getSize();
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public final Object getValueAt(int rowIndex, int columnIndex)
	{
		// Row indexes are offset by the set's minimum; with a minimum of 3, row 0 shows 3 and row
		// 2 shows 5.
		int timeslot = this.sizeModel.getMin() + rowIndex;
		StringBuffer buffy = new StringBuffer("<html>");
		buffy.append(new StringBuffer().append(LocalizedText.port.format(new String[0])).append(" ").toString());
		buffy.append(" ");
		buffy.append(timeslot);
		buffy.append("</html>");
		return buffy.toString();
	}
}
