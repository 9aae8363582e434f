package wmt.common.app;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates a row of buttons, one for each control action, in the order given.
 * <p>
 * @see ControlAction
 */
final class ControlActionsHandler
implements ViewFactory7
{
    private final ControlAction[] actions;

    ControlActionsHandler(final ControlAction[] actions)
    {
        super();
        this.actions = actions;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (int i = 0; i < actions.length; i++)
        {
            panel.add(actions[i].createButton());
        }
        return new ActionsPanel(panel);
    }

    /** Hands out the panel of the action buttons. */
    static final class ActionsPanel implements PanelProvider
    {
        private final JPanel panel;

        ActionsPanel(final JPanel panel)
        {
            this.panel = panel;
        }

        public final JPanel getPanel()
        {
            return panel;
        }
    }
}
