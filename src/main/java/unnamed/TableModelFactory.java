package unnamed;

import javax.swing.table.TableModel;

/**
 * Builds the table model that lists the choices of a dropdown from the values it is given.
 */
interface TableModelFactory
{
	TableModel createTableModel(Object ports);
}
