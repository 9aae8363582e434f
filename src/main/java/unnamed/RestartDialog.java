/*
 * Modal dialog asking whether to restart the application, close it or ignore the problem. The
 * constructor builds the labels, three grouped radio buttons and an OK button. actionPerformed
 * either records the choice when OK is pressed and hides the dialog, or toggles the close note
 * when a radio changes. show repacks and centers the dialog over its owner. Because it is modal,
 * the caller's show call returns only after OK hides it, and the caller then reads isCloseChosen
 * or isRestartChosen.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.Icons;

public final class RestartDialog extends JDialog implements ActionListener 
{
  private final JPanel contentPanel = new JPanel();
  private final JLabel restartLabel = new JLabel();
  private final JLabel closeLabel = new JLabel();
  private final JTextArea descriptionArea = new JTextArea();
  private final JButton okButton = new JButton();
  private final JRadioButton closeRadio = new JRadioButton();
  private final JRadioButton restartRadio = new JRadioButton();
  private final JRadioButton ignoreRadio = new JRadioButton();

  /**
   * Stored as the answer when ignore is chosen; neither query method reports it, so both return
   * false after an ignore.
   */
  private static final String IGNORE_ANSWER = Messages.ignoreText.join(new String[0]);

  /**
   * Starts as restart to match the preselected radio, so the answer holds even before any radio is
   * clicked.
   */
  private String answer = "restart";

  public RestartDialog(Frame owner, String description) 
  {
    // The final true makes the dialog modal, which is what blocks show until OK is pressed.
    super(owner, LocalizedText.restart.join(new String[0]) + " " + AppInfo.getName(), true);

    // The window's close control does nothing, so OK is the only way to dismiss the dialog and set
    // an answer.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    descriptionArea.setText(description);
    setResizable(false);

    // Pressing Enter triggers OK with whichever radio is selected.
    getRootPane().setDefaultButton(this.okButton);
    restartLabel.setText(AppInfo.getName() + Messages.restartNote.join(new String[0]));
    restartLabel.setIcon(Icons.headerIcon.getIcon(this, false));
    closeLabel.setText(AppInfo.getName() + Messages.closeNote.join(new String[0]));
    closeLabel.setIcon(Icons.footerIcon.getIcon(this, false));
    descriptionArea.setOpaque(false);
    descriptionArea.setFocusable(false);
    descriptionArea.setEditable(false);
    descriptionArea.setLineWrap(true);
    descriptionArea.setWrapStyleWord(true);
    descriptionArea.setName("closeDescriptionText");

    // The group keeps exactly one of the three radios selected at a time.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(closeRadio);
    buttonGroup.add(restartRadio);
    buttonGroup.add(ignoreRadio);
    
    restartRadio.setSelected(true);
    closeRadio.setText(Messages.closeRadioText.join(new String[0]) + " " + AppInfo.getName());
    closeRadio.setMnemonic('C');
    closeRadio.addActionListener(this);
    closeRadio.setName("closeRadio");
    restartRadio.setText(LocalizedText.restart.join(new String[0]) + " " + AppInfo.getName() + " (recommended)");
    restartRadio.setMnemonic('R');
    restartRadio.addActionListener(this);
    restartRadio.setName("restartRadio");
    ignoreRadio.setText(Messages.ignoreRadioText.join(new String[0]));
    ignoreRadio.setMnemonic('I');
    ignoreRadio.addActionListener(this);
    ignoreRadio.setName("ignoreRadio");
    okButton.setText(LocalizedText.ok.join(new String[0]));
    okButton.addActionListener(this);
    okButton.setName("okButton");
    // Each part gets its own constraint, with anchor and fill values taken from
    // GridBagConstraints.
    contentPanel.setLayout(new FormLayout());
    contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    
    contentPanel.add(this.restartLabel, new GridLayoutConstraints(0, 0, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
    contentPanel.add(this.descriptionArea, new GridLayoutConstraints(0, 1, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 12, 0), 0, 0));
    contentPanel.add(this.restartRadio, new GridLayoutConstraints(0, 2, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    contentPanel.add(this.closeRadio, new GridLayoutConstraints(0, 3, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    contentPanel.add(this.ignoreRadio, new GridLayoutConstraints(0, 4, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // This spacer is the only part given a vertical weight of 1.0 and a horizontal pad of 450, so
    // it takes any spare height and sets a minimum width.
    contentPanel.add(new SpacerPanel(), new GridLayoutConstraints(0, 5, 3, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 18, 0), 450, 0));
    contentPanel.add(this.closeLabel, new GridLayoutConstraints(0, 6, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // The only part with a horizontal weight, placed between the close note and OK, so spare width
    // goes between them.
    contentPanel.add(new SpacerPanel(), new GridLayoutConstraints(1, 6, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    contentPanel.add(this.okButton, new GridLayoutConstraints(2, 6, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(this.contentPanel, "Center");
    // The close note starts disabled because restart is preselected; actionPerformed enables it
    // only while ignore is selected.
    closeLabel.setEnabled(false);
    pack();
  }

  /**
   * OK and radio clicks arrive through this one listener, told apart by event source.
   */
  public final void actionPerformed(ActionEvent event) 
  {
    if (event.getSource() == this.okButton) 
    {
      if (this.restartRadio.isSelected()) 
      {
        answer = "restart";
      } 
      else 
      {
        // Any selection other than restart or close counts as ignore.
        if (this.closeRadio.isSelected())
          answer = "close";
        else
          answer = IGNORE_ANSWER;
      }
      // Hiding ends the modal wait in show, letting the caller read the answer.
      hide();
    } 
    else 
    {
      if ((event.getSource() == this.closeRadio) || (event.getSource() == this.ignoreRadio) || (event.getSource() == this.restartRadio)) 
      {
        closeLabel.setEnabled(this.ignoreRadio.isSelected());
        // Repacks after changing the label's enabled state.
        pack();
      }
    }
  }

  /**
   * Packs and centers again on every show, so the dialog opens sized to its current text and
   * positioned over its owner.
   */
  public final void show() 
  {
    pack();
    setLocationRelativeTo(getOwner());
    super.show();
  }

  public final boolean isCloseChosen() 
  {
    // Compares by identity with the literal, so it matches only when answer was assigned this same
    // literal.
    return answer == "close";
  }

  public final boolean isRestartChosen() 
  {
    return answer == "restart";
  }
}
