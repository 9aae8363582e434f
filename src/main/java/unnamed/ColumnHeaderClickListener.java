/*
 * Mouse listener for a table header that turns clicks into sort changes on a callback: a click on
 * the current sort column flips the direction, a click on any other column makes it the sort
 * column, and then the header is repainted and the callback refreshed.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public final class ColumnHeaderClickListener extends MouseAdapter {
    private Callback callback;

    public ColumnHeaderClickListener(Callback callback) { this.callback = callback; }

    public final void mouseClicked(MouseEvent e) {
        JTableHeader jTableHeader;
        TableColumnModel columnModel;
        int columnIndex = (columnModel = (jTableHeader = (JTableHeader) e.getSource()).getColumnModel()).getColumnIndexAtX(e.getX());
        int modelIndex;
        // The view index is mapped to the model index, so sorting follows the data column even
        // after columns are reordered; a click outside every column gives -1 and is ignored.
        if(columnIndex != -1 && (modelIndex = columnModel.getColumn(columnIndex).getModelIndex()) != -1) {
            if(modelIndex == callback.getSortColumn())
                callback.setDescending(!callback.isDescending());
            else
                callback.setSortColumn(modelIndex);
            jTableHeader.resizeAndRepaint();
            callback.refresh();
        }
    }
}
