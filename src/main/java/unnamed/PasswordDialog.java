/*
 * Asks for a user name and password in a modal option-pane dialog and checks them with a
 * PasswordPrompt, repeating until they pass or the user cancels. When an ErrorReporter is given,
 * its stored credentials are checked instead and no dialog is shown. When a close delay is set, a
 * one-shot Swing timer runs an action on the dialog with the checker. The public show variants all
 * lead to the full show method, which builds a new dialog for each round and reads the option
 * pane's value after the modal setVisible call returns.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.Timer;

import wmt.common.framework.ControlException;
import wmt.common.gui.utilities.WindowUtils;

public final class PasswordDialog extends JDialog {
  private PasswordDialog(Frame frame, String dialogTitle, String message, String prompt, String user, boolean allowFromRadio, ItemType radio) {
    super(frame, dialogTitle, true);
    final JLabel label = new JLabel(prompt);
    final JLabel userLabel = new JLabel(LocalizedText.userName.joinPaths(new String[0]));
    final JLabel passwordLabel = new JLabel(LocalizedText.passwordColon.join(new String[0]));
    final JButton button;
    final JPanel panel = PanelFactory.createBorderPanel();

    // The password field sits in the center of a border panel, so the optional button can be
    // placed east of it.
    panel.add(passwordField);
    button = new JButton("...");
    if(allowFromRadio) {
      button.setMargin(new Insets(1, 1, 1, 1));
      button.addActionListener(new OpenDialogAction2(this, radio));
      panel.add(button, "East");
    }
    // When a user name is given it is fixed: shown in the field but disabled, so only the password
    // can be typed.
    if(user!=null) {
      userField.setText(user);
      userField.setEnabled(false);
    }
    getContentPane().setLayout(new BorderLayout(6, 6));
    // An empty message leaves out the warning row; otherwise the message is shown first, inside an
    // etched border.
    if(StringUtils2.isEmpty(message)) {
      optionPane = new JOptionPane(new Object[] {
        label, userLabel, userField, passwordLabel, panel
      }, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
    }
    else {
      final JComponent warn = GuiManager.createMessageComponent(MessageFormatter.format(message));
      warn.setBorder(BorderFactory.createEtchedBorder());
      optionPane = new JOptionPane(new Object[] {
        warn, label, userLabel, userField, passwordLabel, panel
      }, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
    }
    setContentPane(optionPane);
    setResizable(false);

    optionPane.addPropertyChangeListener(new OptionChangeListener(this));

    final WindowFocusRequester focusHandler;
    // The same focus requester is also passed to the user field's focus listener.
    addWindowFocusListener((focusHandler = new WindowFocusRequester(this)));
    userField.addFocusListener(new FieldFocusListener(this, focusHandler));
    pack();
  }

  public static void show(JFrame frame, String dialogTitle, String message, String prompt, String retryPrompt, PasswordPrompt checker, boolean allowFromRadio, ItemType radio, ErrorReporter rptr) throws ControlException {
    // A close delay of -1 means no timer is started, and a null user leaves the user field
    // editable.
    show(frame, dialogTitle, message, prompt, retryPrompt, checker, null, -1, allowFromRadio, radio, rptr);
  }

  /**
   * As show, for the log-on again after an access denial: the reset button is offered as
   * allowFromRadio says, and the dialog closes itself after closeDelay ms (-1: never) unless
   * stayOpen is set.
   */
  public static void showWithTimeout(JFrame frame, String dialogTitle, String message, String prompt, String retryPrompt, PasswordPrompt checker, boolean allowFromRadio, int closeDelay, boolean stayOpen, ItemType radio, ErrorReporter rptr) throws ControlException {
    show(frame, dialogTitle, message, prompt, retryPrompt, checker, null, stayOpen ? -1 : closeDelay, allowFromRadio, radio, rptr);
  }

  public static void show(JFrame frame, String dialogTitle, String message, String prompt, String retryPrompt, PasswordPrompt checker, String user, int closeDelay, boolean allowFromRadio, ItemType radio, ErrorReporter rptr) throws ControlException {
    String promptX = prompt;
    Timer timer = null;
    // When reporting is disabled, only the reporter path is allowed; without a reporter the call
    // is refused with a SecurityException.
    if(ErrorReporter.isDisabled()) {
      if(rptr==null)
        throw new SecurityException();
    }
    // With a reporter, its stored text and characters are checked once, and the buffer is cleared
    // on both outcomes before returning or throwing.
    if(rptr!=null) {
      if(rptr.isEmpty())
        throw new ControlException("Unable to connect radio, No Username/Password");
      if(!checker.check(rptr.getText(), rptr.getChars())) {
        rptr.clearBuffer();
        throw new ControlException("Unable to connect radio, Invalid Username/Password");
      }
      rptr.clearBuffer();
      return;
    }

    do {
      PasswordDialog dialog = new PasswordDialog(frame, dialogTitle, message, promptX, user, allowFromRadio, radio);
      // Each round that has a delay starts a new one-shot timer.
      if(closeDelay!=-1) {
        timer = new Timer(closeDelay, new TargetActionListener(dialog, checker));
        timer.setRepeats(false);
        timer.start();
      }
      WindowUtils.positionWindow(dialog);
      dialog.setVisible(true);

      // The pane value is still uninitialized when the dialog closed without any button being
      // chosen; the checker is then cleared and the call returns.
      Object value = dialog.optionPane.getValue();
      if(JOptionPane.UNINITIALIZED_VALUE.equals(value)) {
        checker.clear();
        if(timer!=null)
          timer.stop();
        return;
      }

      // Any button value must be an Integer; OK falls through to the credential check.
      int valueX = ((Integer)value).intValue();
      dialog.dispose();
      // Cancel or close leaves the loop, which then clears the checker and stops the timer.
      if(valueX==JOptionPane.CANCEL_OPTION || valueX==JOptionPane.CLOSED_OPTION)
        break;

      String userName = dialog.userField.getText();
      char chars[] = dialog.passwordField.getPassword();
      // Every later round shows the retry prompt instead of the first prompt.
      promptX = retryPrompt;
      // A passing check returns without clearing the checker.
      if(checker.check(userName, chars)) {
        if(timer!=null)
          timer.stop();
        return;
      }
    } while(true);

    checker.clear();
    if(timer!=null)
      timer.stop();
  }

  final JTextField userField = new JTextField();
  JOptionPane optionPane;
  final JPasswordField passwordField = new JPasswordField();

  /**
   * Turns a plain-text message into label text: escaped, with its line breaks kept.
   */
  static final class MessageFormatter {
    static String format(String message) {
      return "<html>" + StringUtils2.toHtml(message) + "</html>";
    }
  }
}
