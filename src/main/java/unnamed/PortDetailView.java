package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.gui.views.ManagedPanel;

/**
 * The settings row that names the contexts a port's settings are read from: the port's own context
 * and, where it differs, its peer's. The row is managed by the port's panel, so it keeps the group's
 * enabled state when the panel is disabled.
 */
final class PortDetailView extends DetailView
{
    private final ContextId first;
    private final ContextId second;

    PortDetailView(Scope context, ContextId first, ContextId second, Slot slot, ValueSource2 group, ManagedPanel panel)
    {
        super(group);
        this.first = first;
        this.second = second;
        panel.manage(getComponent());
        attach();
    }

    final String getText()
    {
        if (first == null)
        {
            return second == null ? "" : second.getDisplayName();
        }
        if (second == null || second.equals(first))
        {
            return first.getDisplayName();
        }
        return first.getDisplayName() + " / " + second.getDisplayName();
    }
}
