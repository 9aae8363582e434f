package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import portal.publishers.ValueTable;

/**
 * A click on a connection row takes the focus to the row and selects its connection.
 */
final class FocusOnClickHandler extends MouseAdapter
{
    private final ConnectionListPanel owner;
    private final ActivePanel panel;
    private final ValueTable row;

    FocusOnClickHandler(ConnectionListPanel owner, ActivePanel panel, ValueTable row)
    {
        this.owner = owner;
        this.panel = panel;
        this.row = row;
    }

    public final void mousePressed(MouseEvent event)
    {
        panel.requestFocusInWindow();
        ConnectionListPanel.selectConnection(owner, row);
    }
}
