package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the one selected circuit row of a connectable table panel a place down, by swapping it
 * with the row below, and keeps it selected. Nothing happens without exactly one selected row or
 * at the bottom.
 */
final class MoveRowDownListener implements ActionListener {
    private final ConnectableTablePanel panel;

    MoveRowDownListener(ConnectableTablePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        MoveRowUpListener.move(panel, 1);
    }
}
