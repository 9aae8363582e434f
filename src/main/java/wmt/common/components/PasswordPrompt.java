/*
 * Modal password prompt built on JOptionPane, plus a check of a byte array's leading bytes against
 * a fixed header. promptPassword shows a label and a password field, plus a repeat field when
 * verify is true. It shows the dialog again until an entry is accepted or the user cancels or
 * closes it, and returns the typed characters or null. With verify on, a mismatch or a password
 * that fails PasswordDialog2.isValidPassword puts an error into the label and selects the first
 * field's text before the next pass.
 */
package wmt.common.components;

import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PasswordDialog2;
import unnamed.StringUtils2;

public final class PasswordPrompt {
    private final byte[] header = {18, -19, 88, -3, 15, 66, 83, 121};

    // compares the leading bytes of the data with the expected header
    public final boolean verifyHeader(byte[] data) {
        byte[] arrayOfByte = new byte[this.header.length];
        // data must hold at least header.length bytes, or arraycopy throws
        // IndexOutOfBoundsException. Bytes after the header are ignored.
        System.arraycopy(data, 0, arrayOfByte, 0, this.header.length);
        return Arrays.equals(arrayOfByte, this.header);
    }

    public final char[] promptPassword(String title, boolean verify) {
        boolean refresh = true;
        JLabel label = new JLabel();
        String text = title + Messages.passwordPromptSuffix.format();
        label.setText("<html>" + text + "<br><br></html>");

        JLabel passLabel = new JLabel(LocalizedText.passwordColon.format());
        JPasswordField field1 = new JPasswordField();

        JLabel repeatLabel = new JLabel(LocalizedText.repeatPasswordColon.format());
        JPasswordField field2 = new JPasswordField();
        char[] result = null;
        // The same label and fields are reused on every pass, so text typed before a rejection is
        // still there when the dialog reappears.
        while (refresh) {
            if (!verify) {
                repeatLabel.setVisible(false);
                field2.setVisible(false);
            }
            // Message type 1 is INFORMATION_MESSAGE and option type 2 is OK_CANCEL_OPTION. Results
            // are therefore OK_OPTION (0), CANCEL_OPTION (2) or CLOSED_OPTION (-1).
            JOptionPane pane = new JOptionPane(new Object[]{label,
                    passLabel, field1,
                    repeatLabel, field2}, 1, 2);

            JDialog dialog = pane.createDialog(null, Messages.passwordDialogTitle.format());

            dialog.addComponentListener(new PasswordFocusAdapter(this, field1));
            dialog.setModal(true);
            dialog.setVisible(true);
            Integer value = (Integer) pane.getValue();
            dialog.dispose();
            // No value at all ends the prompt with null, just as Cancel or Closed do further down.
            if (value == null) {
                return null;
            }
            if (value.intValue() == 0) {
                // Matching is checked first, so a mismatch is reported even when the password also
                // breaks the rules. Without verify, both checks are skipped and any entry is
                // accepted, an empty one included.
                if (!Arrays.equals(field1.getPassword(), field2.getPassword()) && verify) {
                    label.setText("<html>" + text + LocalizedText.passwordsDoNotMatch.format());
                    // Selecting the whole entry lets the user type over it on the next pass.
                    field1.setSelectionStart(0);
                    field1.setSelectionEnd(field1.getPassword().length);
                } else if ((verify) && (!PasswordDialog2.isValidPassword(field1.getPassword()))) {
                    // The rules text is wrapped with width 80 and <br> as separator, then shown in
                    // red under the title.
                    label.setText("<html>" + text + "<br><div style='color: #FF3333;'>" + StringUtils2.wrap(
                            LocalizedText.passwordRulesDetailed.format(), 80, "<br>") + "</div><br></html>");

                    field1.setSelectionStart(0);
                    field1.setSelectionEnd(field1.getPassword().length);
                } else {
                    refresh = false;
                    result = field1.getPassword();
                    dialog.dispose();
                }
            } else if ((value.intValue() == 2) || (value.intValue() == -1)) {
                return null;
            }
        }
        return result;
    }
}
