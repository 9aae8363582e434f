/*
 * Swing panel that edits one interface-addressing model in one of two modes. Single-IP mode offers
 * address, mask, OSPF and RIP controls, and multiple-address mode shows the model's own table
 * rows. bindContext resolves that model and a routing model from two fetch keys. onModelChanged
 * then copies model state into the controls and enables only those that fit the current mode,
 * while actionPerformed and onDataChanged push user edits back into the model. Two validity groups
 * track enabling: one covers nearly every control, the other only the MTU checkbox, and both stay
 * disabled until a valid model is seen.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import unnamed.BasePanel;
import unnamed.LocalizedText;
import unnamed.FormLayout;
import unnamed.DelegatingScrollPane;
import unnamed.NetworkConfigModel;
import unnamed.ColumnConfigurer;
import unnamed.SpacerPanel;
import unnamed.ModelId;
import unnamed.GridLayoutConstraints;
import unnamed.BlinkLabel;
import unnamed.AutoSizeTable;
import unnamed.ValueMatcher;
import unnamed.ValueTextField;
import unnamed.FetchRequest;
import unnamed.RipMode;
import unnamed.SourceEvent;
import unnamed.ProtectionMode2;
import unnamed.ValidityGroup;
import unnamed.MnemonicManager;
import unnamed.FocusCheckBox;
import unnamed.Messages;
import unnamed.BindingContext;
import unnamed.DataListener;
import wmt.common.app.AppFeatures;
import wmt.common.components.ButtonPanelInterface;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;

public final class InterfaceAddressingPanel extends BasePanel implements DataListener, ActionListener {
  /**
   * Set by bindContext; onModelChanged and both listeners dereference it without a null check, so
   * none of them may run before binding.
   */
  private ButtonPanelInterface model = null;
  /**
   * Sets up the table's columns whenever the model's own table model is swapped into the table.
   */
  private final ColumnConfigurer tableBinder = new ColumnConfigurer();
  /**
   * Enables or disables every addressing control as a unit; onModelChanged then narrows single
   * entries per mode.
   */
  private final ValidityGroup componentEnabler = new ValidityGroup();
  /**
   * Passed to addressingEditor as well, so mnemonics bound here and in the editor go through one
   * manager.
   */
  private MnemonicManager layout = new MnemonicManager();
  private final FeatureOptionsPanel addressingEditor = new FeatureOptionsPanel(layout);
  /**
   * Kept separate so the MTU checkbox stays enabled in both modes while the single-IP controls are
   * switched off.
   */
  private final ValidityGroup mtuEnabler = new ValidityGroup();
  private final JRadioButton singleIpRadio = new JRadioButton();
  private final JRadioButton multipleIpRadio = new JRadioButton();
  private final ValueTextField ipAddressField = new ValueTextField(ValueMatcher.ALL);
  private final ValueTextField subnetMaskField = new ValueTextField(ValueMatcher.ANY);
  private final BlinkLabel ipAddressLabel = new BlinkLabel();
  private final BlinkLabel subnetMaskLabel = new BlinkLabel();
  private final BlinkLabel ospfLabel = new BlinkLabel();
  private final FocusCheckBox ospfCheckBox = new FocusCheckBox();
  private final BlinkLabel ripLabel = new BlinkLabel();
  private final JRadioButton ripDisableRadio = new JRadioButton();
  private final JRadioButton ripV1Radio = new JRadioButton();
  private final JRadioButton ripV2Radio = new JRadioButton();
  private final JRadioButton ripV2BroadcastRadio = new JRadioButton();
  /**
   * Makes the four RIP radios mutually exclusive; applyRipVersion relies on at most one being
   * selected.
   */
  private final ButtonGroup ripGroup = new ButtonGroup();
  private final DelegatingScrollPane tableScrollPane = new DelegatingScrollPane();
  private final AutoSizeTable addressingTable = new AutoSizeTable();
  /**
   * Empty placeholder models shown while single-IP mode is selected, so the table lists none of
   * the model's rows.
   */
  private final TableModel tableModel = new DefaultTableModel();
  private ListSelectionModel selectionModel = new DefaultListSelectionModel();
  /**
   * Holds whatever component refreshTable takes from the model.
   */
  private ManagedPanel centerPanel = new ManagedPanel(new BorderLayout());
  private final FocusCheckBox mtuCheckBox = new FocusCheckBox();
  private static final FetchRequest interfaceKey;
  private static final FetchRequest routingKey;
  private static final FetchRequest keys[];
  /**
   * True when assertions are off for this class, in which case the model-validity checks in the
   * listeners are skipped.
   */
  private static boolean $assertionsDisabled;
  private static Class ownerClass;

  static {
    // Resolves this class once, through the component type of an empty array, and caches it so the
    // assertion status below is read for this class.
    Class ownerType = InterfaceAddressingPanel.ownerClass;
    if (ownerType == null) {
      ownerType = new InterfaceAddressingPanel[0].getClass().getComponentType();
      ownerClass = ownerType;
    }
    $assertionsDisabled = !ownerType.desiredAssertionStatus();
    // Published through getKeys and resolved by bindContext in the same roles: first the interface
    // model, then the routing model.
    interfaceKey = new FetchRequest(ModelId.terminalIpAddressViewModel, ProtectionMode2.MODE_ONE);
    routingKey = new FetchRequest(ModelId.dhcpModel, ProtectionMode2.MODE_ONE);
    keys = (new FetchRequest[] { interfaceKey, routingKey });
  }

  /**
   * Every control starts disabled and becomes usable only once onModelChanged sees a valid model.
   */
  public InterfaceAddressingPanel() {
    componentEnabler.addComponent(singleIpRadio);
    componentEnabler.addComponent(multipleIpRadio);
    componentEnabler.addComponent(ipAddressLabel);
    componentEnabler.addComponent(subnetMaskLabel);
    componentEnabler.addComponent(ipAddressField);
    componentEnabler.addComponent(subnetMaskField);
    componentEnabler.addComponent(addressingTable);
    componentEnabler.addComponent(tableScrollPane);
    componentEnabler.addComponent(ospfLabel);
    componentEnabler.addComponent(ospfCheckBox);
    componentEnabler.addComponent(ripLabel);
    componentEnabler.addComponent(ripDisableRadio);
    componentEnabler.addComponent(ripV1Radio);
    componentEnabler.addComponent(ripV2Radio);
    componentEnabler.addComponent(ripV2BroadcastRadio);
    componentEnabler.addComponent(centerPanel);
    componentEnabler.addComponent(addressingEditor);
    componentEnabler.setEnabled(false);
    mtuEnabler.addComponent(mtuCheckBox);
    mtuEnabler.setEnabled(false);
    // Radios report through ActionEvents, which Swing fires for user clicks but not for
    // setSelected, so the selections onModelChanged makes do not echo back into the model.
    singleIpRadio.setText(LocalizedText.useSingleIpAddress.join(new String[0]));
    layout.bindRadioButton(singleIpRadio, 'S');
    singleIpRadio.addActionListener(this);
    singleIpRadio.setName("SingleIpAddressingRadio");
    multipleIpRadio.setText(LocalizedText.useInterfaceAddressing.join(new String[0]));
    layout.bindRadioButton(multipleIpRadio, 'N');
    multipleIpRadio.addActionListener(this);
    multipleIpRadio.setName("multipleaddressingradio");
    // Groups the two mode radios so at most one of them is selected at a time.
    final ButtonGroup buttongroup = new ButtonGroup();
    buttongroup.add(singleIpRadio);
    buttongroup.add(multipleIpRadio);
    layout.bindLabel(ipAddressLabel, 'A');
    ipAddressLabel.setLabelFor(ipAddressField);
    ipAddressLabel.setText(Messages.ipAddressColon.join());
    layout.bindLabel(subnetMaskLabel, 'M');
    subnetMaskLabel.setLabelFor(subnetMaskField);
    subnetMaskLabel.setText(LocalizedText.subnetMaskColon.join(new String[0]));
    // Text fields and checkboxes report through value listeners into onDataChanged rather than
    // through action listeners.
    ipAddressField.addValueListener(this);
    ipAddressField.setName("SingleIpAddressField");
    subnetMaskField.addValueListener(this);
    subnetMaskField.setName("SingleSubnetMaskField");
    ospfLabel.setText("OSPF:");
    ospfCheckBox.setText(Messages.enableOspf.join(new String[0]));
    ospfCheckBox.setName("SingleOspfCheckBox");
    ospfCheckBox.addValueListener(this);
    ospfCheckBox.setDisplayedMnemonicIndex(5);
    layout.bindCheckBox(ospfCheckBox, 'O', true);
    ospfCheckBox.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
    ripLabel.setText(LocalizedText.ripModeColon.join(new String[0]));
    ripGroup.add(ripDisableRadio);
    ripGroup.add(ripV1Radio);
    ripGroup.add(ripV2Radio);
    ripGroup.add(ripV2BroadcastRadio);
    ripDisableRadio.setText(Messages.ripDisabled.join(new String[0]));
    ripDisableRadio.setName("SingleDisableRipRadio");
    ripDisableRadio.addActionListener(this);
    ripDisableRadio.setMnemonic('L');
    ripDisableRadio.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
    ripV1Radio.setText("RIPv1");
    ripV1Radio.setName("SingleVersionOneRipRadio");
    ripV1Radio.addActionListener(this);
    ripV1Radio.setMnemonic('1');
    ripV1Radio.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
    ripV2Radio.setText("RIPv2");
    ripV2Radio.setName("SingleVersionTwoRipRadio");
    ripV2Radio.addActionListener(this);
    ripV2Radio.setMnemonic('2');
    ripV2Radio.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
    ripV2BroadcastRadio.setText(LocalizedText.ripv2Broadcast.join(new String[0]));
    ripV2BroadcastRadio.setName("SingleVersionTwoBroadcastRipRadio");
    ripV2BroadcastRadio.addActionListener(this);
    ripV2BroadcastRadio.setMnemonic('B');
    ripV2BroadcastRadio.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
    mtuCheckBox.setText(Messages.xp4Mtu.join(new String[0]));
    mtuCheckBox.setName("SingleXp4MtuCheckBox");
    mtuCheckBox.addValueListener(this);
    mtuCheckBox.setDisplayedMnemonicIndex(6);
    mtuCheckBox.setMnemonic('X');
    mtuCheckBox.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
    // A small preferred size lets the grid weights, not the table's content, decide how large the
    // scroll pane grows.
    tableScrollPane.setPreferredSize(new Dimension(60, 60));
    tableScrollPane.getViewport().add(addressingTable);
    addressingTable.setName("InterfaceAddressingTable");
    setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    setLayout(new FormLayout());
    // Constraint arguments follow GridBagConstraints order: column, row, width, height, weights,
    // anchor, fill, insets and padding. Row 0 holds the single-IP radio spanning two columns.
    add(singleIpRadio, new GridLayoutConstraints(0, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    // Address sub-grid: labels sit in column 0 and fields in column 1, and a weighted spacer at
    // (2,2) takes spare room so the fields stay top-left.
    final JPanel jpanel = new JPanel(new FormLayout());
    jpanel.add(ipAddressLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jpanel.add(ipAddressField, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));
    jpanel.add(subnetMaskLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
    jpanel.add(subnetMaskField, new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 0), 0, 0));
    jpanel.add(new SpacerPanel(), new GridLayoutConstraints(2, 2, 1, 1, 1D, 1D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 6, 0, 0), 0, 0));
    // OSPF block, placed right of the address sub-grid in row 1.
    final JPanel jpanel1 = new JPanel(new FormLayout());
    jpanel1.add(ospfLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
    jpanel1.add(ospfCheckBox, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
    // RIP block, with the label and four radios in one line; placed in row 2 under the OSPF block.
    final JPanel jpanel2 = new JPanel(new FormLayout());
    jpanel2.add(ripLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 6, 6), 0, 0));
    jpanel2.add(ripDisableRadio, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 6, 6), 0, 0));
    jpanel2.add(ripV1Radio, new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
    jpanel2.add(ripV2Radio, new GridLayoutConstraints(3, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
    jpanel2.add(ripV2BroadcastRadio, new GridLayoutConstraints(4, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jpanel2.add(new SpacerPanel(), new GridLayoutConstraints(4, 3, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    // The address block spans rows 1 and 2 on the left, and the 24-pixel left insets of the OSPF
    // and RIP blocks separate the two columns.
    add(jpanel, new GridLayoutConstraints(0, 1, 1, 2, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 12, 6, 12), 0, 0));
    add(jpanel1, new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 24, 0, 0), 0, 0));
    add(jpanel2, new GridLayoutConstraints(2, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 24, 0, 6), 0, 0));
    add(multipleIpRadio, new GridLayoutConstraints(0, 4, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
    // The table is the only top-level cell with nonzero weights and BOTH fill, so it takes the
    // extra width and height.
    add(tableScrollPane, new GridLayoutConstraints(0, 6, 6, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 12, 0, 0), 0, 0));
    add(addressingEditor, new GridLayoutConstraints(0, 7, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 6, 0, 0), 0, 0));
    add(mtuCheckBox, new GridLayoutConstraints(0, 8, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 6, 0, 0), 0, 0));
    add(centerPanel, new GridLayoutConstraints(0, 9, 6, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 0), 0, 0));
  }

  /**
   * Returns the shared static array itself, so callers must leave its contents unchanged.
   */
  protected final FetchRequest[] getKeys() {
    return keys;
  }

  /**
   * Assigns model and the editor's routing model before bindModels, because onModelChanged reads
   * model unconditionally.
   */
  public final void bindContext(final BindingContext bindingcontext) {
    model = (ButtonPanelInterface) bindingcontext.resolve(interfaceKey);
    addressingEditor.setFeature((NetworkConfigModel) bindingcontext.resolve(routingKey));
    bindModels(bindingcontext);
  }

  public final void activate() {
    super.activate();
    componentEnabler.refreshAll();
    mtuEnabler.refreshAll();
  }

  /**
   * Runs for changes from any notifier. Enabling always follows the bound model's validity, but
   * control values are reloaded only when the bound model itself changed and is valid.
   */
  public final void onModelChanged(final ModelChangeNotifier modelchangenotifier, final ModelEvent modelchange) {
    final boolean flag = model.isModelValid();
    componentEnabler.setEnabled(flag);
    mtuEnabler.setEnabled(flag);
    if (modelchangenotifier == model) {
      if (model.isModelValid()) {
        // flag1 true means single-IP mode; it also decides further down which single-IP controls
        // stay enabled.
        final boolean flag1 = this.model.isVisible();
        if (flag1) {
          this.singleIpRadio.setSelected(true);
          // Swaps the placeholder models in so the table shows nothing while single-IP mode is on.
          this.addressingTable.setSelectionModel(this.selectionModel);
          this.addressingTable.setModel(this.tableModel);
          this.ospfCheckBox.setSelected(this.model.isEnabled());
          // Modes are matched by their string forms. Any mode other than DISABLED, RIP_V1 and
          // RIP_V2 selects the broadcast radio, the same radio for which applyRipVersion writes
          // RIP_OTHER.
          if (this.model.getModel().toString().equals(RipMode.DISABLED.toString()))
            this.ripDisableRadio.setSelected(true);
          else if (this.model.getModel().toString().equals(RipMode.RIP_V1.toString()))
            this.ripV1Radio.setSelected(true);
          else if (this.model.getModel().toString().equals(RipMode.RIP_V2.toString()))
            this.ripV2Radio.setSelected(true);
          else
            this.ripV2BroadcastRadio.setSelected(true);
        } else {
          this.multipleIpRadio.setSelected(true);
          // Reference check, so columns are configured and fitted only when the table switches to
          // the model's table model, for example after single-IP mode, and not on every change.
          if (this.addressingTable.getModel() != this.model.getTableModel()) {
            this.addressingTable.setModel(this.model.getTableModel());
            this.addressingTable.setSelectionModel(this.model.getSelectionModel());
            this.tableBinder.configureColumns(this.model, this.addressingTable);
            // Columns 1 to 4 and the first row's height are fitted; column 0 is left as the
            // configurer set it.
            this.addressingTable.fitColumn(1, 0, 5, true);
            this.addressingTable.fitColumn(2, 0, 5, true);
            this.addressingTable.fitColumn(3, 0, 5, true);
            this.addressingTable.fitColumn(4, 0, 5, true);
            this.addressingTable.fitRowHeight(0, true);
          }
        }
        // The MTU checkbox mirrors isDefault and is shown only when the feature is available, but
        // its group entry stays enabled in both modes.
        this.mtuCheckBox.setSelected(this.model.isDefault());
        this.mtuCheckBox.setVisible(AppFeatures.isMtuOptionAvailable());
        // In multiple-address mode flag1 is false, so the address, mask, OSPF and RIP controls are
        // disabled even though the model is valid.
        this.componentEnabler.setEnabledFor(this.ipAddressLabel, flag1);
        this.componentEnabler.setEnabledFor(this.subnetMaskLabel, flag1);
        this.componentEnabler.setEnabledFor(this.ipAddressField, flag1);
        this.componentEnabler.setEnabledFor(this.subnetMaskField, flag1);
        this.componentEnabler.setEnabledFor(this.ospfLabel, flag1);
        this.componentEnabler.setEnabledFor(this.ospfCheckBox, flag1);
        this.componentEnabler.setEnabledFor(this.ripLabel, flag1);
        this.componentEnabler.setEnabledFor(this.ripDisableRadio, flag1);
        this.componentEnabler.setEnabledFor(this.ripV1Radio, flag1);
        this.componentEnabler.setEnabledFor(this.ripV2Radio, flag1);
        this.componentEnabler.setEnabledFor(this.ripV2BroadcastRadio, flag1);
        this.mtuEnabler.setEnabledFor(this.mtuCheckBox, true);
        // Field values are reloaded from the model on every valid change of the bound model, in
        // both modes.
        this.ipAddressField.setValue(this.model.getPrimaryButton());
        this.subnetMaskField.setValue(this.model.getSecondaryButton());
      }
    }
    // Forwarded even when the change came from another notifier or the model is invalid.
    addressingEditor.onModelChanged(modelchangenotifier);
  }

  /**
   * Replaces the center panel's content with the model's component. revalidate makes the layout
   * account for the new child and repaint redraws the area. Needs bindContext to have run.
   */
  public final void refreshTable() {
    centerPanel.removeAll();
    centerPanel.add(model.getComponent(), "Center");
    centerPanel.repaint();
    centerPanel.revalidate();
  }

  protected final void setEditable(final boolean flag) {
    super.setEditable(flag);
    componentEnabler.setVisible(flag);
    mtuEnabler.setVisible(flag);
  }

  /**
   * Pushes the OSPF checkbox and the selected RIP radio into the model. Called when OSPF toggles
   * and when single-IP mode is chosen, so the model receives the panel's current single-IP
   * settings.
   */
  private void applyAddressingMode() {
    model.setEnabled(ospfCheckBox.isSelected());
    applyRipVersion();
  }

  /**
   * Maps the selected radio to a RipMode; with no radio selected the model is left unchanged.
   */
  private void applyRipVersion() {
    if (ripDisableRadio.isSelected())
      model.setModel(RipMode.DISABLED);
    else if (ripV1Radio.isSelected())
      model.setModel(RipMode.RIP_V1);
    else if (ripV2Radio.isSelected())
      model.setModel(RipMode.RIP_V2);
    else if (ripV2BroadcastRadio.isSelected())
      model.setModel(RipMode.RIP_OTHER);
  }

  public final void onDataChanged(final SourceEvent sourceevent) {
    // Checked only when assertions are enabled. Edits are expected only while the model is valid,
    // which fits the groups disabling every control while it is not.
    if (!($assertionsDisabled || model.isModelValid()))
      throw new AssertionError();
    // Dispatches by source identity; an event from any other source is ignored.
    if (sourceevent.getSource() == ipAddressField)
      model.setPrimaryButton(ipAddressField.getValue());
    else if (sourceevent.getSource() == subnetMaskField)
      model.setSecondaryButton(subnetMaskField.getValue());
    else if (sourceevent.getSource() == ospfCheckBox)
      applyAddressingMode();
    else if (sourceevent.getSource() == mtuCheckBox)
      model.setDefaultVisible(mtuCheckBox.isSelected());
  }

  /**
   * Choosing single-IP mode first marks the model visible and then writes OSPF and RIP, so those
   * settings land in the mode just entered. Multiple mode only clears the flag, and each RIP radio
   * rewrites the RIP mode from the whole group.
   */
  public final void actionPerformed(final ActionEvent actionevent) {
    if (!($assertionsDisabled || model.isModelValid()))
      throw new AssertionError();
    if (actionevent.getSource() == singleIpRadio) {
      model.setVisible(true);
      applyAddressingMode();
    } else if (actionevent.getSource() == multipleIpRadio)
      model.setVisible(false);
    else if (actionevent.getSource() == ripDisableRadio)
      applyRipVersion();
    else if (actionevent.getSource() == ripV1Radio)
      applyRipVersion();
    else if (actionevent.getSource() == ripV2Radio)
      applyRipVersion();
    else if (actionevent.getSource() == ripV2BroadcastRadio)
      applyRipVersion();
  }
}
