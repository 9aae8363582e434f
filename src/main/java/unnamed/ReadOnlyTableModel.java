/*
 * Table model that starts with no rows under the given column names and refuses every cell edit.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class ReadOnlyTableModel extends DefaultTableModel {
   public ReadOnlyTableModel(Object[] columnNames) {
      super(new Object[0][], columnNames);
   }

   public final boolean isCellEditable(int row, int column) {
      return false;
   }
}
