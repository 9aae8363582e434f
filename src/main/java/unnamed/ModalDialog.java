package unnamed;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A modal dialog over the main frame that lists the messages of a finished operation. Setting it
 * up shows it; its OK button closes it and calls onAccept. Calls from other threads are run on
 * the event dispatch thread.
 */
public abstract class ModalDialog {
    private final JFrame owner;
    private JDialog dialog;
    private final JLabel messageLabel = new JLabel();
    private final JList messageList = new JList();

    public ModalDialog(JFrame owner) {
        this.owner = owner;
    }

    /** Called once the user has accepted the dialog with its OK button. */
    public abstract void onAccept();

    /** Shows the given heading above the given messages and opens the dialog. */
    public void setup(String message, String[] values) {
        EventQueue.invokeLater(new SetupTask(this, message, values == null ? new String[0] : values));
    }

    /** Opens the dialog; it stays open until it is accepted or hidden. */
    public void show() {
        EventQueue.invokeLater(new VisibilityTask(this, true));
    }

    /** Closes the dialog without accepting it. */
    public void hide() {
        EventQueue.invokeLater(new VisibilityTask(this, false));
    }

    private JDialog getDialog() {
        if (dialog == null) {
            dialog = new JDialog(owner, owner == null ? "" : owner.getTitle(), true);
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            JPanel content = new JPanel(new BorderLayout(6, 6));
            content.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
            content.add(messageLabel, BorderLayout.NORTH);
            content.add(new JScrollPane(messageList), BorderLayout.CENTER);
            JButton okButton = new JButton("OK");
            okButton.addActionListener(new AcceptListener(this));
            JPanel buttons = new JPanel();
            buttons.add(okButton);
            content.add(buttons, BorderLayout.SOUTH);
            dialog.setContentPane(content);
            dialog.getRootPane().setDefaultButton(okButton);
        }
        return dialog;
    }

    final void setVisibleNow(boolean visible) {
        if (visible) {
            JDialog shown = getDialog();
            if (!shown.isVisible()) {
                shown.pack();
                shown.setLocationRelativeTo(owner);
                shown.setVisible(true);
            }
        } else if (dialog != null) {
            dialog.dispose();
        }
    }

    final void setupNow(String message, String[] values) {
        getDialog();
        messageLabel.setText(message);
        messageList.setListData(values);
        setVisibleNow(true);
    }

    final void accept() {
        setVisibleNow(false);
        onAccept();
    }

    /** Sets up and opens the dialog on the event dispatch thread. */
    private static final class SetupTask implements Runnable {
        private final ModalDialog owner;
        private final String message;
        private final String[] values;

        SetupTask(ModalDialog owner, String message, String[] values) {
            this.owner = owner;
            this.message = message;
            this.values = values;
        }

        public final void run() {
            owner.setupNow(message, values);
        }
    }

    /** Opens or closes the dialog on the event dispatch thread. */
    private static final class VisibilityTask implements Runnable {
        private final ModalDialog owner;
        private final boolean visible;

        VisibilityTask(ModalDialog owner, boolean visible) {
            this.owner = owner;
            this.visible = visible;
        }

        public final void run() {
            owner.setVisibleNow(visible);
        }
    }

    /** The OK button: closes the dialog and accepts it. */
    private static final class AcceptListener implements ActionListener {
        private final ModalDialog owner;

        AcceptListener(ModalDialog owner) {
            this.owner = owner;
        }

        public final void actionPerformed(ActionEvent event) {
            owner.accept();
        }
    }
}
