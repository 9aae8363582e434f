/*
 * Wraps the given ports in a SplitTableModel. The ports must be a ValueSet or the cast fails. The
 * panel argument is not stored.
 */
package unnamed;

import javax.swing.table.TableModel;

final class AlternateTableModelFactory implements TableModelFactory
{
	AlternateTableModelFactory(ConnectableTablePanel pickerLayer)
	{
	}

	public final TableModel createTableModel(Object ports)
	{
		ValueSet portSet = (ValueSet) ports;
		return new SplitTableModel(portSet);
	}
}
