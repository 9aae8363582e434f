/*
 * Table model that also tracks one selected row index and whether selection is allowed at all.
 */
package unnamed;

import javax.swing.table.TableModel;

public interface CircuitTableModel
extends TableModel {

	int getSelectedIndex();

	boolean isSelectable();

	void setSelectedIndex( int selectedIndex );

}
