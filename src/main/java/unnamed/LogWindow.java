package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;

/**
 * Modal window that lists the warnings of the operations run on the terminal. Lines arrive through
 * appendLines and are shown on the event thread by DialogShowRunnable, unless the user has chosen
 * to hide the warning window; the choice made in the window is read once it closes.
 */
public final class LogWindow extends JDialog {

    /**
     * Lines received since the window was last opened.
     */
    final List shownLines = new ArrayList();

    private final JTextArea textArea = new JTextArea(12, 50);

    private final JCheckBox hideCheck = new JCheckBox(Messages.hideWarningDialogOption.format(new String[0]));

    public LogWindow(final MainFrame owner, final String title) {
        super(owner, title, true);
        this.textArea.setEditable(false);
        final JButton closeButton = new JButton(LocalizedText.CLOSE.join(new String[0]));
        closeButton.addActionListener(new CloseListener(this));
        final JPanel bottom = PanelFactory.createBorderPanel();
        bottom.add(this.hideCheck, BorderLayout.WEST);
        bottom.add(PanelFactory.createFlowPanel(closeButton), BorderLayout.EAST);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(this.textArea), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Null lines are skipped. Nothing is shown while the hide-warnings setting is on.
     */
    public final void appendLines(final String[] lines) {
        synchronized (this.shownLines) {
            for (int i = 0; i < lines.length; i++) {
                if (lines[i] != null) {
                    this.shownLines.add(lines[i]);
                }
            }
        }
        if (!AppPreferences.isOn(PreferenceKey.HIDE_WARNING_DIALOG)) {
            SwingUtilities.invokeLater(new DialogShowRunnable(this));
        }
    }

    /**
     * Replaces the text with the title line followed by the given lines.
     */
    static void showLines(final LogWindow window, final String title, final String[] lines) {
        final StringBuffer buffer = new StringBuffer(title);
        for (int i = 0; i < lines.length; i++) {
            buffer.append("\n").append(lines[i]);
        }
        window.textArea.setText(buffer.toString());
        window.textArea.setCaretPosition(0);
    }

    /**
     * Called before the window opens: each opening starts with the hide box clear.
     */
    final void markVisible(final boolean visible) {
        if (visible) {
            this.hideCheck.setSelected(false);
        }
    }

    /**
     * True when the user ticked the box to hide the window in future.
     */
    final boolean shouldHideWarning() {
        return this.hideCheck.isSelected();
    }

    /**
     * Closes the window when the close button is pressed.
     */
    private static final class CloseListener implements ActionListener {
        private final LogWindow window;

        CloseListener(final LogWindow window) {
            this.window = window;
        }

        public final void actionPerformed(final ActionEvent e) {
            this.window.setVisible(false);
        }
    }
}
