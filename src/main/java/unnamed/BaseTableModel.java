/*
 * An abstract Swing table model that adds no members to AbstractTableModel.
 */
package unnamed;

import javax.swing.table.AbstractTableModel;

public abstract class BaseTableModel extends AbstractTableModel {
   
}
