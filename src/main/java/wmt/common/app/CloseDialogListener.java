package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * The Close button of a dialog made by ScreenFactory: hides the dialog, so it can be shown again.
 */
final class CloseDialogListener implements ActionListener
{
    private final ScreenFactory owner;
    private final JDialog dialog;

    CloseDialogListener(final ScreenFactory owner, final JDialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void actionPerformed(final ActionEvent event)
    {
        this.dialog.setVisible(false);
    }
}
