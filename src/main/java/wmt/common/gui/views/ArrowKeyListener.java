package wmt.common.gui.views;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listen for arrow keys.
 */
final class ArrowKeyListener extends KeyAdapter
{
    private ConnectPanel panel;


    /**
     * Constructor.
     */
    ArrowKeyListener(ConnectPanel panel)
    {
        super();
        this.panel = panel;
    }


    /**
     * Move the selection.
     */
    public final void keyReleased(KeyEvent event)
    {
        // check for up or down only
        if (event.getKeyCode() == KeyEvent.VK_DOWN)
        {
            panel.moveSelection(1);
        }
        else if (event.getKeyCode() == KeyEvent.VK_UP)
        {
            panel.moveSelection(-1);
        }
    }
}
