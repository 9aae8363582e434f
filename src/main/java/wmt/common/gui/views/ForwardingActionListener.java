/*
 * Forwards every action event it receives to the static LicenseDialog.onAction, together with the
 * dialog given at construction, so one handler serves that dialog's controls.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles events for the dialog.
 */
final class ForwardingActionListener implements ActionListener
{
    private LicenseDialog dialog;


    /**
     * Constructor.
     */
    ForwardingActionListener(LicenseDialog dialog)
    {
	this.dialog = dialog;
    }


    /**
     * Forward the event.
     */
    public final void actionPerformed(ActionEvent event)
    {
	LicenseDialog.onAction(dialog, event);
    }
}
