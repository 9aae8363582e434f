/*
 * A modal dialog for creating a user, changing a password or editing a user's permission value,
 * with three static entry points choosing which rows appear. Each entry point builds the dialog
 * with flags, may load an existing row through loadValues, shows it and, once it closes, turns the
 * field contents into a RowMap through collectResult. updateState checks the user name and the
 * new, repeated and old passwords, sets a valid or invalid icon beside each and enables OK only
 * when every shown check passes. The constructor attaches one shared listener to all four text
 * documents.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public final class PasswordDialog2 extends javax.swing.JDialog {
  /**
   * Filled once by the static initializer and passed to the user name document together with the
   * name's width.
   */
  private static final Character ALLOWED_CHARS[];
  private final javax.swing.JButton okButton = new javax.swing.JButton(LocalizedText.ok.join());
  private final javax.swing.JButton cancelButton = new javax.swing.JButton(Messages.cancel.join());
  private final boolean showCounter;
  private javax.swing.JPasswordField oldPassword;
  private javax.swing.JLabel oldPasswordHint;
  private javax.swing.JPasswordField newPassword;
  private javax.swing.JPasswordField confirmPassword;
  private javax.swing.JLabel newPasswordHint;
  private javax.swing.JLabel usernameHint;
  private javax.swing.JLabel confirmHint;
  private javax.swing.JLabel usernameLabel;
  private javax.swing.JLabel oldPasswordLabel;
  private javax.swing.JLabel newPasswordLabel;
  private javax.swing.JLabel confirmLabel;
  private javax.swing.JLabel counterLabel;
  private final javax.swing.JTextField usernameField;
  private OptionsPanel counter;
  private final javax.swing.JLabel statusLabel;
  private final javax.swing.JLabel warningLabel;
  /**
   * Package-private so code outside the class can set it; collectResult returns null while it
   * stays false.
   */
  boolean confirmed;
  private final boolean showPasswords;
  private final boolean showUsername;
  /**
   * Existing names that a new user name must not equal; the test uses indexOf, so it matches by
   * equals on the whole name.
   */
  private final java.util.List usernames;
  /**
   * When true, OK also needs the old password field to pass the logged-in user's password check.
   */
  private final boolean checkOldPassword;

  public static portal.publishers.RowMap showUserEditor(java.awt.Frame parent, portal.publishers.RowMap source) {
    // Only the password rows are shown; the old password row is added and checked only when the
    // source row's disabled-flag column holds "*", and the empty name list has no effect because
    // the user name is not editable here.
    PasswordDialog2 dialog = new PasswordDialog2(parent, false, true, false, source != null && "*".equals(source.get(SnmpUserPanel.disabledFlag)), new ArrayList(), Messages.changePasswordTitle);
    dialog.loadValues(source);
    dialog.setVisible(true);
    return dialog.collectResult();
  }

  public static portal.publishers.RowMap showAccountEditor(java.awt.Frame parent, portal.publishers.RowMap source) {
    // Only the permission row is shown, so the returned map carries just the counter value, or is
    // null when the dialog was not confirmed.
    PasswordDialog2 dialog = new PasswordDialog2(parent, true, false, false, false, new ArrayList(), Messages.editPermissionsTitle);
    dialog.loadValues(source);
    dialog.setVisible(true);
    return dialog.collectResult();
  }

  /**
   * Copies an existing row into the fields; profile must hold the user name, an Integer for the
   * counter and a non-null Boolean for the only-admin flag, which is unboxed.
   */
  private void loadValues(portal.publishers.RowMap profile) {
    usernameField.setText((String)profile.get(syviza.definition.MibDefinitions.userName));
    counter.setValue((Integer)profile.get(SnmpUserPanel.enabledFlag));
    boolean onlyAdmin = ((Boolean)profile.get(SnmpUserPanel.onlyAdminFlag)).booleanValue();
    // A row flagged only-admin gets a read-only counter.
    counter.setEditable(!onlyAdmin);
    updateState();
  }

  public static portal.publishers.RowMap showNewUser(java.awt.Frame parent, java.util.List names) {
    // Every row except the old password is shown, and names supplies the existing users that a new
    // name must avoid.
    PasswordDialog2 dialog = new PasswordDialog2(parent, true, true, true, false, names, Messages.newUserTitle);
    dialog.setVisible(true);
    return dialog.collectResult();
  }

  /**
   * showCounter, showPasswords and showUsername decide which rows exist and which values
   * collectResult returns; the dialog is modal, so setVisible(true) in the callers blocks until it
   * closes.
   */
  private PasswordDialog2(java.awt.Frame owner, boolean showCounter, boolean showPasswords, boolean showUsername, boolean checkOldPassword, java.util.List usernames, StringComposer title) {
    super(owner, title.join(), true);
    oldPassword = new javax.swing.JPasswordField(32);
    oldPasswordHint = new javax.swing.JLabel(wmt.common.gui.utilities.Icons.invalid.getIcon());
    newPassword = new javax.swing.JPasswordField(32);
    confirmPassword = new javax.swing.JPasswordField(32);
    newPasswordHint = new javax.swing.JLabel(wmt.common.gui.utilities.Icons.invalid.getIcon());
    usernameHint = new javax.swing.JLabel(wmt.common.gui.utilities.Icons.invalid.getIcon());
    confirmHint = new javax.swing.JLabel(wmt.common.gui.utilities.Icons.invalid.getIcon());
    usernameLabel = new javax.swing.JLabel(LocalizedText.userName.joinPaths());
    oldPasswordLabel = new javax.swing.JLabel(Messages.oldPasswordLabel.join());
    newPasswordLabel = new javax.swing.JLabel(LocalizedText.password.joinPaths());
    confirmLabel = new javax.swing.JLabel(LocalizedText.repeatPassword.joinPaths());
    counterLabel = new javax.swing.JLabel(LocalizedText.permissions.joinPaths());
    usernameField = new javax.swing.JTextField();
    counter = new OptionsPanel(0);
    statusLabel = new javax.swing.JLabel();
    warningLabel = new javax.swing.JLabel(LocalizedText.clickOkChangePassword.join(), wmt.common.gui.utilities.Icons.info.getIcon(), 10);
    new JLabel();
    this.showCounter = showCounter;
    this.showPasswords = showPasswords;
    this.showUsername = showUsername;
    this.checkOldPassword = checkOldPassword;
    this.usernames = usernames;
    javax.swing.JPanel content = PanelFactory.createBorderPanel();
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(content);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    usernameField.setColumns(32);
    javax.swing.JPanel panel = PanelFactory.createGridBagPanel();
    // The user name document is bounded by the MIB user name width and receives the
    // letters-and-digits set.
    usernameField.setDocument(new ByteLimitedDocument3(new ValueHolder3(ValueHolder3.boxInt(syviza.definition.MibDefinitions.userName.getWidth())), ALLOWED_CHARS));
    // Grid row index, advanced after each row so the rows stack in the order they are added.
    int row = 0;
    // The name field is editable only when a new user is being created.
    usernameField.setEnabled(showUsername);
    PanelFactory.addLabeledRow(panel, usernameLabel, usernameField, row++);
    usernameHint.setToolTipText(LocalizedText.usernamesRule4To32.join());
    if (this.showUsername)
      PanelFactory.addLabeledRow(panel, usernameLabel, PanelFactory.createEastWestPanel(usernameField, usernameHint), row++);
    else
      PanelFactory.addLabeledRow(panel, usernameLabel, usernameField, row++);
    // The old password row appears only in the change-password case.
    if (checkOldPassword)
      PanelFactory.addLabeledRow(panel, oldPasswordLabel, PanelFactory.createEastWestPanel(oldPassword, oldPasswordHint), row++);
    if (showPasswords) {
      PanelFactory.addLabeledRow(panel, newPasswordLabel, PanelFactory.createEastWestPanel(newPassword, newPasswordHint), row++);
      PanelFactory.addLabeledRow(panel, confirmLabel, PanelFactory.createEastWestPanel(confirmPassword, confirmHint), row++);
      // The password rules text spans the full width below the two password rows.
      panel.add(statusLabel, (new wmt.common.gui.utilities.GridConstraints(0, row++, (byte)0)).spanRow().fillHorizontal().insets(0, 0, 6, 6).anchorNorth().build());
    }
    // A notice to click OK is added when the logged-in user must change the password.
    if (showPasswords && wmt.common.app.UserInfo.getInstance().mustChangePassword()) {
      panel.add(warningLabel, (new wmt.common.gui.utilities.GridConstraints(0, row++, (byte)0)).spanRow().fillHorizontal().insets(0, 0, 6, 6).anchorNorth().build());
      warningLabel.setVerticalTextPosition(SwingConstants.TOP);
      warningLabel.setVerticalAlignment(SwingConstants.TOP);
    }
    // The counter row comes last, so row is not advanced after it.
    if (showCounter)
      PanelFactory.addLabeledRow(panel, PanelFactory.createNorthPanel(counterLabel), counter.getComponent(), row);
    content.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    content.add(PanelFactory.createWestPanel(PanelFactory.createNorthPanel(panel)));
    content.add(PanelFactory.createTwoColumnPanel(new JComponent[] {okButton}, new JComponent[] {cancelButton}), "South");
    // One listener instance is attached below to the old, new and repeated password documents and
    // the name document.
    OwnerRefreshListener refresher = new OwnerRefreshListener(this);
    javax.swing.JLabel label = statusLabel;
    StringComposer text = LocalizedText.passwordRulesDetailed;
    label.setVerticalTextPosition(SwingConstants.TOP);
    if (text != null) {
      label.setText(new StringBuffer().append("<html>").append(StringUtils2.toHtml(text.join())).toString());
      label.setIcon(wmt.common.gui.utilities.Icons.info.getIcon());
    } else {
      label.setText("");
      label.setIcon(null);
    }
    java.awt.Dimension statusSize = label.getPreferredSize();
    // Approximates wrapping by capping the width at 500 and multiplying the height by the number
    // of 500-pixel lines the text needs; a preferred width of 1200 gives rows 3, so the label
    // becomes 500 wide and three lines tall.
    int rows = statusSize.width / 500 + 1;
    label.setVerticalAlignment(SwingConstants.TOP);
    label.setPreferredSize(new Dimension(Math.min(500, statusSize.width), statusSize.height * rows));
    // Each password document is limited to the MIB password width.
    oldPassword.setDocument(new ByteLimitedDocument3(syviza.definition.MibDefinitions.userPassword.getWidth()));
    newPassword.setDocument(new ByteLimitedDocument3(syviza.definition.MibDefinitions.userPassword.getWidth()));
    confirmPassword.setDocument(new ByteLimitedDocument3(syviza.definition.MibDefinitions.userPassword.getWidth()));
    oldPassword.getDocument().addDocumentListener(refresher);
    usernameField.getDocument().addDocumentListener(refresher);
    newPassword.getDocument().addDocumentListener(refresher);
    confirmPassword.getDocument().addDocumentListener(refresher);
    okButton.addActionListener(new ApplyAndCloseListener(this));
    cancelButton.addActionListener(new CircuitCancelListener(this));
    wmt.common.gui.utilities.WindowUtils.configure(this);
    // Enter triggers OK through the root pane, but only while updateState keeps the button
    // enabled.
    getRootPane().setDefaultButton(okButton);
    // Runs the checks once before pack, so the icons and OK start out matching the empty fields.
    updateState();
    pack();
    wmt.common.gui.utilities.WindowUtils.place(this);
  }

  /**
   * Recomputes every check from the current field contents; a row that is not shown has its check
   * pass or ignored, so only visible rows can keep OK disabled.
   */
  protected final void updateState() {
    String newUser = showUsername ? usernameField.getText() : null;
    StringComposer userProblem = null;
    if (newUser != null) {
      // Names must be 4 to 32 ASCII letters or digits and must not already be in usernames; "ab12"
      // passes and "ab1" fails the length rule.
      if (!newUser.matches("^[0-9a-zA-Z]{4,32}$"))
        userProblem = LocalizedText.usernamesRule4To32;
      else if (usernames.indexOf(newUser) != -1)
        userProblem = LocalizedText.newUsernamesNoRepeat;
    }
    boolean newOk = isValidPassword(newPassword.getPassword());
    newPasswordHint.setIcon(iconFor(newOk));
    // The repeat matches only when the characters are identical, and two empty fields also match.
    boolean confirmOk = Arrays.equals(newPassword.getPassword(), confirmPassword.getPassword());
    // The old password is checked against the logged-in user's password only when that row is
    // shown.
    boolean oldOk = !checkOldPassword || wmt.common.app.UserInfo.getInstance().checkPassword(oldPassword.getPassword());
    newPasswordHint.setToolTipText(new StringBuffer().append("<html>").append(StringUtils2.wrap(LocalizedText.passwordRulesDetailed.join(), 80, "<br>")).append("</html>").toString());
    confirmHint.setToolTipText(confirmOk ? null : LocalizedText.passwordsDoNotMatch.join());
    newPasswordHint.setIcon(iconFor(newOk));
    confirmHint.setIcon(iconFor(confirmOk));
    oldPasswordHint.setIcon(iconFor(oldOk));
    usernameHint.setIcon(iconFor(userProblem == null));
    usernameHint.setToolTipText(userProblem != null ? new StringBuffer().append("<html>").append(StringUtils2.wrap(userProblem.join(), 80, "<br>")).append("<html>").toString() : null);
    // With the password rows shown, OK needs a valid new password and a matching repeat;
    // "abc12345" typed twice enables OK if the name and old password checks also pass.
    boolean enablePasswords = !showPasswords || (newOk && confirmOk);
    enablePasswords = enablePasswords && oldOk;
    okButton.setEnabled(userProblem == null && enablePasswords);
  }

  private static javax.swing.Icon iconFor(boolean condition) {
    if (condition)
      return wmt.common.gui.utilities.Icons.valid.getIcon();
    return wmt.common.gui.utilities.Icons.invalid.getIcon();
  }

  public static boolean isValidPassword(char password[]) {
    String newPass = new String(password);
    // Needs 8 to 32 characters with at least one digit and one letter, no whitespace, and only
    // letters, digits and the listed punctuation; "passw0rd" passes and "password" fails for
    // lacking a digit.
    return newPass.matches("(?=^.{8,32}$)(?=.*\\d)(?=.*[a-zA-Z])(?!.*\\s)[0-9a-zA-Z!#$%()*+\\,\\-\\.\\/:;=?@\\[\\\\\\]^_`{|}~&]*$");
  }

  /**
   * Returns null unless confirmed; otherwise the row holds only the shown fields: the counter
   * value, the new password as a char array under the visible-flag column, and the user name.
   */
  private portal.publishers.RowMap collectResult() {
    if (!confirmed)
      return null;
    portal.publishers.ValueMap result = new portal.publishers.ValueMap();
    if (showCounter)
      result.put(SnmpUserPanel.enabledFlag, ValueHolder3.boxInt(counter.getValue()));
    if (showPasswords)
      result.put(SnmpUserPanel.visibleFlag, newPassword.getPassword());
    if (showUsername)
      result.put(syviza.definition.MibDefinitions.userName, usernameField.getText());
    return new portal.publishers.RowMap(result);
  }

  // letters of both cases and digits, the characters allowed in user names
  static {
    java.util.List allowed = new ArrayList();
    for (char ch = 'a'; ch <= 'z'; ch++) {
      allowed.add(CharacterCache.valueOf(ch));
      allowed.add(CharacterCache.valueOf(Character.toUpperCase(ch)));
    }

    for (char digit = '0'; digit <= '9'; digit++)
      allowed.add(CharacterCache.valueOf(digit));

    // The array holds 62 characters: each lower-case letter followed by its upper-case form, then
    // the ten digits.
    ALLOWED_CHARS = (Character[])allowed.toArray(new Character[0]);
  }

}
