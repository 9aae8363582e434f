/*
 * Modal dialog for choosing a license. It lists licenses from a FileSettingsModel's table, shows
 * the license directory with a Browse button, and displays an HTML agreement that must be accepted
 * before Select is enabled. setModel must be called before show, which throws otherwise; show
 * attaches modelListener and hide detaches it, and both clear the accept box and disable the list
 * controls. refreshState brings the controls in line with the model whenever it is valid, and
 * handleAction routes every button and check box event arriving through one shared
 * ActionForwarder.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import wmt.common.app.AppInfo;
import wmt.common.components.FileSettingsModel;
import wmt.common.framework.ModelChangeListener;

public final class LicenseAgreementDialog extends EscapeCloseDialog
{

  public LicenseAgreementDialog(Frame frame)
  {
    super(frame, LocalizedText.selectLicense.join(new String[0]), true);
    buttonGroup = new ValidityGroup();
    directoryPanel = new JPanel();
    licensesLabel = new JLabel();
    licensesTable = new AutoSizeTable(true);
    licensesScroll = new JScrollPane();
    selectButton = new JButton();
    cancelButton = new JButton();
    browseButton = new JButton();
    buttonsPanel = new JPanel();
    spacerPanel = new JPanel();
    directoryLabel = new JLabel();
    directoryField = new JTextField();
    model = null;
    // Last serial written into the agreement. refreshState rewrites the text only when the serial
    // differs from this, and the "---" shown for an unloaded model also differs from it, so the
    // first valid refresh always writes a serial.
    serialNumber = "???";
    contentPanel = new JPanel();
    agreementPane = new JTextPane();
    agreementScroll = new JScrollPane();
    acceptCheckBox = new JCheckBox();
    agreementLabel = new JLabel();
    // Loaded once and never modified; each serial substitution starts from this original text, so
    // repeated serial changes never stack.
    agreementHtml = loadAgreementText();
    buttonGroup.addComponent(licensesLabel);
    buttonGroup.addComponent(licensesTable);
    buttonGroup.addComponent(licensesScroll);
    buttonGroup.addComponent(selectButton);
    buttonGroup.addComponent(browseButton);
    // The list, Browse and Select controls start disabled and are enabled only by refreshState for
    // a valid model; Cancel is left out of the group so it always works.
    buttonGroup.setEnabled(false);
    // One forwarder serves every button and the check box; handleAction tells them apart by the
    // event source.
    ActionForwarder actionforwarder = new ActionForwarder(this);
    getRootPane().setDefaultButton(selectButton);
    licensesLabel.setText(Messages.newLicenses.join(new String[0]));
    licensesLabel.setLabelFor(licensesTable);
    licensesLabel.setDisplayedMnemonic('L');
    licensesTable.setPreferredScrollableViewportSize(new Dimension(50, 50));
    licensesTable.getTableHeader().setReorderingAllowed(false);
    licensesTable.setName("NewLicensesTable");
    licensesScroll.getViewport().add(licensesTable);
    licensesScroll.setMinimumSize(new Dimension(100, 100));
    selectButton.setText(LocalizedText.selectLicense.join(new String[0]));
    selectButton.addActionListener(actionforwarder);
    selectButton.setFocusable(false);
    selectButton.setMnemonic('s');
    selectButton.setName("SelectButton");
    cancelButton.setText(Messages.cancel.join(new String[0]));
    cancelButton.addActionListener(actionforwarder);
    cancelButton.setFocusable(false);
    cancelButton.setName("CancelButton");
    browseButton.setText(Messages.browse.join(new String[0]));
    browseButton.addActionListener(actionforwarder);
    browseButton.setFocusable(false);
    browseButton.setMnemonic('o');
    browseButton.setName("BrowseButton");
    browseButton.setToolTipText(Messages.browseTooltip.join(new String[0]));
    directoryLabel.setText(Messages.licenseDirectory.join(new String[0]));
    directoryField.setEditable(false);
    directoryField.setName("LicenseDirectoryText");
    agreementLabel.setText(Messages.agreement.join(new String[0]));
    agreementPane.setEditorKit(new HTMLEditorKit());
    agreementPane.setText(agreementHtml);
    agreementPane.setName("AgreementText");
    agreementPane.setEditable(false);
    agreementScroll.getViewport().add(agreementPane);
    acceptCheckBox.setText(Messages.acceptAgreement.join(new String[0]));
    acceptCheckBox.setMnemonic('A');
    acceptCheckBox.setName("AcceptCheckBox");
    acceptCheckBox.addActionListener(actionforwarder);
    directoryPanel.setLayout(new FormLayout());
    directoryPanel.add(directoryLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 3, new Insets(0, 0, 0, 12), 0, 0));
    directoryPanel.add(directoryField, new GridLayoutConstraints(1, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 6), 0, 0));
    directoryPanel.add(browseButton, new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
    buttonsPanel.setLayout(new FormLayout());
    buttonsPanel.add(spacerPanel, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
    buttonsPanel.add(selectButton, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
    buttonsPanel.add(cancelButton, new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
    contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    contentPanel.setLayout(new FormLayout());
    contentPanel.add(licensesLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
    contentPanel.add(licensesScroll, new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 0.20000000000000001D, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
    contentPanel.add(directoryPanel, new GridLayoutConstraints(0, 2, 1, 1, 1.0D, 0.0D, 18, 2, new Insets(0, 0, 18, 0), 0, 0));
    contentPanel.add(agreementLabel, new GridLayoutConstraints(0, 3, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
    contentPanel.add(agreementScroll, new GridLayoutConstraints(0, 4, 1, 1, 1.0D, 0.80000000000000004D, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
    contentPanel.add(acceptCheckBox, new GridLayoutConstraints(0, 5, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 18, 0), 0, 0));
    contentPanel.add(buttonsPanel, new GridLayoutConstraints(0, 6, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
    Container container = getContentPane();
    container.setLayout(new BorderLayout());
    container.add(contentPanel, "Center");
    setSize(540, 460);
    setLocationRelativeTo(getOwner());
    // 1 is HIDE_ON_CLOSE: closing the window hides it rather than disposing it, so the same dialog
    // can be shown again.
    setDefaultCloseOperation(1);
    // Attached to the model only while the dialog is shown.
    modelListener = new ModelRefreshListener(this);
  }

  /**
   * Only an IOException is caught: its message goes to standard error and a localized
   * "unavailable" text is shown in place of the agreement, so a missing agreement does not stop
   * construction.
   */
  private String loadAgreementText()
  {
    String s = AppInfo.agreementResource();
    try {
      return ResourceReader.readText(this, s);
    } catch(IOException ioexception) {
      System.err.println((new StringBuffer()).append(Messages.agreementLoadFailed.join(new String[0])).append(" ").append(s).toString());
    }
    return Messages.agreementUnavailable.join(new String[0]);
  }

  /**
   * Rejects null before storing; show needs a model, so this must be called before the first show.
   */
  public final void setModel(FileSettingsModel filesettingsmodel)
  {
    ContextValidator.requireNonNull(filesettingsmodel);
    model = filesettingsmodel;
  }

  public final void show()
  {
    // The reset runs before the null check, so even a show that throws leaves the accept box
    // cleared.
    resetState();
    if(model == null) {
      throw new IllegalStateException();
    } else {
      // The listener is attached and the controls refreshed before the dialog becomes visible, so
      // it opens already matching the model.
      model.addModelChangeListener(modelListener);
      refreshState();
      super.show();
      return;
    }
  }

  public final void hide()
  {
    resetState();
    // hide may run before any model is set, so the listener is removed only when a model exists.
    if(model != null)
      model.removeModelChangeListener(modelListener);
    super.hide();
  }

  private void resetState()
  {
    buttonGroup.setEnabled(false);
    acceptCheckBox.setSelected(false);
  }

  final void refreshState()
  {
    // An invalid model only disables the group; the other controls keep their last contents.
    boolean flag = model.isModelValid();
    buttonGroup.setEnabled(flag);
    if(model.isModelValid()) {
      // On every refresh the chooser is pointed at the model's file, and its filters are replaced
      // by the model's filter alone.
      JFileChooser jfilechooser = getFileChooser(model.getFile());
      jfilechooser.resetChoosableFileFilters();
      jfilechooser.addChoosableFileFilter(new FileFilterAdapter(model.getFileFilter()));
      // Setting a model on a JTable rebuilds its columns, so the model, and likewise the selection
      // model, are replaced only when the instance differs.
      if(licensesTable.getModel() != model.getTableModel())
        licensesTable.setModel(model.getTableModel());
      if(licensesTable.getSelectionModel() != model.getSelectionModel())
        licensesTable.setSelectionModel(model.getSelectionModel());
      directoryField.setText(model.getFile().getAbsolutePath());
      String s;
      // Until the license file is loaded, the serial shown is "---".
      if(model.isLoaded())
        s = model.getDisplayName();
      else
        s = "---";
      assert s != null;
      // Example: serial "123" replaces the first "<!-- Serial Number -->" marker with the
      // localized prefix, then "123" and a closing </i>; a later refresh with "123" leaves the
      // text untouched. select(0, 0) moves the caret back to the start of the text.
      if(s != null && !serialNumber.equals(s)) {
        serialNumber = s;
        agreementPane.setText(agreementHtml.replaceFirst("<!-- Serial Number -->", (new StringBuffer()).append(Messages.serialNumberPrefix.join(new String[0])).append(serialNumber).append("</i>").toString()));
        agreementPane.select(0, 0);
      }
      // The group enable above also turned Select on; this narrows it again to a loaded model with
      // the agreement accepted.
      updateSelectButton();
    }
  }

  /**
   * The chooser is created once and reused; only its current directory is reset to the given file
   * on later calls.
   */
  private JFileChooser getFileChooser(File file)
  {
    if(fileChooser == null) {
      fileChooser = new JFileChooser(file);
      fileChooser.setMultiSelectionEnabled(false);
      // Mode 2 is FILES_AND_DIRECTORIES, so a directory can be picked as well as a file.
      fileChooser.setFileSelectionMode(2);
    } else {
      fileChooser.setCurrentDirectory(file);
    }
    return fileChooser;
  }

  /**
   * Select is enabled only for a valid, loaded model with the agreement accepted; this runs after
   * each refresh and each toggle of the check box.
   */
  final void updateSelectButton()
  {
    boolean flag = model.isModelValid() && model.isLoaded() && acceptCheckBox.isSelected();
    buttonGroup.setEnabledFor(selectButton, flag);
  }

  static void handleAction(LicenseAgreementDialog dialog, ActionEvent event)
  {
    Object source = event.getSource();
    if(source == dialog.browseButton) {
      JFileChooser jfilechooser = dialog.getFileChooser(dialog.model.getFile());
      // 0 is APPROVE_OPTION; cancelling the chooser changes nothing.
      if(jfilechooser.showOpenDialog(dialog) == 0) {
        File file = jfilechooser.getSelectedFile();
        try {
          dialog.model.setFile(file);
          return;
        } catch(Exception exception) {
          // a rejected selection leaves the current directory in place
        }
      }
      return;
    }
    if(source == dialog.selectButton) {
      // Hiding first detaches the listener, so changes that applySelection makes to the model no
      // longer reach this dialog.
      dialog.hide();
      // Select can only become enabled for a loaded model, which this assertion checks.
      assert dialog.model.isLoaded();
      dialog.model.reload();
      return;
    }
    if(source == dialog.cancelButton) {
      dialog.hide();
      return;
    }
    // Toggling acceptance only re-evaluates the Select button.
    if(source == dialog.acceptCheckBox)
      dialog.updateSelectButton();
  }

  private final ValidityGroup buttonGroup;
  private final JPanel directoryPanel;
  private final JLabel licensesLabel;
  private final AutoSizeTable licensesTable;
  private final JScrollPane licensesScroll;
  /**
   * The buttons, model and check box are package-visible so the static handleAction can compare
   * event sources and reach the model.
   */
  final JButton selectButton;
  final JButton cancelButton;
  final JButton browseButton;
  private final JPanel buttonsPanel;
  private final JPanel spacerPanel;
  private final JLabel directoryLabel;
  private final JTextField directoryField;
  private JFileChooser fileChooser;
  /**
   * Null until setModel is called.
   */
  FileSettingsModel model;
  private final String agreementHtml;
  private String serialNumber;
  private final ModelChangeListener modelListener;
  private final JPanel contentPanel;
  private final JTextPane agreementPane;
  private final JScrollPane agreementScroll;
  final JCheckBox acceptCheckBox;
  private final JLabel agreementLabel;

  /**
   * Reads a text resource that lies beside a class, such as the licence agreement, whole.
   */
  static final class ResourceReader
  {
    private ResourceReader()
    {
    }

    /** The text of the resource, read as UTF-8; IOException when it is missing or unreadable. */
    static String readText(Object owner, String name) throws IOException
    {
      java.io.InputStream in = owner.getClass().getResourceAsStream(name);
      if(in == null) {
        throw new IOException(name);
      }
      try {
        java.io.Reader reader = new java.io.InputStreamReader(in, "UTF-8");
        StringBuffer text = new StringBuffer();
        char[] buffer = new char[4096];
        int count;
        while((count = reader.read(buffer)) != -1) {
          text.append(buffer, 0, count);
        }
        return text.toString();
      } finally {
        in.close();
      }
    }
  }
}
