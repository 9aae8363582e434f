package wmt.common.gui.views;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listens for the enter key.
 */
final class EnterKeyListener extends KeyAdapter
{
    private ConnectPanel panel;


    /**
     * Constructor.
     */
    EnterKeyListener(ConnectPanel panel)
    {
        super();
        this.panel = panel;
    }


    /**
     * Invoke refresh on <enter> key.
     */
    public final void keyPressed(KeyEvent event)
    {
        // Acts on key press, not release, so holding Enter can repeat the refresh.
        if (event.getKeyCode() == KeyEvent.VK_ENTER)
        {
            panel.connectToEnteredAddress();
        }
    }
}
