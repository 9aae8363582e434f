package wmt.common.app;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import unnamed.MenuAction;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates a list of menu entries, one for each action, top to bottom in the order given.
 * <p>
 * @see MenuAction
 */
final class MenuActionsHandler
implements ViewFactory7
{
    private final MenuAction[] actions;

    MenuActionsHandler(final MenuAction[] actions)
    {
        super();
        this.actions = actions;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        for (int i = 0; i < actions.length; i++)
        {
            panel.add(actions[i].createMenuItem());
        }
        return new ControlActionsHandler.ActionsPanel(panel);
    }
}
