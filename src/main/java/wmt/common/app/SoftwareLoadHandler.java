package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;
import wmt.common.gui.views.FileChooserPanel;

/**
 * Creates the software loading panel, where a software package is chosen, transferred to the
 * terminal and activated; its dialogs open over the main window.
 * <p>
 * @see FileChooserPanel
 */
final class SoftwareLoadHandler
implements ViewFactory7
{
    private final ScreenFactory factory;

    SoftwareLoadHandler(final ScreenFactory screenFactory)
    {
        super();
        this.factory = screenFactory;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new ControlActionsHandler.ActionsPanel(
            new FileChooserPanel(factory.owner, factory.guiManager.getNavigationTree()));
    }
}
