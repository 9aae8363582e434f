/*
 * Shows a modal warning on the main frame with the prompt's message and an initially unchecked
 * checkbox, then saves the checkbox state to the preferences and clears the application's
 * dialog-open flag.
 */
package wmt.radiodist.app;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import unnamed.MessageStrings;

import wmt.common.app.AppPreferences;
import wmt.common.gui.utilities.Icons;

/**
 * Shows a warning message with a checkbox and stores the checkbox state in the preferences
 */
final class ConfirmDialog implements Runnable
{
    private ConfirmPrompt prompt;

    ConfirmDialog(ConfirmPrompt prompt)
    {
        this.prompt = prompt;
    }
    
    public final void run()
    {
        JCheckBox checkBox = new JCheckBox(MessageStrings.dontShowAgain.get());

        JOptionPane.showMessageDialog(prompt.owner.owner.frame,
            new Object[] {prompt.message,
            checkBox
        }, MessageStrings.warningTitle.get(), JOptionPane.WARNING_MESSAGE, Icons.warningIcon.get());

        // The modal dialog has closed by this point, so the checkbox holds the user's final
        // choice.
        AppPreferences.setFlagT(checkBox.isSelected());

        prompt.owner.owner.dialogOpen = false;
    }
}
