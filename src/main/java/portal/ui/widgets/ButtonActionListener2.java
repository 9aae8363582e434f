/*
 * Handles a click on an ActionButton. It first calls getSources on the owner's listener. Then,
 * only when a command is bound, it passes the owner's button and command to
 * PublisherDialogs.showTask, with false as the last argument.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener2 implements ActionListener {
    private ActionButton owner;

    ButtonActionListener2(ActionButton owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.listener.getSources();

        // Run the bound command, if any, for the button.
        if (owner.command != null) {
            JButton button = owner.button;
            portal.publishers.PublisherRunnable command = owner.command;
            portal.publishers.PublisherDialogs.showTask(button, command, false);
        }
    }

}
