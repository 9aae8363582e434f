package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.MouseInputListener;

/**
 * Mouse handling for a table that selects the cell under a press but ignores drags, so dragging
 * does not extend the selection.
 */
final class NoDragTableHandler implements MouseInputListener {

    NoDragTableHandler(CustomTableUI ui) {
    }

    public final void mousePressed(MouseEvent event) {
        JTable table = (JTable) event.getComponent();
        if (!table.isEnabled()) {
            return;
        }
        Point point = event.getPoint();
        int row = table.rowAtPoint(point);
        int column = table.columnAtPoint(point);
        if (row < 0 || column < 0) {
            return;
        }
        if (table.editCellAt(row, column, event) && table.getEditorComponent() != null) {
            table.getEditorComponent().requestFocusInWindow();
        } else {
            table.requestFocusInWindow();
        }
        table.changeSelection(row, column, event.isControlDown(), event.isShiftDown());
    }

    public final void mouseDragged(MouseEvent event) {
        // Drags are ignored: the selection stays where the press put it.
    }

    public final void mouseReleased(MouseEvent event) {
    }

    public final void mouseClicked(MouseEvent event) {
    }

    public final void mouseEntered(MouseEvent event) {
    }

    public final void mouseExited(MouseEvent event) {
    }

    public final void mouseMoved(MouseEvent event) {
    }
}
