package wmt.common.app;

import unnamed.ConfigEditPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the circuit editor, which shows circuits through the screens' manager.
 * <p>
 * @see ConfigEditPanel
 */
final class CircuitHandler
implements ViewFactory7
{
    private final ScreenFactory factory;

    CircuitHandler(final ScreenFactory screenFactory)
    {
        super();
        this.factory = screenFactory;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ConfigEditPanel(resolver, factory.guiManager);
    }
}
