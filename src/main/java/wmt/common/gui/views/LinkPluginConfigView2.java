/*
 * Implements a Swing configuration view for one radio link, with a first tab of settings and
 * sensor panels for the primary and secondary paths, plus ACU and RFU status tabs. loadState pulls
 * the link model, the loss model and a task handle from a StateHolder through the three
 * FetchRequest keys, then binds both path panels. onModelChange is the main driver: it rescopes
 * the graph and path panels when the hierarchy node or protection type changes. It then refreshes
 * borders, protection info, forward power, fade margin and ODU flags, and enables sensors from
 * flags those refreshes leave in fields. updateControls decides which path panels are shown, and
 * the static builders create the publishers that decide when the ACU and RFU tabs show.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

import portal.publishers.ConstantValue;
import portal.publishers.FilteredPublisher;
import portal.publishers.IntEquality;

import unnamed.AbstractPluginView;
import unnamed.AcuStatusPanel;
import unnamed.BooleanInverter;
import unnamed.ConfigPanel;
import unnamed.ContextValidator;
import unnamed.EqualityFunction;
import unnamed.StateHolder;
import unnamed.FetchRequest;
import unnamed.FilteredTextField;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.HierarchyNode;
import unnamed.LinkGraphView;
import unnamed.LocalizedText;
import unnamed.LossPublishers;
import unnamed.Messages;
import unnamed.ModelId;
import unnamed.IntHolder;
import unnamed.PanelFactory;
import unnamed.PeerPolarity;
import unnamed.PortMode;
import unnamed.ProtectionInfo;
import unnamed.ProtectionMode2;
import unnamed.RfuStatusPanel;
import unnamed.Scope;
import unnamed.ScopeFunction;
import unnamed.SlotProtectionManager;
import unnamed.SpacerPanel;
import unnamed.SpacingLayout;
import unnamed.TaskHandle;
import unnamed.ThresholdCalculator;
import syviza.definition.PathType;
import unnamed.UpdateSource;
import unnamed.ValidityGroup;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class LinkPluginConfigView2 extends AbstractPluginView {

  static final String defaultTitle = LocalizedText.txPowerAcuAntennaPort.join();

  /**
   * Null until loadState; updateControls, onModelChange and the update helpers dereference it, so
   * they can only run after loadState.
   */
  wmt.common.components.ComponentMonitorInterface model = null;
  private wmt.common.components.FormattedDataSource lossModel = null;

  /**
   * Holds the two loss labels and combo boxes; starts invalid and follows model validity once the
   * model notifies.
   */
  private final ValidityGroup primaryGroup = new ValidityGroup();
  /**
   * Holds the protection type and license code widgets; onModelChange sets its validity from the
   * model, just like primaryGroup.
   */
  final ValidityGroup protectionGroup = new ValidityGroup();
  /**
   * The third key (index 2), passed to every update helper; its getCount is what
   * checkPrimarySensor and checkSecondarySensor hand to the model.
   */
  private ContextKey channelState;
  private final LinkPluginConfigView primaryPanel;
  private final LinkPluginConfigView secondaryPanel;
  private final wmt.common.gui.utilities.SectionPanel bottomPanel;
  private final JPanel protectionPanel;
  private final JLabel licenseLabel;
  private final FilteredTextField licenseCodeText;
  private final JPanel fillerPanel;
  private final JLabel protectionTypeLabel;
  private final FilteredTextField protectionTypeText;
  /**
   * Loss selectors for each path; their labels get the protection type's path name as a prefix
   * once the loss model is valid.
   */
  private final PopupMenuBinder primaryLoss;
  private final PopupMenuBinder secondaryLoss;
  /**
   * The three keys are read back in loadState from the same StateHolder; getKeys must return all
   * of them.
   */
  private final FetchRequest modelKey;
  private final FetchRequest lossKey;
  private final FetchRequest stateKey;
  /**
   * Written by updateProtectionInfo and read only in the combined or merged branch of the
   * sensor-enable step in onModelChange.
   */
  private boolean primaryPresent;
  private boolean secondaryPresent;
  /**
   * Written by updateFlags; both start false, so sensors stay disabled until an ODU presence
   * refresh runs, unless the model reports path 0 available.
   */
  private boolean primaryEnabled;
  private boolean secondaryEnabled;
  TxRxPanel statusPanel;
  private LinkGraphView graphPanel;
  private portal.ui.widgets.TabbedPanelWidget tabs;
  portal.ui.widgets.ItemPanel acuBinding;
  portal.ui.widgets.ItemPanel rfuBinding;
  ManagedPanel contentPanel;
  ManagedPanel acuPanels;
  ManagedPanel rfuPanels;
  /**
   * Task handle from loadState whose context roots every Scope built in updateControls and
   * onModelChange.
   */
  private TaskHandle context;
  /**
   * Last node and protection type that onModelChange rescoped for; a repeat notification with both
   * unchanged skips rescoping. updateControls and updateProtectionInfo also read lastState, which
   * is null before the first rescope.
   */
  private HierarchyNode lastState;
  private wmt.common.framework.ProtectionType lastMode;
  portal.ui.widgets.HierarchyWatcher toolbar;
  ConfigPanel alarmPanel;
  /**
   * Starts as a constant NONE and is replaced by a slot protection manager on each rescope.
   */
  portal.publishers.ValueSource2 dataPublisher;
  final JLabel referenceLabel = new JLabel();
  // The capabilities of the link last shown, and its scope.
  private unnamed.CapabilityMatch capabilities;
  private Scope capabilityScope;

  public LinkPluginConfigView2() {
    // only the third key is kept as a field
    new ContextKey(this, Messages.primaryTitle.join(), 0);
    new ContextKey(this, Messages.secondaryTitle.join(), 1);
    // Unlike the first two keys, this one is used later by every update helper.
    channelState = new ContextKey(this, Messages.channelTitle.join(), 2);

    primaryPanel = new LinkPluginConfigView(this, Messages.primaryTitle.join());
    secondaryPanel = new LinkPluginConfigView(this, Messages.secondaryTitle.join());
    bottomPanel = new wmt.common.gui.utilities.SectionPanel();
    protectionPanel = new JPanel();
    licenseLabel = new JLabel();
    licenseCodeText = new FilteredTextField();
    fillerPanel = new SpacerPanel();
    protectionTypeLabel = new JLabel();
    protectionTypeText = new FilteredTextField();
    primaryLoss = new PopupMenuBinder();
    secondaryLoss = new PopupMenuBinder();
    // The model and loss keys ask for MODE_FIVE, the state key for MODE_ONE; loadState casts each
    // result to the type it expects.
    modelKey = new FetchRequest(ModelId.protectionPluginViewModel, ProtectionMode2.MODE_FIVE);
    lossKey = new FetchRequest(ModelId.protectionViewModel, ProtectionMode2.MODE_FIVE);
    stateKey = new FetchRequest(ModelId.portalModel, ProtectionMode2.MODE_ONE);
    tabs = new portal.ui.widgets.TabbedPanelWidget();
    contentPanel = new ManagedPanel(new FormLayout());
    acuPanels = new ManagedPanel(new FlowLayout(FlowLayout.LEFT));
    rfuPanels = new ManagedPanel(new FlowLayout(FlowLayout.LEFT));
    toolbar = new portal.ui.widgets.HierarchyWatcher();
    alarmPanel = new ConfigPanel();
    dataPublisher = new portal.publishers.ConstantValue(wmt.common.framework.ProtectionType.NONE);

    primaryGroup.add(primaryLoss.label);
    primaryGroup.add(secondaryLoss.label);
    primaryGroup.add(primaryLoss.comboBox);
    primaryGroup.add(secondaryLoss.comboBox);
    // Both groups start invalid, so their widgets stay disabled until the first model notification
    // sets validity.
    primaryGroup.setValid(false);
    protectionGroup.add(protectionTypeLabel);
    protectionGroup.add(protectionTypeText);
    protectionGroup.add(licenseLabel);
    protectionGroup.add(licenseCodeText);
    protectionGroup.setValid(false);
    statusPanel = new TxRxPanel();

    // The secondary panel stays hidden until updateControls decides whether a second path is
    // shown.
    secondaryPanel.setShown(false);

    setName("LinkPluginConfigView");
    protectionPanel.setName("linkProtectionPanel");
    protectionPanel.setVisible(false);

    // Names are built from getName(), so the setName call above must run first; e.g. the label
    // becomes "LinkPluginConfigViewProtectionTypeLabel".
    protectionTypeLabel.setName(getName() + "ProtectionTypeLabel");
    protectionTypeText.setName(getName() + "ProtectionTypeText");
    licenseCodeText.setName(getName() + "RfLicenseCodeText");

    // Only the suffix for now; onModelChange prefixes the path name when the loss model is valid.
    primaryLoss.label.setText(Messages.lossSuffix.join());
    primaryLoss.label.setLabelFor(primaryLoss.comboBox.getEditor());
    primaryLoss.label.setName("primaryLossLabel");
    primaryLoss.comboBox.setName("primaryLossSpinner");
    protectionTypeText.setEditable(false);
    secondaryLoss.label.setText(Messages.lossSuffix.join());
    secondaryLoss.label.setLabelFor(secondaryLoss.comboBox.getEditor());
    secondaryLoss.label.setName("secondaryLossLabel");
    secondaryLoss.comboBox.setName("secondaryLossSpinner");

    protectionTypeText.setFocusable(false);
    protectionTypeLabel.setText(LocalizedText.protectionTypeColonAlt.join() + " ");
    licenseCodeText.setEditable(false);
    licenseLabel.setText(LocalizedText.rfLicenseCode.join());
    licenseLabel.setDisplayedMnemonic('n');
    licenseLabel.setLabelFor(licenseCodeText);
    primaryPanel.titleLabel.setText(Messages.primaryTitle.join());
    secondaryPanel.titleLabel.setText(Messages.secondaryTitle.join());
    primaryPanel.linkStatusWidget.getCheckBox().setMnemonic('m');
    secondaryPanel.linkStatusWidget.getCheckBox().setMnemonic('v');

    setPanelBorder(primaryPanel, PortalLookAndFeel.createTitledBorder(Messages.settingsTitle.join()));
    setPanelBorder(secondaryPanel, PortalLookAndFeel.createTitledBorder(LocalizedText.secondarySettings.join()));

    protectionPanel.setLayout(new FormLayout());
    protectionPanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.protectionSettings.join()));
    // Labels sit in column 0 and fields in column 1 on rows 1, 3 and 5, with a 12 pixel gap
    // between them and 6 pixels below each row.
    protectionPanel.add(protectionTypeLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
    protectionPanel.add(protectionTypeText, new GridLayoutConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
    protectionPanel.add(primaryLoss.label, new GridLayoutConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
    protectionPanel.add(primaryLoss.comboBox, new GridLayoutConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    protectionPanel.add(secondaryLoss.label, new GridLayoutConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
    protectionPanel.add(secondaryLoss.comboBox, new GridLayoutConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    // The spacer at column 5 takes all extra space (weights 1.0), keeping the fields packed to the
    // left.
    protectionPanel.add(new SpacerPanel(), new GridLayoutConstraints(5, 5, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    bottomPanel.setLayout(new FormLayout());
    bottomPanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.pathSettings.join()));
    // The 200 pixel internal padding gives the column a minimum width; the weighted filler at (3,
    // 19) absorbs leftover space below the path sections.
    bottomPanel.add(new SpacerPanel(), new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 200, 0));
    bottomPanel.add(fillerPanel, new GridLayoutConstraints(3, 19, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    bottomPanel.addSection(primaryPanel.buildItems());
    bottomPanel.addSection(secondaryPanel.buildItems());

    setLayout(new BorderLayout());
    add(tabs.getComponent(), "Center");
    // A fixed starting size; the first onModelChange clears it to null so the layout computes the
    // size itself.
    primaryPanel.settingsPanel.setPreferredSize(new Dimension(300, 100));
    // The first tab is always added; the ACU and RFU tabs start with constant conditions that
    // applyCapabilities later replaces through setValues.
    new portal.ui.widgets.ItemPanel(tabs, LocalizedText.racAndRfu.join(), contentPanel);
    acuBinding = new portal.ui.widgets.ItemPanel(tabs, "ACU", acuPanels, ConstantValue.FALSE, ConstantValue.TRUE, ConstantValue.NONE);
    rfuBinding = new portal.ui.widgets.ItemPanel(tabs, Messages.rfuTabTitle.join(), rfuPanels, ConstantValue.FALSE, ConstantValue.TRUE, ConstantValue.NONE);

    graphPanel = new LinkGraphView();

    // In any mode other than expert or service, the settings, sensor, protection, status, path and
    // alarm panels are hidden and the graph stays. updateComboBox can later show a sensor panel
    // again.
    if (!wmt.common.app.AppMode.getInstance().isExpertMode() && !wmt.common.app.AppMode.getInstance().isServiceMode()) {
      primaryPanel.settingsPanel.setVisible(false);
      secondaryPanel.settingsPanel.setVisible(false);
      primaryPanel.sensorPanel.setVisible(false);
      secondaryPanel.sensorPanel.setVisible(false);
      protectionPanel.setVisible(false);
      statusPanel.setVisible(false);
      bottomPanel.setVisible(false);
      alarmPanel.getComponent().setVisible(false);
    }

    // Two stacked columns with 6 pixel spacing: path settings, sensors, protection, graph and
    // status on the left, path and alarm sections on the right.
    ManagedPanel leftPanel = new ManagedPanel(new SpacingLayout(6));
    ManagedPanel rightPanel = new ManagedPanel(new SpacingLayout(6));
    contentPanel.add(leftPanel, new wmt.common.gui.utilities.GridConstraints(0, 0).fill().alignLeft().build());
    contentPanel.add(rightPanel, new wmt.common.gui.utilities.GridConstraints(1, 0).fill().alignRight().gaps(false, true, false, false).build());

    leftPanel.add(primaryPanel.settingsPanel);
    leftPanel.add(secondaryPanel.settingsPanel);
    leftPanel.add(primaryPanel.sensorPanel);
    leftPanel.add(secondaryPanel.sensorPanel);
    leftPanel.add(protectionPanel);
    leftPanel.add(graphPanel.getPanel());
    leftPanel.add(statusPanel);
    rightPanel.add(bottomPanel);
    rightPanel.add(alarmPanel.getComponent());

    // The secondary settings panel is hidden in every mode, not only outside expert and service.
    secondaryPanel.settingsPanel.setVisible(false);
  }

  /**
   * loadState reads the results under these same three keys, so the array must keep all of them.
   */
  protected final FetchRequest[] getKeys() {
    return new FetchRequest[] { modelKey, lossKey, stateKey };
  }

  public final void loadState(StateHolder wizard) {
    wmt.common.components.ComponentMonitorInterface storedModel = (wmt.common.components.ComponentMonitorInterface) wizard.get(this.modelKey);
    wmt.common.components.FormattedDataSource storedLossModel = (wmt.common.components.FormattedDataSource) wizard.get(this.lossKey);
    TaskHandle task = (TaskHandle) wizard.get(this.stateKey);
    // The task handle is stored before the check; requireNonNull is given only the two models.
    this.context = task;
    ContextValidator.requireNonNull(storedModel, storedLossModel);
    this.model = storedModel;
    this.lossModel = storedLossModel;
    // Each path panel gets its own source from the model before refresh triggers the first update.
    this.primaryPanel.setSource(this.model.getPrimarySource());
    this.secondaryPanel.setSource(this.model.getSecondarySource());
    refresh(wizard);
  }

  protected final void updateControls() {
    boolean hasSecondary = model.hasSecondary();
    // Despite its name, this flag decides whether the secondary panel is shown.
    boolean showPrimary = hasSecondary;
    // The secondary panel is hidden when a primary path exists and the configured type (NONE while
    // the model is invalid) is not visible under the MODEL rule. For example, hasSecondary true
    // with that rule false gives false.
    if (hasSecondary && (
        (model.hasPrimary() && !wmt.common.components.VisibilityRule.MODEL.isVisibleFor(model != null && model.isModelValid() ? model.getConfiguredType() : wmt.common.framework.ProtectionType.NONE))))
      showPrimary = false;
    // Built from lastState, which is still null if onModelChange has not rescoped yet.
    Scope scope = new Scope(context.getContext(), lastState);
    HierarchyNode node;
    if (model.hasPrimary() && (node = model.getPathNode(0)) != null) {
      // When the secondary panel is hidden on a merged model, the primary panel's second scope
      // covers the whole link instead of path 0 alone.
      Scope nodeScope = !showPrimary && model.isMerged() ? scope : scope.forNode(node);
      primaryPanel.bindPublishers(scope.forNode(node), nodeScope, showPrimary);
      primaryLoss.showMenuFor(scope.forNode(node), protectionPanel);
    }
    if (hasSecondary)
      if ((node = model.getPathNode(1)) != null) {
        secondaryPanel.bindPublishers(scope.forNode(node), scope.forNode(node), true);
        secondaryLoss.showMenuFor(scope.forNode(node), protectionPanel);
      } else {
        showPrimary = false;
      }
    primaryPanel.setShown(model.hasPrimary());
    secondaryPanel.setShown(showPrimary);
  }

  /**
   * Clears the protection widgets, both path panels, the loss widgets and the status panel after
   * the base reset.
   */
  public final void reset() {
    super.reset();
    protectionGroup.reset();
    primaryPanel.clear();
    secondaryPanel.clear();
    primaryGroup.reset();
    statusPanel.reset();
  }

  public final void onModelChange(wmt.common.framework.ModelChangeNotifier notifier, wmt.common.framework.ModelEvent change) {
    // Releases the fixed size set in the constructor so the panel can grow with its content.
    primaryPanel.settingsPanel.setPreferredSize(null);
    HierarchyNode node;
    wmt.common.framework.ProtectionType status;
    // With protection active, the node is rebuilt from the protection info's three keys, the first
    // as root and the other two as its children. Otherwise the model's primary node is used, which
    // may be null.
    if ((status = model.getProtectionType()) != wmt.common.framework.ProtectionType.NONE) {
      ProtectionInfo i = lossModel.getProtectionInfo();
      node = new HierarchyNode(i.getFirstKey(), new HierarchyNode(i.getSecondKey()), new HierarchyNode(i.getThirdKey()));
    } else if ((node = model.getPrimaryNode()) == null) {
      node = null;
    }
    // Rescopes only for a non-null node that differs from lastState, or when the protection type
    // changed.
    if (node != null && (!node.equals(lastState) || status != lastMode)) {
      lastState = node;
      lastMode = status;
      Scope scope = new Scope(context.getContext(), node);
      // The graph follows the whole scope when merged, otherwise the primary or secondary node;
      // with neither path it keeps its old scope.
      if (model.isMerged())
        graphPanel.setScope(scope, status);
      else if (model.hasPrimary())
        graphPanel.setScope(scope.forNode(model.getPrimaryNode()), status);
      else if (model.hasSecondary())
        graphPanel.setScope(scope.forNode(model.getSecondaryNode()), status);
      dataPublisher = SlotProtectionManager.createManager(scope);
      primaryPanel.setScope(scope, status);
      // Combined, merged and NONE share one scope on the primary panel; any other type splits
      // scope.primary() and scope.secondary() across the two panels.
      if (Arrays.asList(new wmt.common.framework.ProtectionType[] { wmt.common.framework.ProtectionType.COMBINED, wmt.common.framework.ProtectionType.MERGED, wmt.common.framework.ProtectionType.NONE }).contains(status)) {
        primaryPanel.updateScope(scope, status);
      } else {
        primaryPanel.updateScope(scope.primary(), status);
        secondaryPanel.updateScope(scope.secondary(), status);
      }
    }
    // Model notifications refresh the UI; loss model notifications only update the loss selectors.
    if (notifier == model) {
      if (change != null) {
        String modelChange = null;
        // Each property name refreshes one section and must match the model's key exactly as
        // written. SECONDARY_PROPERTY and unknown names refresh nothing, but still reach the
        // enable step below.
        if ((modelChange = (String)change.get("ModelChange")) != null)
          if (modelChange.equals(wmt.common.components.ComponentMonitorInterface.PRIMARY_PROPERTY)) {
            updateBorders(channelState);
          } else if (modelChange.equals("ProtectionInfo")) {
            updateProtectionInfo();
          } else if (modelChange.equals("FowardPowerSensor")) {
            updateLabels(channelState);
          } else if (modelChange.equals("FadeMarginSensor")) {
            updateValues(channelState);
          } else if (modelChange.equals("ODUPresence")) {
            updateFlags(channelState);
          } else if (modelChange.equals(wmt.common.components.ComponentMonitorInterface.SECONDARY_PROPERTY)) {
          }
      } else {
        // With no event, every section is refreshed. updateFlags runs last so the enable step sees
        // fresh primaryEnabled and secondaryEnabled values.
        updateBorders(channelState);
        updateProtectionInfo();
        updateLabels(channelState);
        updateValues(channelState);
        updateFlags(channelState);
      }
      boolean modelValid = this.model.isModelValid();
      boolean primaryAvail = this.model.isPrimaryPresent();
      boolean secondaryAvail = this.model.isSecondaryPresent();
      boolean showPrimary;
      boolean showSecondary;
      // Other types enable the primary sensor when path 0 reports available, or when the model is
      // valid and path 0 is present and enabled. Combined and merged need either path present and
      // either enabled.
      if (!(status = this.model.getProtectionType()).equals(wmt.common.framework.ProtectionType.COMBINED) && !status.equals(wmt.common.framework.ProtectionType.MERGED)) {
        showPrimary = this.model.isPrimaryAvailable(0, true) ? true : modelValid && primaryAvail && this.primaryEnabled;
      } else {
        showPrimary = (modelValid && (this.primaryPresent || this.secondaryPresent) && (this.primaryEnabled || this.secondaryEnabled));
      }
      showSecondary = (modelValid && secondaryAvail && this.secondaryEnabled);
      this.protectionGroup.setValid(modelValid);
      this.primaryPanel.setSensorEnabled(showPrimary);
      this.secondaryPanel.setSensorEnabled(modelValid && secondaryAvail && this.secondaryEnabled);
      // The variable is reused to hold the secondary enable result, the same value as
      // showSecondary.
      primaryAvail = (modelValid && secondaryAvail && this.secondaryEnabled);
      this.primaryPanel.setSensorEnabled(showPrimary);
      this.secondaryPanel.setSensorEnabled(primaryAvail);
      this.primaryGroup.setValid(modelValid);
      // The status panel takes path 0 for primary and path 1 for secondary.
      this.statusPanel.setPathEnabled(showPrimary, 0);
      this.statusPanel.setPathEnabled(showSecondary, 1);
    } else if (notifier == lossModel) {
      // An invalid loss model leaves the selectors unchanged; otherwise both share one number
      // format and get their own loss models.
      if (lossModel.isModelValid()) {
        DecimalFormat format = this.lossModel.getFormat();
        this.primaryLoss.comboBox.setFormat(format);
        this.secondaryLoss.comboBox.setFormat(format);
        this.primaryLoss.comboBox.setModel(this.lossModel.getPrimaryLossModel());
        this.secondaryLoss.comboBox.setModel(this.lossModel.getSecondaryLossModel());
        status = this.lossModel.getProtectionType();
        // E.g. a type whose primary name is "Main" gives a label of "Main" followed by the loss
        // suffix.
        this.primaryLoss.label.setText(status.getPrimaryName() + Messages.lossSuffix.join());
        this.secondaryLoss.label.setText(status.getSecondaryName() + Messages.lossSuffix.join());
      }
    }
  }

  private void updateProtectionInfo() {
    wmt.common.framework.ProtectionType status = model.getProtectionType();
    // Stores presence for the combined or merged branch of onModelChange's enable step.
    primaryPresent = model.isPrimaryPresent();
    secondaryPresent = model.isSecondaryPresent();
    protectionTypeText.setText(status.getDisplayName());
    primaryPanel.titleLabel.setText(model.getPrimaryTitle(2));
    // The secondary title is only updated when the last rescoped node supports a secondary path.
    if (lastState != null && lastState.getFeatures().supportsSecondary()) {
      String text = model.getSecondaryTitle(2);
      secondaryPanel.titleLabel.setText(text);
    }
    boolean showProtection = false;
    // Shown only when lastState exists and supports protection, and only in expert or service
    // mode; a null lastState keeps the panel hidden.
    if (!(lastState == null ? false : lastState.getFeatures().supportsProtection()))
      showProtection = false;
    else if (wmt.common.app.AppMode.getInstance().isExpertMode() || wmt.common.app.AppMode.getInstance().isServiceMode())
      showProtection = true;
    this.protectionPanel.setVisible(showProtection);
  }

  /**
   * Passes the active state to every group and panel that tracks it.
   */
  protected final void setActive(boolean active) {
    super.setActive(active);
    protectionGroup.setActive(active);
    primaryPanel.setActive(active);
    secondaryPanel.setActive(active);
    primaryGroup.setActive(active);
    statusPanel.setActive(active);
  }

  private boolean checkPrimarySensor(ContextKey key, boolean flag) {
    // The assertion only runs with assertions enabled; an invalid model always reports the path as
    // unavailable.
    assert model != null;
    if (model.isModelValid())
      return model.isPrimaryAvailable(key.getCount(), flag);
    return false;
  }

  private boolean checkSecondarySensor(ContextKey key, boolean flag) {
    assert model != null;
    if (model.isModelValid())
      return model.isSecondaryAvailable(key.getCount(), flag);
    return false;
  }

  private void updateLabels(ContextKey key) {
    if (checkPrimarySensor(key, true)) {
      // The same forward power text goes to both the detail field and the summary field.
      String text = model.getForwardPower(0);
      primaryPanel.forwardPowerField.setText(text);
      primaryPanel.forwardPowerSummary.setText(text);
    }
    if (checkSecondarySensor(key, true)) {
      String text = model.getForwardPower(1);
      secondaryPanel.forwardPowerField.setText(text);
      secondaryPanel.forwardPowerSummary.setText(text);
    }
  }

  private void updateValues(ContextKey key) {
    // Fade margin is only refreshed for available paths; unavailable ones keep their last text.
    if (checkPrimarySensor(key, true))
      primaryPanel.fadeMarginField.setText(model.getFadeMargin(0));
    if (checkSecondarySensor(key, true))
      secondaryPanel.fadeMarginField.setText(model.getFadeMargin(1));
  }

  private void updateBorders(ContextKey key) {
    // The primary sensor title is the same whether or not the path is available; only the mode
    // widgets depend on availability.
    primaryPanel.settingsPanel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.settingsTitle.join()));
    if (checkPrimarySensor(key, true)) {
      updateComboBox(primaryPanel, 0);
      primaryPanel.sensorPanel.setBorder(PortalLookAndFeel.createTitledBorder(model.getPrimaryTitle(4) + " " + Messages.sensorSuffix.join()));
    } else {
      primaryPanel.sensorPanel.setBorder(PortalLookAndFeel.createTitledBorder(model.getPrimaryTitle(4) + " " + Messages.sensorSuffix.join()));
    }
    // With no configured protection the secondary sensor panel is hidden; otherwise it is
    // refreshed only when the secondary path is available.
    if (model.getConfiguredType().equals(wmt.common.framework.ProtectionType.NONE)) {
      secondaryPanel.sensorPanel.setVisible(false);
    } else if (checkSecondarySensor(key, true)) {
      updateComboBox(secondaryPanel, 1);
      secondaryPanel.sensorPanel.setBorder(PortalLookAndFeel.createTitledBorder(model.getSecondaryTitle(4) + " " + Messages.sensorSuffix.join()));
    }
  }

  private void updateComboBox(LinkPluginConfigView linkPanel, int index) {
    JComboBox combo = linkPanel.modeCombo;
    ComboBoxModel comboModel = model.getModeModel(index);
    // The model is replaced only when the instance differs, so repeat refreshes keep the current
    // selection.
    if(combo.getModel() != comboModel) {
      combo.setModel(comboModel);
    }
    unnamed.ValidatedCellRenderer.setToolTip(combo, combo.getSelectedItem());
    boolean hasData = model.hasDetails(index);
    boolean optionK = wmt.common.app.AppOptions.isOptionK();
    // The mode combo and its label show only with more than one mode; with one mode only the text
    // area shows it.
    boolean multi = model.getModeModel(index).getSize() > 1;
    // Visible with option K or when the path has details, even where the constructor hid it
    // outside expert and service mode.
    linkPanel.sensorPanel.setVisible(optionK || hasData);
    linkPanel.modeCombo.setVisible(multi);
    linkPanel.modeLabel.setVisible(multi);
    setAreaText(linkPanel.modeText, new PortMode[] { model.getMode(index) });
    linkPanel.detailsLabel.setVisible(hasData);
    setAreaText(linkPanel.detailsText, model.getDetails(index));
  }

  private static void setAreaText(JTextArea area, PortMode[] ps) {
    // Joins item texts with newlines and no trailing one, e.g. two items "A" and "B" give "A\nB".
    // An empty array shows the empty text message.
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < ps.length; i++) {
      buffer.append(ps[i].getText());
      if (i < ps.length - 1)
        buffer.append("\n");
    }
    area.setText((ps.length == 0) ? Messages.emptyText.join() : buffer.toString());
  }

  private void updateFlags(ContextKey key) {
    // Passes false where the other checks pass true. An unavailable primary clears primaryEnabled,
    // but an unavailable secondary keeps secondaryEnabled's previous value.
    if (checkPrimarySensor(key, false)) {
      primaryEnabled = model.isOduPresent(0);
    } else {
      primaryEnabled = false;
    }
    if (checkSecondarySensor(key, false)) {
      secondaryEnabled = model.isOduPresent(1);
    }
  }

  private static void setPanelBorder(LinkPluginConfigView linkPanel, Border border) {
    linkPanel.settingsPanel.setBorder(border);
  }

  private static portal.publishers.ValueSource2 buildRfuPublisher(Scope scope) {
    // Collects the unit's context ids plus its own id; grouped ids contribute their group,
    // standalone ids themselves, and others are skipped.
    Set set = new HashSet();
    Collection collection = scope.getUnit().getContextIds();
    collection.add(scope.getUnit().getContextId());
    Iterator iterator = collection.iterator();
    while (iterator.hasNext()) {
      wmt.common.framework.ContextId id = (wmt.common.framework.ContextId)iterator.next();
      if (id.isGrouped()) {
        // The HashSet drops any entry equal to one already added, so each group adds at most one
        // publisher.
        set.add(id.getGroup());
        continue;
      }
      if (id.isStandalone())
        set.add(id);
    }
    // Each id gets a unit state publisher that falls back to false without a value, and all of
    // them are combined into one condition.
    portal.publishers.ValueSource2[] dds = new portal.publishers.ValueSource2[set.size()];
    int i = 0;
    Iterator<wmt.common.framework.ContextId> iterator1 = set.iterator();
    while (iterator1.hasNext()) {
      wmt.common.framework.ContextId id = iterator1.next();
      dds[i] = new FilteredPublisher(scope.forContext(id).publisher(syviza.definition.MibDefinitions.unitState), unnamed.CalendarFormatter.toBoolean(false));
      i = i + 1;
    }
    return unnamed.ConditionHelper.combine(dds);
  }

  public static portal.publishers.ValueSource2 buildAcuPublisher(Scope scope) {
    // Combines the ACU status with the negated test "peer polarity equals NONE"; a missing
    // polarity defaults to NONE.
    portal.publishers.ValueSource2 acuStatus = IntEquality.of(scope.publisher(syviza.definition.MibDefinitions.acuStatus));
    FilteredPublisher polarity = new FilteredPublisher(scope.getPeer().queryWithRule(syviza.definition.MibDefinitions.peerPolarity, PeerPolarity.TYPE), PeerPolarity.NONE);
    return unnamed.ConditionHelper.combine(BooleanInverter.inverted(EqualityFunction.combinePair(PeerPolarity.NONE, polarity)), acuStatus);
  }

  public static portal.publishers.ValueSource2 buildLossPublisher(Scope scope) {
    return new portal.publishers.ConvertedValue(scope.publisher(syviza.definition.MibDefinitions.lossMode), new IntEquality(1, 0));
  }

  /**
   * Whether the scope's RF unit supports muting when offline: true while it reports its
   * MUTE_OFFLINE setting.
   */
  static portal.publishers.ValueSource2 buildMuteOfflinePublisher(Scope scope) {
    // Reads the first MUTE_OFFLINE value through the scope's wrapper.
    portal.publishers.ValueSource2 muteOffline = scope.withWrapper().queryFirst(syviza.definition.MibDefinitions.MUTE_OFFLINE);
    // The evaluator ignores its arguments and reads the same source directly.
    return new portal.publishers.FunctionPublisher(muteOffline, new ValuePresent(muteOffline));
  }

  /**
   * The value of a range evaluator for one channel role. The protection role, shown in single
   * mode, evaluates the whole scope; the primary and secondary roles evaluate their own path, as
   * the dual mode spinners show them.
   */
  final portal.publishers.ValueSource2 evaluateRange(Scope scope, ChannelRole role, unnamed.ValueEvaluator evaluator) {
    if (role == ChannelRole.prot) {
      return (portal.publishers.ValueSource2) evaluator.evaluate(scope);
    }
    // For the primary and secondary roles, the boolean selects path 0 (primary) or the other path.
    return unnamed.ListenablePublisher.create(scope, role == ChannelRole.primary, evaluator);
  }

  /**
   * Keeps the capabilities of the link being shown, and its scope, in place of the last ones.
   */
  final void registerCapabilities(unnamed.CapabilityMatch match, Scope scope) {
    capabilities = match;
    capabilityScope = scope;
  }

  /**
   * Builds the ACU and RFU tabs for the units of the link's scope, once its capabilities are kept.
   */
  final void applyCapabilities(unnamed.CapabilityMatch match, Scope scope) {
    // The capabilities are stored before the tabs are rebuilt for the same scope.
    registerCapabilities(match, scope);
    UpdateSource source = new UpdateSource(scope);
    updateAcuTab(this, source, scope);
    updateRfuTab(this, source, scope);
  }

  /** Whether a source holds a value. */
  private static final class ValuePresent implements portal.publishers.Evaluator2 {
    private final portal.publishers.ValueSource2 source;

    ValuePresent(portal.publishers.ValueSource2 source) {
      this.source = source;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] sources) {
      // hasValue is checked first, so getValue is only read when a value exists.
      return Boolean.valueOf(source.hasValue() && source.getValue() != null);
    }
  }

  /**
   * The tab's visibility conditions come from the ACU status publisher built for the same scope.
   */
  static void updateAcuTab(LinkPluginConfigView2 view, UpdateSource source, Scope scope) {
    // Replaces the tab's visibility values, then rebuilds one ACU status panel per child scope.
    view.acuBinding.setValues(buildAcuPublisher(scope), ConstantValue.TRUE, ConstantValue.NONE);
    view.acuPanels.removeAll();
    Scope[] children = scope.children();
    for (int i = 0; i < children.length; i++) {
      Scope child = children[i];
      JPanel panel = new AcuStatusPanel(child).getPanel();
      // Only with several children is each panel framed and titled with "RFU" plus its unit
      // number, e.g. number 2 gives "RFU2".
      if (children.length > 1) {
        JPanel unitPanel = PanelFactory.createPanel();
        wmt.common.framework.ContextId id = child.getUnit().getContextId();
        unitPanel.setBorder(PortalLookAndFeel.createTitledBorder("RFU" + id.getNumber()));
        unitPanel.add(panel);
        view.acuPanels.add(unitPanel);
      } else {
        view.acuPanels.add(panel);
      }
    }
    // The tab may already be showing, so the new children need a layout pass.
    view.acuPanels.revalidate();
  }

  static void updateRfuTab(LinkPluginConfigView2 view, UpdateSource source, Scope scope) {
    // Mirrors updateAcuTab, with visibility taken from the combined unit state condition and
    // titles from the plain Swing titled border.
    view.rfuBinding.setValues(buildRfuPublisher(scope), ConstantValue.TRUE, ConstantValue.NONE);
    view.rfuPanels.removeAll();
    Scope[] children = scope.children();
    for (int i = 0; i < children.length; i++) {
      Scope child = children[i];
      JPanel panel = new RfuStatusPanel(child).getPanel();
      if (children.length > 1) {
        JPanel unitPanel = PanelFactory.createPanel();
        wmt.common.framework.ContextId id = child.getUnit().getContextId();
        unitPanel.setBorder(BorderFactory.createTitledBorder("RFU" + id.getNumber()));
        unitPanel.add(panel);
        view.rfuPanels.add(unitPanel);
      } else {
        view.rfuPanels.add(panel);
      }
    }
    view.rfuPanels.revalidate();
  }

  static portal.publishers.ValueSource2 selectPublisher(LinkPluginConfigView2 view, Scope scope, PathType path, ScopeFunction function) {
    // The protection path applies the function to the whole scope; others get a per-path loss
    // publisher, with primary selecting the first path.
    if (path == PathType.prot) {
      return (portal.publishers.ValueSource2) function.apply(scope);
    }
    return LossPublishers.forPath(scope, path == PathType.primary, function);
  }

  static boolean isBelowThreshold(syviza.definition.ModulationType value, wmt.common.framework.LinkConfig unit,
      portal.publishers.ValueSource2 source, IntHolder threshold, syviza.definition.ModulationType reference) {
    BigDecimal decimal;
    // True only for a non-null computed value strictly below the threshold; e.g. a value equal to
    // the threshold gives false, and a null result gives false.
    if ((decimal = ThresholdCalculator.compute(value, unit, source, reference)) != null && decimal.compareTo(threshold.bigDecimalValue()) < 0) {
      return true;
    }
    return false;
  }
}
