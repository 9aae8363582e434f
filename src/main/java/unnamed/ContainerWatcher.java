/*
 * Keeps the popup's listeners in step with a container's children. Each added child is passed to
 * registerListeners, and each removed child to unregisterListeners.
 */
package unnamed;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

final class ContainerWatcher
    implements ContainerListener
{
    private InlinePopup owner;
    
    ContainerWatcher(InlinePopup popup)
    {
        owner = popup;
    }

    public final void componentAdded(ContainerEvent containerevent)
    {
        owner.registerListeners(containerevent.getChild());
    }

    public final void componentRemoved(ContainerEvent containerevent)
    {
        owner.unregisterListeners(containerevent.getChild());
    }
}
