package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * The popup gesture of a circuit range table: a right press or release selects the row under the
 * mouse first, so what the popup acts on is the row it was opened over.
 */
final class CircuitTablePopup extends MouseAdapter {

    private static void selectRowAt(MouseEvent event) {
        if (!event.isPopupTrigger() || !(event.getSource() instanceof JTable))
            return;
        JTable table = (JTable) event.getSource();
        int row = table.rowAtPoint(event.getPoint());
        if (row >= 0 && !table.isRowSelected(row))
            table.setRowSelectionInterval(row, row);
    }

    public final void mousePressed(MouseEvent event) {
        selectRowAt(event);
    }

    public final void mouseReleased(MouseEvent event) {
        selectRowAt(event);
    }
}
