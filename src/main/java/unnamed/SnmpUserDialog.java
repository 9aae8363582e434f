/*
 * Modal dialog that collects an SNMP user name and, depending on PasswordKind, the authentication
 * passkey, the privacy passkey or both, each typed twice. Edits to any field reach one shared
 * ValidationListener, and validateInput sets the status icons and enables OK only for valid input.
 * buildResult turns accepted input into a RowMap with salted password hashes and fixed protocols.
 * showNewUser runs creation through TransactionManager, and editUser reopens an existing row with
 * its name locked.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import portal.publishers.ConstantValue;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedValue;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;
import wmt.common.app.UserInfo;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import syviza.definition.SnmpUserAccessLevel;
import syviza.definition.FieldLimits;
import syviza.definition.SnmpAuthType;
import syviza.definition.SnmpUserPrivType;
import syviza.definition.Tables;
import syviza.definition.Tables.SnmpUser;

public final class SnmpUserDialog extends JDialog {
  /**
   * Bound to the username length limit; it sets the username field width, its document limit, the
   * tooltip and the upper bound that validateInput checks.
   */
  private final static int passwordLength = FieldLimits.usernameLength.getValue();
  private final JButton okButton = new JButton(LocalizedText.ok.join(new String[0]));
  private final JButton cancelButton = new JButton(Messages.cancelText.join(new String[0]));

  /**
   * Index 0 is the authentication passkey and index 1 the privacy passkey, matching the label
   * arrays, isFieldEnabled and buildResult.
   */
  private JPasswordField[] passwordFields = new JPasswordField[] {
    new JPasswordField(32), new JPasswordField(32)
  };

  /**
   * Parallel to passwordFields; each entry must match its passkey before OK is enabled.
   */
  private JPasswordField[] confirmFields = new JPasswordField[] {
    new JPasswordField(32), new JPasswordField(32)
  };

  private JLabel[] passwordStatusLabels = new JLabel[] {
    new JLabel(Icons.invalid.getIcon()),
    new JLabel(Icons.invalid.getIcon())
  };

  private JLabel nameStatusLabel = new JLabel(Icons.invalid.getIcon());

  private JLabel[] confirmStatusLabels = new JLabel[] {
    new JLabel(Icons.invalid.getIcon()),
    new JLabel(Icons.invalid.getIcon())
  };

  private JLabel usernameLabel = new JLabel(LocalizedText.userName.joinPaths(new String[0]));

  private JLabel[] passwordLabels = new JLabel[] {
    new JLabel(Messages.authPasskeyText.joinPaths()),
    new JLabel(Messages.privPasskeyText.joinPaths())
  };

  private JLabel[] confirmLabels = new JLabel[] {
    new JLabel(LocalizedText.repeatPassword.joinPaths(new String[0])),
    new JLabel(LocalizedText.repeatPassword.joinPaths(new String[0]))
  };

  private final JTextField usernameField = new JTextField();
  private final ComboBoxField usernameCombo = new ComboBoxField(Messages.usernameText.join(new String[0]));
  private final PublishedValue accessLevel = new PublishedValue(SnmpUserAccessLevel.VIEW);
  private final JLabel messageLabel = new JLabel();
  /**
   * buildResult returns null while this is false, so nothing is built unless it was set to true.
   */
  boolean accepted;
  private final PasswordKind mode;
  /**
   * validateInput rejects a username equal to any entry here; editUser passes an empty list.
   */
  private final List existingNames;
  /**
   * Passed unchanged to every hashPassword call in buildResult.
   */
  private final byte[] salt;

  // Alphanumeric character set; the resulting array is not kept.
  static {
    List list = new ArrayList();

    // Each lowercase letter is followed by its uppercase form (a, A, b, B and so on), giving 52
    // letters, then 10 digits, 62 in all.
    for (char c = 'a'; c <= 'z'; c++) {
      list.add(Character.valueOf(c));
      list.add(Character.valueOf(Character.toUpperCase(c)));
    }

    for (char c = '0'; c <= '9'; c++) {
      list.add(Character.valueOf(c));
    }

    list.toArray(new Character[0]);
  }

  public SnmpUserDialog(Frame parent,
                       PasswordKind mode,
                       List existingNames,
                       StringComposer title,
                       byte[] salt
  ) {
    // The third argument makes the dialog modal, so setVisible(true) blocks until it closes;
    // editUser relies on this.
    super(parent, title.join(new String[0]), true);
    new JLabel(LocalizedText.permissions.joinPaths(new String[0]));
    // The combo writes the chosen level into accessLevel, which starts at SnmpUserAccessLevel.VIEW.
    usernameCombo.setSource(buildGroupSelection(), accessLevel);
    this.existingNames = existingNames;
    this.mode = mode;
    this.salt = salt;
    JPanel root = PanelFactory.createBorderPanel();
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(root);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    usernameField.setColumns(passwordLength);
    JPanel main = PanelFactory.createGridBagPanel();
    usernameField.setDocument(new ByteLimitedDocument3(new ValueHolder3(ValueHolder3.boxInt(passwordLength)), null));
    int row = 0;
    PanelFactory.addLabeledRow(main, usernameLabel, usernameField, row++);
    nameStatusLabel.setToolTipText(LocalizedText.usernamesRuleMax.join(new String[] {String.valueOf(passwordLength)}));
    PanelFactory.addLabeledRow(main, usernameLabel, PanelFactory.createEastWestPanel(usernameField, nameStatusLabel), row++);

    // Rows follow a running counter: the username rows take 0 and 1, so in add mode the four
    // passkey rows take 2 to 5, the message takes 6 and the access combo takes 7.
    for (int i = 0; i < passwordLabels.length; i += 1) {
      if (isFieldEnabled(i)) {
        PanelFactory.addLabeledRow(main,
                                   passwordLabels[i],
                                   PanelFactory.createEastWestPanel(passwordFields[i], passwordStatusLabels[i]),
                                   row++
        );
        PanelFactory.addLabeledRow(main,
                                   confirmLabels[i],
                                   PanelFactory.createEastWestPanel(confirmFields[i], confirmStatusLabels[i]),
                                   row++
        );
      }
    }

    main.add(messageLabel, new GridConstraints(0, row++, (byte) 0).spanRemainder().fillHorizontal().insets(0, 0, 6, 6).weightHorizontal().build());
    // Only new users get the access-level combo; in other modes accessLevel keeps its starting
    // VIEW.
    if (this.mode == PasswordKind.add) {
      PanelFactory.addLabeledRow(main, usernameCombo.getLabel(), usernameCombo.getWidget(), row);
    }

    root.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    root.add(PanelFactory.createWestPanel(PanelFactory.createNorthPanel(main)));
    root.add(PanelFactory.createTwoColumnPanel(new JComponent[] {okButton},
                                               new JComponent[] {cancelButton}
             ), "South");


    ValidationListener validator = new ValidationListener(this);

    // Multi-line hint, wrapped at 500 pixels
    StringComposer message = LocalizedText.passwordsMinimumLength;
    messageLabel.setVerticalTextPosition(SwingConstants.TOP);
    if (message != null) {
      messageLabel.setText("<html>" + StringUtils2.toHtml(message.join(new String[0])));
      messageLabel.setIcon(Icons.info.getIcon());
    } else {
      messageLabel.setText("");
      messageLabel.setIcon(null);
    }
    Dimension preferred = messageLabel.getPreferredSize();
    // Estimates wrapped lines from the unwrapped width: 1200 pixels gives 1200 / 500 + 1 = 3
    // lines, so the label is capped at 500 wide and made three rows tall.
    int lines = preferred.width / 500 + 1;
    messageLabel.setVerticalAlignment(SwingConstants.TOP);
    messageLabel.setPreferredSize(new Dimension(Math.min(500, preferred.width), preferred.height * lines));

    // Listeners go on all four documents, including hidden ones, so every edit reaches the shared
    // ValidationListener.
    for (int i = 0; i < passwordFields.length; i += 1) {
      passwordFields[i].getDocument().addDocumentListener(validator);
      confirmFields[i].getDocument().addDocumentListener(validator);
    }

    usernameField.getDocument().addDocumentListener(validator);
    okButton.addActionListener(new ConfirmListener2(this));
    cancelButton.addActionListener(new CircuitCancelListener(this));
    WindowUtils.prepare(this);
    getRootPane().setDefaultButton(okButton);
    // Run once before pack so the icons and OK button reflect the empty fields from the start; an
    // empty username keeps OK disabled.
    validateInput();
    pack();
    WindowUtils.center(this);
  }

  /**
   * add shows both passkey pairs, authPwd shows only index 0, and every other mode shows only
   * index 1.
   */
  private boolean isFieldEnabled(int index) {
    switch (mode) {
      case add:
        return true;

      case authPwd:
        return index == 0 ? true : false;

      default:
        return index == 1 ? true : false;
    }
  }

  /**
   * OK is enabled only when the username has 1 to passwordLength characters and is not in
   * existingNames, and each shown passkey has at least 8 characters and equals its confirmation.
   * Example: a new name with abcdefgh typed twice enables OK, while abcdefg (7 characters) marks
   * the field invalid.
   */
  protected final void validateInput() {
    StringComposer usernameWarning = null;
    String username = usernameField.getText();

    // The username must be non-empty, within the limit and not already taken
    if ((username.length() <= 0) || (username.length() > passwordLength)) {
      usernameWarning = LocalizedText.usernamesRuleMax.withArgs(new Object[] {String.valueOf(passwordLength)});
    } else if (existingNames.indexOf(username) != -1) {
      usernameWarning = LocalizedText.newUsernamesNoRepeat;
    }

    boolean validKey = true;

    // Hidden passkey pairs are skipped, so their empty fields cannot block OK.
    for (int i = 0; i < 2; i += 1) {
      if (isFieldEnabled(i)) {
        char[] password = passwordFields[i].getPassword();
        boolean validPassword = password.length >= 8;
        passwordStatusLabels[i].setIcon(iconFor(validPassword));
        // Arrays.equals compares the two char arrays by content, so two empty fields count as
        // matching.
        boolean validMatch = Arrays.equals(passwordFields[i].getPassword(), confirmFields[i].getPassword());
        passwordStatusLabels[i].setToolTipText("<html>" + StringUtils2.wrap(LocalizedText.passwordsMinimumLength.join(new String[0]), 80, "<br>") + "</html>");
        confirmStatusLabels[i].setToolTipText(validMatch ? null : LocalizedText.passwordsDoNotMatch.join(new String[0]));
        passwordStatusLabels[i].setIcon(iconFor(validPassword));
        confirmStatusLabels[i].setIcon(iconFor(validMatch));
        validKey = validKey && validPassword && validMatch;
      }
    }

    nameStatusLabel.setIcon(iconFor(usernameWarning == null));
    nameStatusLabel.setToolTipText(usernameWarning == null ? null : "<html>" + StringUtils2.wrap(usernameWarning.join(new String[0]), 80, "<br>") +
                                   "<html>");
    okButton.setEnabled((usernameWarning == null) && validKey);
  }

  private static Icon iconFor(boolean validKey) {
    return (validKey) ? Icons.valid.getIcon() : Icons.invalid.getIcon();
  }

  /**
   * The one-element array lets CreateUserRunnable hand a row back; null is returned if it has
   * stored none by the time runInNewStack returns.
   */
  public static RowMap showNewUser(Frame parent, List existingNames, byte[] salt) {
    RowMap[] result = { null };
    TransactionManager.runInNewStack(new CreateUserRunnable(parent, existingNames, salt, result));
    return result[0];
  }

  /**
   * Fills in the existing name and makes it read-only, so the empty name list leaves no duplicates
   * to find. After the modal dialog closes, only the value at publisher is copied from the built
   * row into the original row; null means the input was not accepted or hashing failed.
   */
  public static RowMap editUser(Frame parent, RowMap row, PasswordKind mode, PublishedRowNode publisher, byte[] salt) {
    SnmpUserDialog dialog = new SnmpUserDialog(parent, mode, new ArrayList(), Messages.userDialogTitle, salt);
    Tables.SnmpUser params = (Tables.SnmpUser)TableProxyHandler.createProxy(Tables.SnmpUser.class);
    dialog.usernameField.setText((String)row.get(params.name()));
    dialog.usernameField.setEditable(false);
    dialog.setVisible(true);
    RowMap updated = dialog.buildResult();

    if (updated != null) {
      updated = row.set(publisher, updated.get(publisher));
    }

    return updated;
  }

  /**
   * Example: in authPwd mode the row holds the name, access level, both protocols and only the
   * authentication passkey, hashed from field 0 with salt. A hashing failure prints its stack
   * trace and returns null, the same result as input that was not accepted.
   */
  final RowMap buildResult() {
    if (!accepted) {
      return null;
    } else {
      Tables.SnmpUser params = (Tables.SnmpUser)TableProxyHandler.createProxy(Tables.SnmpUser.class);
      ValueMap update = new ValueMap();
      update.put(params.name(), usernameField.getText());
      update.put(params.accessLevel(), accessLevel.getRawValue());
      update.put(params.authProt(), SnmpAuthType.sha1);
      update.put(params.privProt(), SnmpUserPrivType.AES_128);

      try {
        if (mode == PasswordKind.add) {
          update.put(params.authPasskey(), new ByteArrayKey(UserInfo.hashPassword(passwordFields[0].getPassword(), salt)));
          update.put(params.privPasskey(), new ByteArrayKey(UserInfo.hashPassword(passwordFields[1].getPassword(), salt)));
        } else if (mode == PasswordKind.authPwd) {
          update.put(params.authPasskey(), new ByteArrayKey(UserInfo.hashPassword(passwordFields[0].getPassword(), salt)));
        } else if (mode == PasswordKind.privPwd) {
          update.put(params.privPasskey(), new ByteArrayKey(UserInfo.hashPassword(passwordFields[1].getPassword(), salt)));
        }
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
        return null;
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        return null;
      }

      return new RowMap(update);
    }
  }

  /**
   * Offers four access levels in this order; the combo starts at VIEW, the value accessLevel is
   * created with.
   */
  public static ValueSource2 buildGroupSelection() {
    return ConstantValue.of(new SnmpUserAccessLevel[] {
                              SnmpUserAccessLevel.CRYPTO, SnmpUserAccessLevel.CONTROL, SnmpUserAccessLevel.ADMIN, SnmpUserAccessLevel.VIEW
                            });
  }
}
