/*
 * Redoes the owner panel's layout whenever the watched component moves, is resized or gains focus,
 * while hiding and showing do nothing. Because it extends FocusAdapter and also implements
 * ComponentListener, one instance can be registered both as a component listener and as a focus
 * listener.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ComponentRefreshListener3
    extends FocusAdapter
    implements ComponentListener
{
    ComponentRefreshListener3(OwnerPanel ownerPanel)
    {
        owner = ownerPanel;
    }

    public final void componentHidden(ComponentEvent e) {}

    public final void componentMoved(ComponentEvent e)
    {
        OwnerPanel.refreshLayout(owner);
    }

    public final void componentResized(ComponentEvent e)
    {
        OwnerPanel.refreshLayout(owner);
    }

    public final void componentShown(ComponentEvent e) {}

    public final void focusGained(FocusEvent e)
    {
        OwnerPanel.refreshLayout(owner);
    }

    private OwnerPanel owner;
}
