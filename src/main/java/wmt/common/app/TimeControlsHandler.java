package wmt.common.app;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import unnamed.HelpLabel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SyncStatusPanel;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;

/**
 * Creates the controls of a time unit: its synchronization status, with a button that opens the
 * time and date settings.
 * <p>
 * @see SyncStatusPanel
 */
final class TimeControlsHandler
implements ViewFactory7
{
    private final ActionListener listener;

    /**
     * The screen factory argument is not kept; the listener runs when the button is pressed.
     */
    TimeControlsHandler(final ScreenFactory screenFactory, final ActionListener listener)
    {
        super();
        this.listener = listener;
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(new SyncStatusPanel(resolver).getPanel(), BorderLayout.CENTER);
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(new ControlAction(HelpLabel.TIME.getLabel(), listener).createButton());
        panel.add(buttons, BorderLayout.SOUTH);
        return new ControlActionsHandler.ActionsPanel(panel);
    }
}
