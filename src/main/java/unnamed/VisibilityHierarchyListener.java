/*
 * Keeps a component listener attached only while the watched component is showing, adding it when
 * the showing flag turns on and removing it when it turns off. Every hierarchy event, whatever its
 * flags, then invalidates the owner's view and schedules a refresh.
 */
package unnamed;

import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

final class VisibilityHierarchyListener implements HierarchyListener
{
    private ComponentListener listener;
    private ChannelPanel owner;

    VisibilityHierarchyListener(ChannelPanel owner, ComponentListener listener)
    {
        this.owner = owner;
        this.listener = listener;
    }

    public final void hierarchyChanged(HierarchyEvent event)
    {
        // 4 = HierarchyEvent.SHOWING_CHANGED
        if((event.getChangeFlags() & 4L) != 0L && event.getComponent() != null)
        {
            if(event.getComponent().isShowing())
            {
                event.getComponent().addComponentListener(this.listener);
            }
            else
            {
                event.getComponent().removeComponentListener(this.listener);
            }
        }

        // Runs for all hierarchy changes, not only showing changes, so layout is redone after any
        // reparenting.
        this.owner.view.getComponent().invalidate();
        this.owner.scheduleRefresh();
    }
}
