package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sorts the owner table by the header column that was clicked.
 */
final class ClickListener2 extends MouseAdapter {
    private ColumnHeaderTable owner;

    ClickListener2(ColumnHeaderTable owner) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent event) {
        ColumnHeaderTable.sortByColumn(this.owner, event);
        // The header renderer shows the new sort state only after a repaint.
        this.owner.getTableHeader().repaint();
    }
}
