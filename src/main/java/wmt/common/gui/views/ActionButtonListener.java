package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ActionDispatcher2;

/**
 * The activation panel's Activate button: it opens the licensing screen, where the terminal's
 * licence is selected, agreed to and loaded.
 */
final class ActionButtonListener implements ActionListener
{
    private final ActivationPanel owner;

    ActionButtonListener(ActivationPanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        ActionDispatcher2.getInstance().fireAction("InstLicensing", null, owner.mainPanel);
    }
}
