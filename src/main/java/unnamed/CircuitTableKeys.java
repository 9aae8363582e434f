package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * The keys of a circuit range table: Escape cancels a running edit, or else clears the row
 * selection.
 */
final class CircuitTableKeys extends KeyAdapter {

    public final void keyPressed(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ESCAPE || !(event.getSource() instanceof JTable))
            return;
        JTable table = (JTable) event.getSource();
        if (table.isEditing())
            table.getCellEditor().cancelCellEditing();
        else
            table.clearSelection();
        event.consume();
    }
}
