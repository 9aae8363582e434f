package wmt.common.gui.views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens for double clicks on the table.
 */
final class DoubleClickListener extends MouseAdapter
{
    private ConnectPanel panel;


    /**
     * Constructor.
     */
    DoubleClickListener(ConnectPanel panel)
    {
        super();
        this.panel = panel;
    }


    /**
     * Invoke refresh on double click.
     */
    public final void mouseClicked(MouseEvent event)
    {
        // Only an exact count of two qualifies; a third rapid click does not refresh again.
        if (event.getClickCount()==2)
        {
            panel.connectToEnteredAddress();
        }
    }
}
