/*
 * Listener that puts the split pane's divider back at the middle each time the component it
 * listens to is resized. Shown, moved and hidden events do nothing, and the details panel argument
 * is not kept.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JSplitPane;

import wmt.common.gui.views.DetailsPanel;

final class HalfSplitResizer implements ComponentListener
{
    private JSplitPane splitPane;
    
    
    
    HalfSplitResizer(final DetailsPanel detailsPanel, final JSplitPane splitPane0)
    {
        splitPane = splitPane0;
    }




    public final void componentShown(final ComponentEvent e)
    {
    }


    public final void componentResized(final ComponentEvent e)
    {
        // 0.50 is a proportion of the pane's size, so a pane 600 pixels wide gets its divider near
        // 300.
        splitPane.setDividerLocation(0.50D);
    }


    public final void componentMoved(final ComponentEvent e)
    {
    }


    public final void componentHidden(final ComponentEvent e)
    {
    }
}
