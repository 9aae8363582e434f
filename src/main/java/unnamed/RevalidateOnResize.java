/*
 * Component listener that revalidates the given component whenever the watched component moves, is
 * resized or is shown, so its layout is recomputed after each change. Hiding does nothing, and the
 * GridPanelBuilder argument is not kept.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

final class RevalidateOnResize extends ComponentAdapter
{
    RevalidateOnResize(GridPanelBuilder gridpanelbuilder, JComponent jcomponent)
    {
        component = jcomponent;
    }


    public final void componentMoved(ComponentEvent componentevent)
    {
        component.revalidate();
    }


    public final void componentResized(ComponentEvent componentevent)
    {
        component.revalidate();
    }


    public final void componentShown(ComponentEvent componentevent)
    {
        component.revalidate();
    }


    private JComponent component;
}
