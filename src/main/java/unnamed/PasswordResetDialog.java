/*
 * Modal dialog for resetting the terminal's login passwords: the user saves a verification code,
 * then types or loads a reset key and presses reset. actionPerformed strips whitespace from the
 * key, decodes it with Base32Codec, and sends it to the reset_password path on the host named by
 * serverInfo. A reply of OK closes the dialog, and any other reply or an error is reported while
 * the dialog stays open for another try. A key listener and the load action enable the reset
 * button once a key is present.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class PasswordResetDialog extends EscapeCloseDialog
  implements ActionListener, wmt.common.framework.ModelChangeListener {

  private JTextArea instructionsArea;
  private ActionButton closeButton;
  private portal.ui.widgets.ActionButton saveWidget;
  private JLabel saveStepLabel;
  private JLabel loadStepLabel;
  /**
   * Public so SearchFieldKeyListener can read the key and switch resetButton on or off.
   */
  public FilteredTextField keyField;
  private ActionButton loadButton;
  public ActionButton resetButton;
  /**
   * Groups the components that are disabled together while a reset request runs.
   */
  private ValidityGroup buttonEnabler;
  /**
   * Host information used both for the save action's data source and for the reset URL.
   */
  private final ItemType serverInfo;

  public PasswordResetDialog(JDialog frame, ItemType serverInfo) {
    super(frame, LocalizedText.resetAllLoginPasswords.format(new String[0]), true);

    instructionsArea = new JTextArea("To reset all login passwords:\n " +
    		                             "(1) save the verification code, and\n " +
    		                             "(2) contact a customer support representative to receive a reset key.");

    closeButton = new ActionButton();

    new JPanel();

    saveWidget = new portal.ui.widgets.ActionButton(null, LocalizedText.saveAs, 's');

    saveStepLabel = new JLabel("(1) Save the verification code to a file");

    new JPanel();

    loadStepLabel = new JLabel("(2) Select a file containing the reset key or manually enter the key below:");

    keyField = new FilteredTextField();

    loadButton = new ActionButton();

    resetButton = new ActionButton();

    buttonEnabler = new ValidityGroup();

    this.serverInfo = serverInfo;
    setResizable(false);
    setModal(true);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    // The save button and the step-two label are not in the group, so they stay enabled during a
    // request.
    buttonEnabler.addComponent(instructionsArea);
    buttonEnabler.addComponent(loadButton);
    buttonEnabler.addComponent(resetButton);
    buttonEnabler.addComponent(closeButton);
    buttonEnabler.addComponent(saveStepLabel);
    buttonEnabler.addComponent(keyField);

    instructionsArea.setEditable(false);
    instructionsArea.setLineWrap(true);
    instructionsArea.setWrapStyleWord(true);
    instructionsArea.setBackground(PortalLookAndFeel.getColor("SecondaryThree"));
    loadButton.setText("Load from file...");
    resetButton.setText("Reset radio password");
    closeButton.setText("Close");

    saveWidget.getButton().setMnemonic('s');
    loadButton.setMnemonic('l');
    resetButton.setMnemonic('r');
    closeButton.setMnemonic('c');

    loadButton.addActionListener(this);
    resetButton.addActionListener(this);
    closeButton.addActionListener(this);

    // Typing switches the reset button on or off; a key loaded from file enables it in
    // actionPerformed instead, because setText raises no key events.
    keyField.addKeyListener(new SearchFieldKeyListener(this));

    // Reset stays disabled until a key is typed or loaded.
    resetButton.setEnabled(false);

    // panel1 stacks the instructions, the save step, the load step and the button row in grid rows
    // 0 to 3.
    JPanel panel1 = new JPanel();
    getContentPane().add(panel1);
    panel1.setLayout(new FormLayout());
    panel1.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

    panel1.add(instructionsArea, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 12, 0), 0, 0));

    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();
    panel2.setLayout(new FormLayout());
    panel3.setLayout(new FormLayout());
    panel2.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(12, 12, 12, 12)));
    panel3.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(12, 12, 12, 12)));

    panel2.add(saveStepLabel, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 6), 0, 0));
    panel2.add(saveWidget.getComponent(), new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    panel3.add(loadStepLabel, new GridLayoutConstraints(0, 0, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    panel3.add(keyField, new GridLayoutConstraints(0, 1, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 6), 0, 0));
    // The spacer takes both weights of 1.0, so extra room goes to it rather than to the key field
    // or the labels.
    panel3.add(new SpacerPanel(), new GridLayoutConstraints(0, 2, 2, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    panel3.add(loadButton, new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    panel1.add(panel2, new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    panel1.add(panel3, new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 0, 0, 0), 0, 0));

    JPanel panel4 = new JPanel();
    panel4.setLayout(new FormLayout());
    panel4.add(resetButton, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
    panel4.add(closeButton, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    panel1.add(panel4, new GridLayoutConstraints(0, 3, 3, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(18, 0, 0, 0), 0, 0));

    // pack runs after every component is added so the dialog is sized to their preferred sizes.
    pack();

    // The save action reads through a data source on serverInfo whose callback does nothing.
    portal.publishers.AsyncDataSource syncSource = new portal.publishers.AsyncDataSource(serverInfo, null);    
    syncSource.setCallback(new portal.publishers.NoOpCallback());
    saveWidget.setListener(new TextCopyAction(this, syncSource));
  }

  public final void actionPerformed(ActionEvent event) {
    if(event.getSource() == loadButton) {
      // A null result leaves the key field and the reset button unchanged.
      String codeText = wmt.common.gui.views.CodeFileManager.loadCode("reset_key.txt");
      if(codeText != null) {
        keyField.setText(codeText);
        resetButton.setEnabled(true);
      }
    } 
    else if(event.getSource() == resetButton) {
      // Disabling first stops a second reset or a close while the request runs; each failure path
      // below enables the group again, and success disposes the dialog.
      buttonEnabler.setEnabled(false);
      BufferedReader reader = null;
      try {        
        // Whitespace in the entered key is ignored
        StringBuffer buffer = new StringBuffer();
        // Example: a key typed as abcd efgh becomes abcdefgh here and ABCDEFGH before decoding.
        StringTokenizer tokenizer = new StringTokenizer(keyField.getText());
        while(tokenizer.hasMoreElements()) {
          buffer.append(tokenizer.nextToken());
        }
        byte[] bytes;
        // When decoding gives null, the key falls back to no bytes, so a request is still sent and
        // the server's reply decides the result.
        if((bytes = Base32Codec.decodeBase32(buffer.toString().toUpperCase())) == null) {
          bytes = "".getBytes();
        }
        // Builds the query key=value, where the value is the decoded bytes read as a string in the
        // platform charset and then URL-encoded.
        String destination = (new StringBuffer(String.valueOf(URLEncoder.encode("key", "UTF-8")))).append("=").append(URLEncoder.encode(new String(bytes), "UTF-8")).toString();
        // through the terminal's web server as the login reaches it: over HTTPS in login mode 2
        URLConnection connection = new HostConnection(serverInfo.toText(), true, null).connection.connect((new StringBuffer(serverInfo.toText())).append("/reset_password?").append(destination).toString());
        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuffer buffer1 = new StringBuffer();
        String line;
        // Each line is kept with a newline after it; the reply is trimmed before the comparison,
        // so OK followed by a line break counts as success.
        while((line = reader.readLine()) != null) {
          buffer1.append(line);
          buffer1.append("\n");
        }
        String output;
        if(!(output = buffer1.toString()).trim().equals("OK")) {
          JOptionPane.showMessageDialog(this, "Invalid Reset Key.", "Invalid Reset Key.", JOptionPane.WARNING_MESSAGE);
          buttonEnabler.setEnabled(true);
          return;
        }
        JOptionPane.showMessageDialog(this, "Administrator password successfully reset.", "Password Reset", JOptionPane.INFORMATION_MESSAGE);
        dispose();        
      } catch(IOException ex) {
        // Any IOException from encoding, connecting or reading ends up here, and the dialog stays
        // open with its controls enabled for a retry.
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this, "Error while resetting password. Please try again.", "Error", JOptionPane.ERROR_MESSAGE);
        buttonEnabler.setEnabled(true);
      } finally {
        // The reader is still null when the failure came before it was created.
        portal.core.protocol.commander.StreamUtil.closeAll(new Object[] { 
          reader, 
          null 
          }
        );
      }
    } 
    else if(event.getSource() == closeButton) {
      hide();
      dispose();
    }
  }

  public final void modelChanged(wmt.common.framework.ModelEvent m) {
  }

  /** Enables the reset button only while the key field holds text, checked after each key. */
  static final class SearchFieldKeyListener extends java.awt.event.KeyAdapter {
    private final PasswordResetDialog owner;

    SearchFieldKeyListener(PasswordResetDialog owner) {
      this.owner = owner;
    }

    /**
     * keyReleased fires after the character is in the field, so the check sees the text including
     * the last key.
     */
    public final void keyReleased(java.awt.event.KeyEvent event) {
      owner.resetButton.setEnabled(!owner.keyField.getText().equals(""));
    }
  }
}
