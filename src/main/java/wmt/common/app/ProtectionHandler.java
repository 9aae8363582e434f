package wmt.common.app;

import unnamed.TabbedConfigPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the settings of an I/O, time or uplink unit: its TDM tributaries, synchronization and
 * Ethernet ports tabs.
 * <p>
 * @see TabbedConfigPanel
 */
final class ProtectionHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    ProtectionHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new TabbedConfigPanel(resolver);
    }
}
