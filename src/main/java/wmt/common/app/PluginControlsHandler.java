package wmt.common.app;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import portal.diagnostics.ethernet.MacTablePanel;

import unnamed.HelpLabel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the controls of a plug-in or wire unit: its MAC address table, with a button that opens
 * the plug-in settings.
 * <p>
 * @see MacTablePanel
 */
final class PluginControlsHandler
implements ViewFactory7
{
    private final ActionListener listener;

    /**
     * The screen factory argument is not kept; the listener runs when the button is pressed.
     */
    PluginControlsHandler(final ScreenFactory screenFactory, final ActionListener listener)
    {
        super();
        this.listener = listener;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(new MacTablePanel(resolver).getPanel(), BorderLayout.CENTER);
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(new ControlAction(HelpLabel.PLUGINS.getLabel(), listener).createButton());
        panel.add(buttons, BorderLayout.SOUTH);
        return new ControlActionsHandler.ActionsPanel(panel);
    }
}
