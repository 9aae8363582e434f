/*
 * Keeps the owner's window placed relative to the panel: whenever an ancestor of the listened
 * component moves or is resized, it calls ErrorIndicatorPanel.positionWindow with the owner and
 * its window.
 */
package unnamed;

import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

final class HierarchyBoundsRefresher implements HierarchyBoundsListener
{
    private ErrorIndicatorPanel owner;

    HierarchyBoundsRefresher(ErrorIndicatorPanel panel)
    {
        this.owner = panel;
    }

    // Implementation of HierarchyBoundsListener

    @Override
    public final void ancestorMoved(HierarchyEvent e)
    {
        ErrorIndicatorPanel.positionWindow(this.owner, this.owner.window);
    }

    @Override
    public final void ancestorResized(HierarchyEvent e)
    {
        ErrorIndicatorPanel.positionWindow(this.owner, this.owner.window);
    }
}
