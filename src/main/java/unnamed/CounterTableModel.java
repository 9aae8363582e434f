package unnamed;

import javax.swing.table.AbstractTableModel;

import portal.publishers.Column;
import portal.publishers.RemoteTable;

/**
 * A read-only table of the counters of one remote statistics row: one row per counter, showing
 * the counter's name and its value in the first row of the remote table. It is redrawn whenever
 * the remote table changes.
 */
public final class CounterTableModel extends AbstractTableModel implements Refreshable3
{
	private final RemoteTable source;

	private final String[] columnNames;

	public CounterTableModel(RemoteTable source, String columnName, String[] columnNames)
	{
		this.source = source;
		this.columnNames = columnNames.length == 0 ? new String[] { columnName } : columnNames;
		this.source.attach(this);
	}

	public final void getSources()
	{
		fireTableDataChanged();
	}

	public final String getColumnName(int column)
	{
		return this.columnNames[column];
	}

	public final int getColumnCount()
	{
		return this.columnNames.length;
	}

	/** One row per counter; none while the remote row has not arrived. */
	public final int getRowCount()
	{
		return this.source.getRowCount() == 0 ? 0 : this.source.getColumns().length;
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public final Object getValueAt(int rowIndex, int columnIndex)
	{
		Column counter = this.source.getColumns()[rowIndex];
		Object value = this.source.getValue(0, counter);
		return counter + ": " + (value == null ? "" : value.toString());
	}
}
