package wmt.common.app;

import unnamed.PublisherPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the software commit tab: the software status and version of each module of the terminal.
 * <p>
 * @see PublisherPanel
 */
final class SoftwareCommitHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    SoftwareCommitHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        return new PublisherPanel(resolver);
    }
}
