/*
 * Panel showing license details: serial number and certificate status fields subscribed from the
 * context, a table of license contexts whose licensed column is computed per row by
 * LicenseCellEvaluator, several status and info sections and, for users allowed to change the
 * license, a button that opens a LicenseAgreementDialog. createItems asks for one model, the
 * license view model, and setSettings receives it, passes it to the dialog and subscribes.
 * onModelChanged then enables the control group and shows the chosen new license path. Two
 * HierarchyWatchers tie the table and the other sections to opposite values of the section
 * builder's value source. deactivate and release hide the dialog if it is showing.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.OverrideTable;

import unnamed.BooleanColumn;
import unnamed.BooleanInverter;
import unnamed.BufferPool;
import unnamed.Callback;
import unnamed.ContextValidator;
import unnamed.EditableTableCell;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.IconTableCellRenderer2;
import unnamed.LicenseAgreementDialog;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.ProtectionMode2;
import unnamed.PublisherBuilder;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.ValidityGroup;
import unnamed.ValueMappers;
import unnamed.WidgetPanel2;

import wmt.common.app.UserInfo;
import wmt.common.components.FileSettingsModel;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.gui.utilities.Icons;

import syviza.definition.MibDefinitions;

/**
 * This component displays license information.
 */
public final class LicenseDialog extends ModelPanel {

  /**
   * Null until setSettings stores the fetched model; onModelChanged reads it without a null check,
   * so it relies on setSettings having run first.
   */
  private FileSettingsModel licenseComponent = null;
  /**
   * Groups the title label, the change button and the new-license label so they are enabled, shown
   * and refreshed together; it starts disabled until the license model reports itself valid.
   */
  private final ValidityGroup errorHandler = new ValidityGroup();
  private Callback infoSection;
  private final JLabel titleLabel = new JLabel();
  /**
   * Package-visible so that onAction can compare the event source with it.
   */
  final JButton changeLicenseButton = new JButton();
  private final IconTableCellRenderer2 bindings;
  private final JLabel newLicenseLabel = new JLabel();
  /**
   * Package-visible for onAction; assigned last in the constructor, so it is still null during the
   * earlier constructor steps.
   */
  final LicenseAgreementDialog dialog;

  /**
   * createItems returns it inside keyDescriptors, and setSettings looks the model up with this
   * same object.
   */
  private static final FetchRequest licenseKeyDescriptor = new FetchRequest(ModelId.loadLicenseViewModel, ProtectionMode2.MODE_ONE);
  private static final FetchRequest[] keyDescriptors = new FetchRequest[]{licenseKeyDescriptor};

  private Callback licenseSection;
  private static final portal.publishers.Column licenseValidityPublisher = MibDefinitions.licenseDetailsContextName;
  /**
   * The table's values for this column come from the LicenseCellEvaluator override registered in
   * the constructor, and it is shown as the boolean licensed column.
   */
  private static final portal.publishers.Column enabledPublisher = new portal.publishers.NamedColumn(false);
  private final Scope context;
  private final portal.ui.widgets.HierarchyWatcher contextWidget = new portal.ui.widgets.HierarchyWatcher();
  private final portal.ui.widgets.HierarchyWatcher validityWidget = new portal.ui.widgets.HierarchyWatcher();
  private final WidgetPanel2 sectionBuilder;
  /**
   * Taken from sectionBuilder; both watchers are driven by it.
   */
  private portal.publishers.ValueSource2 contextValue;
  private ShapingPanelBuilder statusBuilder;
  private JLabel placeholderLabel = new JLabel(LocalizedText.allocationSummary.format());

  public LicenseDialog(Frame frame, Scope context) {
    this.context = context;
    statusBuilder = new ShapingPanelBuilder(this.context);
    sectionBuilder = new WidgetPanel2(this.context);
    contextValue = sectionBuilder.getValueSource();
    errorHandler.addComponent(titleLabel);
    errorHandler.addComponent(changeLicenseButton);
    errorHandler.addComponent(newLicenseLabel);
    errorHandler.setEnabled(false);
    // A single listener instance bound to this panel serves the change button.
    ForwardingActionListener forwardingActionListener = new ForwardingActionListener(this);

    // License details section:
    JLabel contact;
    JLabel licenseNumber;
    JLabel licenseStatus;
    portal.ui.widgets.ReadOnlyValueField serialWidget;
    portal.ui.widgets.ReadOnlyValueField statusWidget;
    // The constant true condition only scopes the temporaries; Java's definite-assignment rules
    // treat it as always taken, so the outer variables count as assigned after the block.
    if (true) {
      JLabel label = new JLabel(Messages.licenseDetails.format());
      JLabel serialLabel = new JLabel(LocalizedText.serialNumberColon.format() + " ");
      JLabel statusLabel = new JLabel(LocalizedText.statusColon.format() + " ");
      portal.publishers.ValueSource2 serialVal = context.subscribe(MibDefinitions.licenseSerialNumber, 5000);
      // The status value is mapped through ValueMappers.certificateStatus, and its field below
      // uses a ValueExtractor bound to this panel.
      portal.publishers.ValueSource2 statusVal = context.subscribe(MibDefinitions.licenseCertificateStatus,
          ValueMappers.certificateStatus, 5000);
      serialWidget = new portal.ui.widgets.ReadOnlyValueField(serialVal);
      statusWidget = new portal.ui.widgets.ReadOnlyValueField(statusVal,
          new ValueExtractor(this));
      contact = label;
      licenseNumber = serialLabel;
      licenseStatus = statusLabel;
    }

    // Table section:

    // License table
    if (true) {
      // Table rows come from the context's buffer configuration; the override replaces
      // enabledPublisher's cell values with LicenseCellEvaluator results.
      OverrideTable overrideTable = new OverrideTable(BufferPool.buildConfig(context));
      overrideTable.addOverride(enabledPublisher, new LicenseCellEvaluator(this));
      licenseSection = new Callback(Messages.licenseTableTitle.format(), overrideTable, true, 6);
      licenseSection.addColumn(new EditableTableCell(LocalizedText.contextNameHeader.format(), licenseValidityPublisher));
      licenseSection.addColumn(new BooleanColumn(Messages.licensed.format(), enabledPublisher, (byte) 0));
      licenseSection.addColumn(new EditableTableCell(Messages.maxCapacityHeader.format(), MibDefinitions.licenseDetailsMaxCapacity,
          false));
    }

    if (true) {
      infoSection = new PublisherBuilder(context).createSection();
    }

    //
    // GUI construction
    //

    // Initialise components
    // General control panel
    if (true) {
      titleLabel.setText(LocalizedText.statusPaddedColon.format());
      changeLicenseButton.setText(LocalizedText.selectNewLicense.format());
      changeLicenseButton.addActionListener(forwardingActionListener);
      changeLicenseButton.setFocusable(false);
      changeLicenseButton.setMnemonic('S');
      changeLicenseButton.setName("ChangeLicenseButton");
      changeLicenseButton.setToolTipText(LocalizedText.selectNewLicenseCertificate.format());
      // The label stays hidden until onModelChanged finds an enabled license model, and its width
      // is capped by the maximum size set below.
      newLicenseLabel.setIcon(Icons.newLicense.getIcon(this, false));
      newLicenseLabel.setName("NewLicenseLabel");
      newLicenseLabel.setMaximumSize(new Dimension(400, 50));
    }
    
    // Counts added rows and is passed only to the two spacers at the end: it reaches 7 after the
    // body, or 8 when the button row is added, so the spacers receive 7 and 8, or 8 and 9.
    int row = 0;

    // Layout the body
    if (true) {
      // Leaves a 12-pixel empty margin on every side.
      this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      this.setLayout(new FormLayout());
      row++;
      // .License details section
      add(contact, new GridLayoutConstraints(0, 0, 2, 1, 0.0, 0.0, 18, 0, new Insets(
          0, 12, 15, 0), 0, 0));
      add(licenseNumber, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(
          0, 12, 6, 0), 0, 0));
      row++;
      add(serialWidget.getComponent(), new GridLayoutConstraints(1, 1, 1, 1, 0.0, 0.0, 18, 0,
          new Insets(0, 12, 6, 0), 0, 0));
      add(licenseStatus, new GridLayoutConstraints(0, 2, 1, 1, 0.0, 0.0, 18, 0,
          new Insets(0, 12, 6, 0), 0, 0));
      row++;
      add(statusWidget.getComponent(), new GridLayoutConstraints(1, 2, 1, 1, 0.0, 0.0, 18, 0,
          new Insets(0, 12, 6, 0), 0, 0));
   
      row++;
      add(licenseSection.getComponent(), new GridLayoutConstraints(0, 3, 2, 1, 0.0, 0.0, 18, 1,
          new Insets(12, 12, 0, 0), 0, 0));
      row++;
      add(statusBuilder.getComponent(), new GridLayoutConstraints(0, 4, 0, 1, 1.0, 0.0, 18, 1,
              new Insets(0, 12, 0, 0), 0, 0));
        // The label and the section component both use 0 and 5 as their first two constraint
        // values; contextWidget watches both of them.
        add(placeholderLabel, new GridLayoutConstraints(0, 5, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 12, 6, 0), 0, 0));
        final JComponent component = sectionBuilder.getComponent();
        row++;
        add(component, new GridLayoutConstraints(0, 5, 2, 1, 0.0, 0.0, 18, 1, new Insets(12, 12, 0, 0), 0, 0));
      row++;
      add(infoSection.getComponent(), new GridLayoutConstraints(0, 6, 2, 1, 0.0, 0.0, 18, 1,
          new Insets(12, 12, 0, 0), 0, 0));

      // .Change license button
      if (UserInfo.getInstance().canChangeLicense()) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(newLicenseLabel, BorderLayout.CENTER);
        panel.add(changeLicenseButton, BorderLayout.EAST);
        row++;
        add(panel,
        new GridLayoutConstraints(0, 7, 2, 1, 0.0, 0.0, 12, 2, new Insets(
            18, 0, 0, 0), 0, 0));
      }
    }

    // Assemble
    add(new SpacerPanel(), new GridLayoutConstraints(2, row++, 1, 1, 1.0, 1.0, 12, 0,
        new Insets(0, 0, 0, 0), 0, 0));
    add(new SpacerPanel(), new GridLayoutConstraints(0, row, 2, 1, 0.0, 0.0, 12, 0,
        new Insets(0, 0, 0, 0), 600, 0));
    newLicenseLabel.setVisible(false);
    // The table is watched against the inverted value and the other four components against the
    // value itself, so the two groups follow opposite states of the same publisher.
    validityWidget.watchExcluding(BooleanInverter.inverted(contextValue), this, licenseSection.getComponent());
    contextWidget.watchExcluding(contextValue, this, sectionBuilder.getComponent(), infoSection.getComponent(),
        statusBuilder.getComponent(), placeholderLabel);
    
    // bindings initialization
    bindings = new IconTableCellRenderer2();
    // Maps each of the three LicenseStatus values to an icon and a display text.
    bindings.addIcon(LicenseStatus.LICENSED, Icons.licensed.getIcon(this, false), Messages.licensed.format());
    bindings.addIcon(LicenseStatus.EVALUATION, Icons.evaluation.getIcon(this, false), LocalizedText.evaluationDescription.format());
    bindings.addIcon(LicenseStatus.NOT_LICENSED, Icons.notLicensed.getIcon(this, false), LocalizedText.notLicensedDescription.format());
    // The agreement dialog belongs to the frame that owns this panel.
    this.dialog = new LicenseAgreementDialog(frame);
  }

    /**
     * Returns the same shared static array on every call.
     */
    protected final FetchRequest[] createItems() {
    return LicenseDialog.keyDescriptors;
  }

  /**
   * Applies the retrieved state to a non-bound component.
    *
   * @param state object containing requested models
   */
  public final void setSettings(ModelRegistry2 state) {
    // Looked up with the same descriptor that createItems supplied and checked with requireNonNull
    // before it is stored.
    FileSettingsModel model = (FileSettingsModel) state.findModel(LicenseDialog.licenseKeyDescriptor);
    ContextValidator.requireNonNull(model);
    licenseComponent = model;
    // The model is stored and handed to the dialog before subscribe, so model events raised after
    // subscribing find licenseComponent already set.
    dialog.setModel(licenseComponent);
    subscribe(state);
  }

  public final void deactivate() {
    // Hides the dialog first, so it does not stay open once the panel has been deactivated.
    if (dialog.isShowing()) {
      dialog.hide();
    }
    super.deactivate();
  }

  /**
   * Releases this object's resources.
   */
  public final void release() {
    // Refreshes the grouped controls and closes any open dialog before the superclass releases its
    // own resources.
    errorHandler.refreshAll();
    if (dialog.isShowing()) {
      dialog.hide();
    }
    super.release();
  }

  protected final void onVisibilityChanged(boolean value) {
    super.onVisibilityChanged(value);
    // Keeps the grouped controls visible exactly when the panel is.
    errorHandler.setVisible(value);
  }

  /**
   * Called when a watched model has changed in some way
   *
   * @param source The source of the event
   * @param info   The event that has changed
   */
  public final void onModelChanged(ModelChangeNotifier source, ModelEvent info) {
    // Runs for events from any source, before the source is checked.
    errorHandler.setEnabled(licenseComponent.isModelValid());
    if (source == licenseComponent) {
      if (licenseComponent.isModelValid()) {
        if (licenseComponent.isEnabled()) {
          String path = licenseComponent.getPath();
          // Example: a 30-character path becomes its first 17 characters plus "...", 20 characters
          // in all; a path of exactly 20 is kept whole.
          if (path.length() > 20) {
            path = path.substring(0, 17) + "...";
          }
          newLicenseLabel.setText(Messages.newLicensePrefix.format() + path + 
            LocalizedText.selectedClickSendToActivate.format());
        }
        // Only reached while the model is valid; on an invalid model the label keeps whatever
        // visibility it had.
        newLicenseLabel.setVisible(licenseComponent.isEnabled());
      }
    }
  }

  /**
   * Shows the license change dialog when the change license button fired the event.
   *
   * @param view  panel owning the button and the dialog
   * @param event the action event
   */
  static void onAction(LicenseDialog view, ActionEvent event) {
    // Events from any other source are ignored.
    if (event.getSource() == view.changeLicenseButton) {
      view.dialog.show();
    }
  }

}
