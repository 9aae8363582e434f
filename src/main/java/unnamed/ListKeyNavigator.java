package unnamed;

import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import portal.publishers.ValueTable;

/**
 * Keyboard use of a connection row: the arrow keys move the focus to the nearest active row in
 * that direction, wrapping around, and Enter or Space selects the row's connection.
 */
final class ListKeyNavigator extends KeyAdapter
{
    private final ConnectionListPanel owner;
    private final ActivePanel panel;
    private final ValueTable row;
    private final Container parent;

    ListKeyNavigator(ConnectionListPanel owner, ActivePanel panel, ValueTable row, Container parent)
    {
        this.owner = owner;
        this.panel = panel;
        this.row = row;
        this.parent = parent;
    }

    public final void keyPressed(KeyEvent event)
    {
        switch (event.getKeyCode())
        {
        case KeyEvent.VK_RIGHT:
            ConnectionListPanel.focusNearest(owner, parent, panel, false, true);
            break;
        case KeyEvent.VK_LEFT:
            ConnectionListPanel.focusNearest(owner, parent, panel, false, false);
            break;
        case KeyEvent.VK_DOWN:
            ConnectionListPanel.focusNearest(owner, parent, panel, true, true);
            break;
        case KeyEvent.VK_UP:
            ConnectionListPanel.focusNearest(owner, parent, panel, true, false);
            break;
        case KeyEvent.VK_ENTER:
        case KeyEvent.VK_SPACE:
            ConnectionListPanel.selectConnection(owner, row);
            break;
        default:
            return;
        }
        event.consume();
    }
}
