/*
 * Model contract for a table view: besides validation it supplies the Swing table and selection
 * models, and column visibility and column info by index.
 */
package unnamed;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;
import wmt.common.framework.ValidatedModel;

public interface TableViewModel extends ValidatedModel {
    public abstract boolean isColumnVisible(int i);
    public abstract Expression getColumnInfo(int i);
    public abstract TableModel getTableModel();
    public abstract ListSelectionModel getSelectionModel();
}
