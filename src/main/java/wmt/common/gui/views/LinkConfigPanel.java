/*
 * Builds and drives a Swing configuration panel for an Ethernet link. It holds two channel spinner
 * rows with checkboxes, a failure-detection profile combo, option checkboxes, a parameters tab and
 * a settings tab that can come and go. The constructor only lays out components and leaves the
 * whole enablementGroup disabled. bindModels must then take four models, a task handle and a model
 * node from the context, wire every widget to publishers derived from one Scope, and end with
 * completeBinding. After that, onModelChanged reacts to whichever model fired by toggling
 * enablement, visibility and values, while user edits to the option checkboxes and the profile
 * combo flow back into the options model through one shared ActionListener.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IntEquality;
import portal.publishers.SwitchPublisher;

import unnamed.RatePanel;
import unnamed.BooleanInverter;
import unnamed.LocalizedText;
import unnamed.IntHolder;
import unnamed.FormLayout;
import unnamed.ModelBoundPanel;
import unnamed.LocalizedStrings;
import unnamed.HierarchyNode;
import unnamed.ScopeSummaryPanel;
import wmt.common.framework.ProtectionMode;
import unnamed.ContextValidator;
import unnamed.ContextEditor;
import unnamed.ProtocolPublishers;
import unnamed.SpacerPanel;
import unnamed.ParameterTable;
import unnamed.MainMenuPanel;
import unnamed.ModelId;
import unnamed.GridLayoutConstraints;
import unnamed.ObjectBinding;
import unnamed.TimerIntervalPanel;
import unnamed.LogicalAnd;
import unnamed.PublisherSource;
import unnamed.SensorPublisherSet;
import unnamed.VlanChooser;
import unnamed.EmptyTypeInfo;
import unnamed.SearchableComboBox;
import unnamed.ModeSelectionPanel;
import unnamed.VcCapacityPanel;
import unnamed.Scope;
import unnamed.CommonKeys;
import unnamed.FailureDetection;
import unnamed.PanelProvider;
import unnamed.SensorPublisher;
import unnamed.FetchRequest;
import unnamed.TaskHandle;
import unnamed.PanelFactory;
import unnamed.Messages;
import unnamed.RatePanel;
import unnamed.SettingsPanel10;
import unnamed.HtmlStrings;
import unnamed.Mapping;
import unnamed.ScopeAdapter;
import unnamed.EqualityFunction;
import unnamed.SynchChannels;
import unnamed.ProtectionMode2;
import unnamed.ValidityGroup;
import unnamed.ModulationPublishers;
import unnamed.ChannelPanel3;
import unnamed.BigDecimalSpinner;
import unnamed.MnemonicManager;
import unnamed.CharacterCache;
import unnamed.StateHolder;

import wmt.common.gui.utilities.GridConstraints;

import syviza.definition.MibDefinitions;

public final class LinkConfigPanel extends ModelBoundPanel implements PanelProvider {
  /**
   * Null until bindModels assigns it. onModelChanged dereferences linkModel, portModel and
   * optionsModel without null checks, so no change notification may reach this panel before
   * bindModels has set all of them.
   */
  private wmt.common.components.EthernetLinkModel linkModel = null;
  private wmt.common.components.SelectionSource portModel = null;
  /**
   * Package-private because the static handleAction writes user changes into it through the panel
   * reference it receives.
   */
  wmt.common.components.ToggleModelInterface optionsModel = null;
  private wmt.common.components.ModelSource sessionModel = null;
  private VcCapacityPanel capacityPanel;
  private RatePanel bandwidthPanel;
  /**
   * Collects every component whose enabled state follows model validity. The constructor registers
   * them and disables the group. onModelChanged enables it only when the link, port and options
   * models are all valid, updateFieldStates overrides the two channel checkboxes, and setEditable
   * drives the group's visibility.
   */
  private final ValidityGroup enablementGroup = new ValidityGroup();
  private static final FetchRequest linkKey;
  private static final FetchRequest portKey;
  private static final FetchRequest optionsKey;
  private static final FetchRequest sessionKey;
  /**
   * Lists exactly the six context entries that bindModels fetches: the four model keys declared
   * above plus CommonKeys.modelNode and CommonKeys.taskHandle.
   */
  private static final FetchRequest[] modelKeys;
  protected static final String title;
  private static final EmptyTypeInfo noOpHandler;
  /**
   * Base mnemonic manager. The constructor first reserves digit mnemonics on it, then binds label
   * and checkbox mnemonics directly. Further managers derived from it serve the profile label, the
   * capacity panel help and, in bindModels, the mode selection panel.
   */
  private final MnemonicManager gridLayout = new MnemonicManager();
  private final JLabel labelOne = new JLabel();
  private final JLabel labelTwo = new JLabel();
  private final portal.ui.widgets.SpinnerFieldWidget firstSpinner = new portal.ui.widgets.SpinnerFieldWidget();
  private final portal.ui.widgets.SpinnerFieldWidget secondSpinner = new portal.ui.widgets.SpinnerFieldWidget();
  /**
   * Two channel checkboxes, index-aligned with the two spinner rows. bindModels binds entry i to
   * modulation publisher i, and updateFieldStates decides from the selected profile whether they
   * can be used.
   */
  final portal.ui.widgets.CheckBoxField[] fields = { new portal.ui.widgets.CheckBoxField(Messages.channelFieldLabel.format(new String[0]), ""), new portal.ui.widgets.CheckBoxField(Messages.channelFieldLabel.format(new String[0]), "") };
  private final JPanel fieldsPanel = new JPanel(new BorderLayout());
  private final portal.ui.widgets.ShowingBinder listWidget = new portal.ui.widgets.ShowingBinder();
  private final JLabel bandwidthLabel = new JLabel();
  private final MainMenuPanel paramTable = new MainMenuPanel();
  private final SettingsPanel10 tabContent = new SettingsPanel10(false);
  private final ManagedPanel busPanel = new ManagedPanel();
  private final JLabel titleLabel = new JLabel();
  private final JLabel valueLabel = new JLabel();
  private final JLabel hintLabel = new JLabel(LocalizedText.busDataLabel.format(new String[0]));
  private final BigDecimalSpinner dataTable = new BigDecimalSpinner();
  private final JLabel profileLabel = new JLabel(LocalizedText.failureDetectionLabel.format(new String[0]));
  final SearchableComboBox profileCombo = new SearchableComboBox();
  private final JLabel zeroCapacityLabel = new JLabel();
  private final JLabel incompatibleLabel = new JLabel();
  private final portal.ui.widgets.SpinnerFieldWidget sizeSpinner = new portal.ui.widgets.SpinnerFieldWidget(Messages.sizeLabel, CharacterCache.valueOf('z'), 0);
  private final portal.ui.widgets.SpinnerFieldWidget metricSpinner = new portal.ui.widgets.SpinnerFieldWidget(Messages.metricLabel, CharacterCache.valueOf('m'), 0);
  final JCheckBox flowControlBox = new JCheckBox();
  final JCheckBox addressLearningBox = new JCheckBox();
  final JCheckBox linkStatusBox = new JCheckBox();
  private final ManagedPanel optionsPanel = new ManagedPanel();
  /**
   * A single shared instance, so detachListeners removes exactly what attachListeners added;
   * removeActionListener matches listeners by identity.
   */
  private final ActionListener actionListener;
  private final JPanel gridPanel = new JPanel();
  private final portal.ui.widgets.LabelWidget firstExtra = new portal.ui.widgets.LabelWidget();
  private final portal.ui.widgets.LabelWidget secondExtra = new portal.ui.widgets.LabelWidget();
  private final ManagedPanel tablePanel = new ManagedPanel(new BorderLayout());
  private final ManagedPanel statsPanel = new ManagedPanel(new BorderLayout());
  private final ManagedPanel footerPanel = new ManagedPanel(new FormLayout());
  private final JPanel extraPanel = new JPanel();
  private final unnamed.ValidatedCellRenderer updater = new unnamed.ValidatedCellRenderer();
  private final ManagedPanel settingsPanel = new ManagedPanel();
  JTabbedPane tabs;
  JPanel centerPanel;
  private final portal.ui.widgets.ShowingBinder mainWidget;
  JPanel flowPanel;
  private TimerIntervalPanel statusDisplay;
  private final portal.ui.widgets.ShowingBinder channelListWidget;
  private final portal.ui.widgets.CheckBoxField packetBufferField;
  private portal.ui.widgets.HierarchyWatcher bufferWidget;
  private final ContextEditor controller;
  private portal.ui.widgets.HierarchyWatcher routeWidget;
  private portal.ui.widgets.HierarchyWatcher pathWidget;
  private portal.ui.widgets.HierarchyWatcher statusWidget;
  private final JLabel infoLabel;
  private final JLabel iconLabel;
  private final portal.ui.widgets.HierarchyWatcher dataWidget;

  public static JLabel createLabel(final boolean singleLine) {
    String s = LocalizedText.changingChannelsPacketBuffer.format(new String[0]);
    if (singleLine) {
      // replaceAll takes a regular expression, but "<br>" contains no metacharacters, so each
      // literal tag becomes one space. With singleLine false, as for the constructor's infoLabel,
      // the HTML line breaks are kept.
      s = s.replaceAll("<br>", " ");
    }
    // The warning icon and text sit at the leading edge.
    return new JLabel(s, wmt.common.gui.utilities.Icons.warning.getIcon(), SwingConstants.LEFT);
  }
  
  /**
   * Builds the full component tree without touching any model, so nothing shows data until
   * bindModels runs. initGridRows is called before any mnemonic is bound on gridLayout. The action
   * listener is created here but is not registered with any component.
   */
  public LinkConfigPanel() {
    super();
    this.tabs = new JTabbedPane();
    this.centerPanel = new JPanel(new BorderLayout());
    this.mainWidget = new portal.ui.widgets.ShowingBinder();
    this.flowPanel = new JPanel(new FlowLayout());
    this.channelListWidget = new portal.ui.widgets.ShowingBinder();
    this.packetBufferField = new portal.ui.widgets.CheckBoxField("Extended Packet Buffer", "<html>Enables a larger packet buffer for transport<br>channels. This improves handling of traffic<br>bursts but may affect latency and QOS.</html>");
    this.bufferWidget = new portal.ui.widgets.HierarchyWatcher();
    this.controller = new ContextEditor();
    this.routeWidget = new portal.ui.widgets.HierarchyWatcher();
    this.pathWidget = new portal.ui.widgets.HierarchyWatcher();
    this.statusWidget = new portal.ui.widgets.HierarchyWatcher();
    this.infoLabel = createLabel(false);
    this.iconLabel = new JLabel(Messages.packetBufferHint.format(new String[0]), wmt.common.gui.utilities.Icons.warning.getIcon(), SwingConstants.LEFT);
    this.dataWidget = new portal.ui.widgets.HierarchyWatcher();
    // Must precede the bindLabel and bindCheckBox calls below so that the digit reservations are
    // already in place on gridLayout.
    this.initGridRows();
    this.capacityPanel = new VcCapacityPanel();
    this.bandwidthPanel = new RatePanel();
    this.enablementGroup.addComponent(this.fields[0].getComponent());
    this.enablementGroup.addComponent(this.fields[1].getComponent());
    this.enablementGroup.addComponent(this.flowControlBox);
    this.enablementGroup.addComponent(this.addressLearningBox);
    this.enablementGroup.addComponent(this.linkStatusBox);
    this.enablementGroup.addComponent(this.updater);
    this.enablementGroup.addComponent(this.tablePanel);
    this.enablementGroup.addComponent(this.statsPanel);
    this.enablementGroup.addComponent(this.labelOne);
    this.enablementGroup.addComponent(this.labelTwo);
    this.enablementGroup.addComponent(this.bandwidthLabel);
    this.enablementGroup.addComponent(this.busPanel);
    this.enablementGroup.addComponent(this.profileLabel);
    this.enablementGroup.addComponent(this.profileCombo);
    this.enablementGroup.addComponent(this.footerPanel);
    this.enablementGroup.addComponent(this.zeroCapacityLabel);
    this.enablementGroup.addComponent(this.incompatibleLabel);
    this.enablementGroup.addComponent(this.capacityPanel.getComponent());
    this.enablementGroup.addComponent(this.bandwidthPanel.getComponent());
    this.enablementGroup.addComponent(this.optionsPanel);
    // Starts every registered component disabled. In this class only onModelChanged enables the
    // group, and only once the link, port and options models all report valid.
    this.enablementGroup.setEnabled(false);
    // The metric label and spinner start hidden. In bindModels, dataWidget watches the
    // metricVisible flag together with these two components.
    this.metricSpinner.getComponent().setVisible(false);
    this.metricSpinner.getLabel().setVisible(false);
    this.labelOne.setText(Messages.firstChannelLabel.format(new String[0]));
    this.labelOne.setLabelFor(this.firstSpinner.getSpinner().getEditor().getComponent(0));
    this.gridLayout.bindLabel(this.labelOne, KeyEvent.VK_N);
    this.labelTwo.setText(Messages.secondChannelLabel.format(new String[0]));
    this.labelTwo.setLabelFor(this.secondSpinner.getSpinner().getEditor().getComponent(0));
    this.gridLayout.bindLabel(this.labelTwo, KeyEvent.VK_L);
    this.bandwidthLabel.setText(Messages.bandwidthLabel.format(new String[0]));
    this.bandwidthLabel.setLabelFor(this.paramTable.getComponent());
    this.gridLayout.bindLabel(this.bandwidthLabel, KeyEvent.VK_P);
    this.flowControlBox.setText(Messages.flowControl.format(new String[0]));
    this.gridLayout.bindCheckBox(this.flowControlBox, 87, true);
    this.flowControlBox.setName("flowControlCheck");
    this.addressLearningBox.setText(Messages.addressLearning.format(new String[0]));
    this.gridLayout.bindCheckBox(this.addressLearningBox, 71, true);
    this.addressLearningBox.setName("addressLearningCheck");
    this.linkStatusBox.setText(Messages.linkStatusPropagation.format(new String[0]));
    this.gridLayout.bindCheckBox(this.linkStatusBox, 107, true);
    this.linkStatusBox.setName("linkStatusPropCheck");
    // Hidden until the options-model branch of onModelChanged finds the model editable.
    this.linkStatusBox.setVisible(false);
    // Both warning labels start hidden. The link-model branch of onModelChanged shows this one
    // when capacity is exactly 0. It shows the incompatibility label, with text built from the bus
    // configuration name, when the link is not compatible.
    this.zeroCapacityLabel.setVisible(false);
    this.zeroCapacityLabel.setIcon(wmt.common.gui.utilities.Icons.warning.getIcon(this, false));
    this.zeroCapacityLabel.setText(Messages.zeroCapacityWarning.format(new String[0]));
    this.zeroCapacityLabel.setName("zeroCapacityWarningLabel");
    this.incompatibleLabel.setVisible(false);
    this.incompatibleLabel.setIcon(wmt.common.gui.utilities.Icons.warning.getIcon(this, false));
    this.incompatibleLabel.setName("incompatibleBusConfiguationLabel");
    this.titleLabel.setText(LocalizedText.priorityColon.format(new String[0]));
    // The combo offers only these three profiles. handleAction casts the selected item straight
    // back to FailureDetection, so every entry placed in this model must be of that type.
    this.profileCombo.setModel(new DefaultComboBoxModel<FailureDetection>(new FailureDetection[] { FailureDetection.NO_DETECTION, FailureDetection.RAPID_DETECTION, FailureDetection.RAPID_DETECTION_PROTECTED }));
    this.profileLabel.setLabelFor(this.profileCombo);
    new MnemonicManager(this.gridLayout).bindLabel(this.profileLabel, KeyEvent.VK_R);
    this.capacityPanel.getComponent().setVisible(false);
    this.capacityPanel.bindHelp(new MnemonicManager(this.gridLayout));
    new MnemonicManager(this.gridLayout);
    // An HTML tooltip held in a single table cell 240 pixels wide, so the long text wraps. The
    // display name of NO_DETECTION is quoted between the intro text and the closing texts.
    final String text = HtmlStrings.format(new StringBuffer().append("<html><table><tr><td width=\"240\">").append(LocalizedText.profileTooltipIntro.format(new String[0])).append(" ").append("'").append(FailureDetection.NO_DETECTION.getDisplayName()).append(Messages.profileTooltipMiddle.format(new String[0])).append(LocalizedText.profileTooltipEnd.format(new String[0])).append("</td>").append("</tr></table></html>").toString());
    this.profileCombo.setToolTipText(text);
    // A two-by-two form: the title label and value label sit in the top row, and the hint label
    // and dataTable sit below them. The session branch of onModelChanged fills valueLabel and
    // dataTable.
    this.busPanel.setLayout(new FormLayout());
    this.busPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Messages.busPanelTitle.format(new String[0])), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
    this.busPanel.setSize(200, 200);
    this.busPanel.add(this.titleLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 3, 3), 0, 0));
    this.busPanel.add(this.valueLabel, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 3, 3, 6), 0, 0));
    this.busPanel.add(this.hintLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(3, 6, 6, 3), 0, 0));
    this.busPanel.add(this.dataTable, new GridLayoutConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(3, 3, 6, 6), 0, 0));
    this.settingsPanel.setLayout(new FormLayout());
    // tabContent fills the top of the settings tab and busPanel sits below it; tabContent receives
    // the scope in bindModels.
    this.settingsPanel.add(this.tabContent.getComponent(), new GridConstraints(0, 0, (byte) 0).span(2, 2).fillBoth().build());
    this.settingsPanel.add(this.busPanel, new GridConstraints(2, 0, (byte) 0).build());
    this.tabs.setBorder(BorderFactory.createEmptyBorder());
    this.tabs.addTab(Messages.parametersTab.format(new String[0]), this.paramTable.getComponent());
    // The settings tab sits at index 1. The session branch of onModelChanged removes it when the
    // session is disabled and reinserts it at that same index when the session is enabled.
    this.tabs.addTab(LocalizedText.rwprSetting.format(new String[0]), this.settingsPanel);
    this.gridPanel.setLayout(new FormLayout());
    this.gridPanel.add(this.incompatibleLabel, new GridLayoutConstraints(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 12, 0), 0, 0));
    this.gridPanel.setBorder(BorderFactory.createTitledBorder(LocalizedText.channelsTitle.format(new String[0])));
    this.gridPanel.add(this.fields[1].getComponent());
    // addRow places one row and returns y + 2. The first row goes at 1 and returns 3, the second
    // goes at 3 and returns 5. zeroCapacityLabel therefore lands at 5, infoLabel at 6 and
    // extraPanel at 7, all below the incompatibility label placed at 0.
    int y = this.addRow(1, this.labelOne, this.firstSpinner, this.firstExtra, this.fields[0].getComponent());
    y = this.addRow(y, this.labelTwo, this.secondSpinner, this.secondExtra, this.fields[1].getComponent());
    this.gridPanel.add(this.zeroCapacityLabel, new GridLayoutConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 12, 0), 0, 0));
    this.gridPanel.add(this.infoLabel, new GridLayoutConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 12, 0), 0, 0));
    this.gridPanel.add(this.extraPanel, new GridLayoutConstraints(3, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 140, 0));
    this.footerPanel.add(this.profileLabel, new GridConstraints(0, 0, (byte) 0).anchorWest().build());
    this.footerPanel.add(this.profileCombo, new GridConstraints(0, 1, (byte) 0).insets(0, 12, 0, 6).build());
    // The options panel holds the flow control, address learning, size and link status controls on
    // row 1. Row 2 holds flowPanel, which bindModels fills with the status timer, and the metric
    // pair. Row 3 holds the packet buffer group.
    this.optionsPanel.setLayout(new FormLayout());
    this.optionsPanel.add(this.sizeSpinner.getLabel(), new GridLayoutConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 12), 0, 0));
    this.optionsPanel.add(this.sizeSpinner.getComponent(), new GridLayoutConstraints(5, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 12), 0, 0));
    this.optionsPanel.add(this.flowControlBox, new GridLayoutConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 24), 0, 0));
    this.optionsPanel.add(this.addressLearningBox, new GridLayoutConstraints(2, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 24), 0, 0));
    this.optionsPanel.add(this.linkStatusBox, new GridLayoutConstraints(6, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 24), 0, 0));
    this.optionsPanel.add(this.flowPanel, new GridLayoutConstraints(0, 2, 7, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 4, 0, 0), 0, 0));
    this.optionsPanel.add(this.metricSpinner.getLabel(), new GridLayoutConstraints(4, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 12), 0, 0));
    this.optionsPanel.add(this.metricSpinner.getComponent(), new GridLayoutConstraints(5, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 12), 0, 0));
    // The packet buffer checkbox sits on the west with its warning icon label beside it. In
    // bindModels, routeWidget watches the checkbox and pathWidget watches the icon label.
    final JPanel borderPanel = PanelFactory.createBorderPanel();
    borderPanel.add(this.packetBufferField.getComponent(), "West");
    borderPanel.add(this.iconLabel);
    this.optionsPanel.add(borderPanel, new GridLayoutConstraints(0, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
    // The left column stacks the mode table panel and the channel grid. The right column holds the
    // capacity, bandwidth and stats panels with the profile footer. The bandwidth label, parameter
    // tabs and options panel run across the full width below.
    this.setLayout(new FormLayout());
    this.add(this.tablePanel, new GridLayoutConstraints(0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 12), 0, 0));
    this.add(this.gridPanel, new GridLayoutConstraints(0, 2, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 12), 0, 0));
    // The capacity and bandwidth panels are added with identical constraints. The port-model
    // branch of onModelChanged sets each one's visibility from the port model's root.
    this.add(this.capacityPanel.getComponent(), new GridConstraints(2, 0, (byte) 0).spanRows().fillHorizontal().anchorNorth().insets(0, 0, 6, 12).weightX().build());
    this.add(this.bandwidthPanel.getComponent(), new GridConstraints(2, 0, (byte) 0).spanRows().fillHorizontal().anchorNorth().insets(0, 0, 6, 12).weightX().build());
    this.add(this.statsPanel, new GridLayoutConstraints(2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
    this.add(this.footerPanel, new GridLayoutConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
    this.add(this.bandwidthLabel, new GridLayoutConstraints(0, 8, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    this.add(this.tabs, new GridLayoutConstraints(0, 9, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));
    this.add(this.optionsPanel, new GridLayoutConstraints(0, 11, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(new SpacerPanel(), new GridLayoutConstraints(0, 11, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Created only after the layout is built. No component receives it until attachListeners runs.
    this.actionListener = new ActionForwardListener(this);
    // The renderer falls back to the default icon for any module type that has no specific icon;
    // ModuleType.NONE gets its own icon.
    this.updater.setDefaultIcon(wmt.common.gui.utilities.Icons.defaultIcon.getIcon(this, false));
    this.updater.putIcon(wmt.common.framework.ModuleType.NONE, wmt.common.gui.utilities.Icons.noModuleIcon.getIcon(this, false));
  }
  
  /**
   * Returns the shared static array of six keys that bindModels expects to find in its context.
   */
  protected final FetchRequest[] getKeys() {
    return LinkConfigPanel.modelKeys;
  }
  
  /**
   * Pulls the models and services out of the context and derives one Scope from the task's
   * publisher source and the resolved hierarchy node. It binds every widget and watcher to
   * publishers from that scope and stores the models for onModelChanged. Calling it again replaces
   * the dynamic child panels instead of stacking them, because each container is cleared before it
   * is refilled.
   */
  public final void bindModels(final StateHolder context) {
    final wmt.common.components.EthernetLinkModel periodBounds = (wmt.common.components.EthernetLinkModel)context.get(LinkConfigPanel.linkKey);
    final wmt.common.components.SelectionSource selectionSource = (wmt.common.components.SelectionSource)context.get(LinkConfigPanel.portKey);
    final wmt.common.components.ToggleModelInterface toggleModelInterface = (wmt.common.components.ToggleModelInterface)context.get(LinkConfigPanel.optionsKey);
    final wmt.common.components.ModelSource modelSource = (wmt.common.components.ModelSource)context.get(LinkConfigPanel.sessionKey);
    final TaskHandle taskHandle = (TaskHandle)context.get(CommonKeys.taskHandle);
    final wmt.common.framework.ModelNode modelNode = (wmt.common.framework.ModelNode)context.get(CommonKeys.modelNode);
    // Checks all six fetched values together before any of them is dereferenced or any widget is
    // bound.
    ContextValidator.requireNonNullElements(new Object[] { periodBounds, selectionSource, toggleModelInterface, modelSource, taskHandle, modelNode });
    final PublisherSource publisherSource = taskHandle.getPublisherSource();
    final HierarchyNode hierarchyNode = unnamed.HierarchyResolver.resolve(modelNode);
    final Scope scope = new Scope(publisherSource, hierarchyNode);
    final portal.publishers.ValueSource2 minimumValue = ProtocolPublishers.getMinimum(scope);
    final portal.publishers.ValueSource2 limitValue = VlanChooser.getLimit(scope);
    final portal.publishers.ValueSource2 maximumValue = ProtocolPublishers.getMaximum(scope);
    // Upper bound for the size spinner, computed by TcpWindowCalculator. The limit and maximum
    // publishers are also passed as the function's inputs, so the bound follows changes in either.
    final portal.publishers.ValueSource2 function = FunctionPublisher.of(new TcpWindowCalculator(this, limitValue, maximumValue), limitValue, maximumValue);
    this.optionsModel = toggleModelInterface;
    this.sizeSpinner.setPreferredWidth(5);
    // The size spinner's range runs from the protocol minimum to the computed bound, and its value
    // comes from ProtocolPublishers.getValue for the same scope.
    this.sizeSpinner.bind(minimumValue, function, null, ProtocolPublishers.getValue(scope));
    this.dataWidget.watchExcluding(scope.getFlag(MibDefinitions.metricVisible), this, this.metricSpinner.getComponent(), this.metricSpinner.getLabel());
    this.metricSpinner.setPreferredWidth(3);
    // The metric spinner uses constant bounds of zero and 100, given in the same argument
    // positions where sizeSpinner takes its minimum and computed bound.
    this.metricSpinner.bind(ConstantValue.ZERO, new ConstantValue(new IntHolder(100.0), (byte) 0), ConstantValue.ZERO, ProtocolPublishers.getMetric(scope));
    this.capacityPanel.bindPublishers(scope);
    this.bandwidthPanel.bind(publisherSource, hierarchyNode);
    // bufferCheck is the inverse of EqualityFunction.allOf applied to the minimum and the computed
    // bound. bufferWidget ties the size label and spinner to it.
    final portal.publishers.ValueSource2 bufferCheck = BooleanInverter.inverted(EqualityFunction.allOf(new portal.publishers.ValueSource2[] { minimumValue, function }));
    this.bufferWidget.watchExcluding(bufferCheck, this, this.sizeSpinner.getLabel(), this.sizeSpinner.getComponent());
    this.paramTable.bind(scope);
    this.tabContent.update(scope);
    final portal.publishers.ValueSource2 lineChannelVisible = scope.getFlag(MibDefinitions.lineChannelVisible);
    // These two converted values and ch8023NetLive below feed channelListWidget and
    // PanelVisibilityUpdater together.
    final portal.publishers.ConvertedValue chUn3Live = new portal.publishers.ConvertedValue(scope.getValue(MibDefinitions.chUn3Live), new IntEquality(1, 0));
    final portal.publishers.ConvertedValue chUn3Dark = new portal.publishers.ConvertedValue(scope.getValue(MibDefinitions.chUn3Dark), new IntEquality(1, 0));
    final portal.publishers.ValueSource2 ch8023NetLive = IntEquality.wrap(scope.getValue(MibDefinitions.ch8023NetLive));
    // The controller is attached with the empty type-info handler declared in the static block.
    this.controller.attach(scope, LinkConfigPanel.noOpHandler, this, new ScopeAdapter(scope));
    this.mainWidget.bind(lineChannelVisible, this, new TabVisibilityUpdater(this, lineChannelVisible));
    // Cleared first so that a repeated bindModels replaces the summary panel instead of adding a
    // second one. flowPanel, tablePanel and statsPanel are rebuilt the same way further down.
    this.centerPanel.removeAll();
    this.centerPanel.add(new ScopeSummaryPanel(scope).getPanel(), "Center");
    this.channelListWidget.bindAll(new portal.publishers.Observable[] { chUn3Live, chUn3Dark, ch8023NetLive }, this, new PanelVisibilityUpdater(this, chUn3Live, chUn3Dark, ch8023NetLive));
    final portal.publishers.ValueSource2 lastDetailsTime = scope.getValue(MibDefinitions.lastDetailsTime);
    // A new timer panel is created on every bind. Its prefix text is the joined message followed
    // by one space.
    this.statusDisplay = new TimerIntervalPanel(lastDetailsTime, new StringBuffer().append(Messages.lastUpdatePrefix.join()).append(" ").toString());
    this.flowPanel.removeAll();
    this.flowPanel.add(this.statusDisplay.getComponent());
    this.routeWidget.watchExcluding(ObjectBinding.getBufferSupport(scope), this.optionsPanel, this.packetBufferField.getComponent());
    // The icon label follows a switch on the manager link over the inverse of
    // EqualityFunction.allOf. That function is applied to both the local and the peer
    // extendedPacketBuffer values, so the peer's setting counts as well as this side's.
    this.pathWidget.watchExcluding(SwitchPublisher.ofCondition(ObjectBinding.getManagerLink(scope), BooleanInverter.inverted(EqualityFunction.allOf(new portal.publishers.ValueSource2[] { scope.getValue(MibDefinitions.extendedPacketBuffer), scope.getPeer().getValue(MibDefinitions.extendedPacketBuffer) }))), this.optionsPanel, this.iconLabel);
    // infoLabel in the channel grid is driven by the same combined publisher that
    // buildStatePublisher exposes to other callers.
    this.statusWidget.watchExcluding(buildStatePublisher(scope), this.gridPanel, this.infoLabel);
    this.packetBufferField.bind(scope.getValue(MibDefinitions.extendedPacketBuffer));
    final ModulationPublishers modulationPublishers = new ModulationPublishers(publisherSource, hierarchyNode);
    final portal.publishers.ValueSource2 modulationOptions = modulationPublishers.getPublisher();
    this.listWidget.bind(modulationOptions, this.gridPanel, new PairVisibilityUpdater(this, modulationOptions));
    // The loop bound of 2 matches the two entries of fields and the two publishers requested by
    // index.
    for (int i = 0; i < 2; ++i) {
      this.fields[i].bind(modulationPublishers.getPublisherFor(i));
    }
    // Sensor publishers come from a separate Scope built from the same publisher source and
    // hierarchy node. Rows 0 and 1 then take their sensors from this set by index.
    final SensorPublisherSet sensorPublisherSet = SensorPublisherSet.forScope(new Scope(publisherSource, hierarchyNode));
    this.initSpinnerRow(sensorPublisherSet, 0, this.firstSpinner, this.labelOne, this.firstExtra, scope);
    this.initSpinnerRow(sensorPublisherSet, 1, this.secondSpinner, this.labelTwo, this.secondExtra, scope);
    this.linkModel = periodBounds;
    this.portModel = selectionSource;
    this.sessionModel = modelSource;
    this.tablePanel.removeAll();
    final MnemonicManager mnemonicManager2 = new MnemonicManager(this.gridLayout);
    // Built from the port model and the link model's bus configuration, so linkModel must already
    // be assigned, as it is just above. The channel panel it exposes fills statsPanel.
    final ModeSelectionPanel modeSelectionPanel = new ModeSelectionPanel(mnemonicManager2, this.portModel, this.linkModel.getBusConfiguration(), scope);
    this.tablePanel.add(modeSelectionPanel.getComponent(), "Center");
    this.statsPanel.removeAll();
    final ChannelPanel3 channelPanel = modeSelectionPanel.getChannelPanel();
    this.statsPanel.add(channelPanel.getPanel(), "Center");
    // Runs last, after every widget is bound and all four model fields are set.
    this.completeBinding(context);
  }
  
  /**
   * Combines three inputs: a switch on the manager link; the peer's extendedPacketBuffer value;
   * and the inverse of EqualityFunction.allOf applied to the detail publishers of this side and of
   * the peer. The last two are joined with LogicalAnd. Each side's detail publisher is built
   * separately.
   */
  public static portal.publishers.ValueSource2 buildStatePublisher(final Scope scope) {
    final portal.publishers.ValueSource2 dialedCheck = BooleanInverter.inverted(EqualityFunction.allOf(new portal.publishers.ValueSource2[] { buildDetailPublisher(scope), buildDetailPublisher(scope.getPeer()) }));
    return SwitchPublisher.ofCondition(ObjectBinding.getManagerLink(scope), LogicalAnd.and(scope.getPeer().getValue(MibDefinitions.extendedPacketBuffer), dialedCheck));
  }
  
  /**
   * Derives the channel id from the scope's mapping and wraps it in a FunctionPublisher. Because
   * the id is also the function's input, the result is recomputed when the id changes.
   */
  private static portal.publishers.ValueSource2 buildDetailPublisher(final Scope context) {
    final portal.publishers.ValueSource2 channelId = Mapping.forScope(context).getChannelId();
    return new FunctionPublisher(new PortCountEvaluator(channelId), channelId);
  }
  
  /**
   * Binds one spinner row. Only the sensor value is chosen by idx; the minimum, maximum, checked,
   * unit-difference and too-high publishers are shared by both rows. idx is instead passed on to
   * the label formatter.
   */
  private void initSpinnerRow(final SensorPublisherSet publisherSet, final int idx, final portal.ui.widgets.SpinnerFieldWidget spinField, final JLabel label, final portal.ui.widgets.LabelWidget extraLabel, final Scope context) {
    final SensorPublisher sensor = publisherSet.getSensor(idx);
    final portal.publishers.ValueSource2 isTimed2Watts = new FunctionPublisher(new BooleanInverter(), SynchChannels.getTimedMode(context));
    final portal.publishers.ValueSource2 managerLink = ObjectBinding.getManagerLink(context);
    // Tooltip source for the spinner, switched by isTimed2Watts. It chooses between
    // ConstantValue.NONE and a managed or unmanaged message, which LocalizedStrings.select picks
    // from the manager link.
    final portal.publishers.ValueSource2 watts = new SwitchPublisher(isTimed2Watts, ConstantValue.NONE, LocalizedStrings.select(managerLink, Messages.managedTooltip, Messages.unmanagedTooltip));
    spinField.bindWithRange(ConstantValue.UNIT, publisherSet.getMinimum(), publisherSet.getMaximum(), sensor.getValue(), isTimed2Watts, watts);
    label.setLabelFor(spinField.getSpinner().getEditor().getComponent(0));
    final portal.publishers.ValueSource2 isChecked = publisherSet.getChecked();
    final portal.publishers.ValueSource2 unitDiff = publisherSet.getUnitDifference();
    final portal.publishers.ValueSource2 tooHigh = publisherSet.getTooHigh();
    // The extra label text is recomputed from the checked, unit-difference and too-high
    // publishers, which are passed both to the formatter and as its inputs.
    extraLabel.bind(new FunctionPublisher(new SpeedLabelFormatter(this, unitDiff, isChecked, idx, tooHigh), isChecked, unitDiff, tooHigh));
  }
  
  // Reserves the mnemonics '1' to '6'.
  private void initGridRows() {
    // VK_0 through VK_9 are consecutive codes, so VK_0 + (i + 1) gives VK_1 when i is 0 and VK_6
    // when i is 5.
    for (int i = 0; i < 6; ++i) {
      this.gridLayout.reserveMnemonic(KeyEvent.VK_0 + (i + 1));
    }
  }
  
  /**
   * Refreshes the enablement group before the superclass activation runs.
   */
  public final void activate() {
    this.enablementGroup.refreshAll();
    super.activate();
  }
  
  /**
   * Always recomputes overall enablement first, then updates only the part owned by the model that
   * fired. The session model is handled only when it reports valid; the other three branches check
   * validity inside.
   */
  public final void onModelChanged(final wmt.common.framework.ModelChangeNotifier modelChangeNotifier, final wmt.common.framework.ModelChangeEvent eventId) {
    // Enablement depends on link, port and options validity only; the session model takes no part
    // in it.
    final boolean b = this.linkModel.isModelValid() && this.portModel.isModelValid() && this.optionsModel.isModelValid();
    this.enablementGroup.setEnabled(b);
    if (modelChangeNotifier == this.linkModel) {
      if (this.linkModel.isModelValid()) {
        // The second row is shown only when there is more than one channel. A count of 1 hides
        // labelTwo, secondSpinner, secondExtra and fieldsPanel.
        final boolean b2 = this.linkModel.getChannelCount() > 1;
        this.labelTwo.setVisible(b2);
        this.secondSpinner.getComponent().setVisible(b2);
        this.secondExtra.getComponent().setVisible(b2);
        this.fieldsPanel.setVisible(b2);
        if (this.linkModel.getCapacity() == 0) {
          this.zeroCapacityLabel.setVisible(true);
        }
        else {
          this.zeroCapacityLabel.setVisible(false);
        }
        boolean newMode;
        // The incompatibility text is rebuilt only when the link is not compatible. When it is
        // compatible, the label keeps its old text but is hidden on the next line.
        if (!(newMode = this.linkModel.isCompatible())) {
          this.incompatibleLabel.setText(new StringBuffer().append(this.linkModel.getBusConfiguration().getDisplayName()).append(Messages.incompatibleBusSuffix.format(new String[0])).toString());
        }
        this.incompatibleLabel.setVisible(!newMode);
      }
    }
    else if (modelChangeNotifier == this.portModel) {
      if (this.portModel.isModelValid()) {
        // The channel grid is hidden whenever the port model's root is read-only; isReadOnly reads
        // that root.
        this.gridPanel.setVisible(!this.isReadOnly());
        final boolean b3 = this.portModel.canSelect(this.portModel.getRoot(), this.linkModel.getBusType());
        // Both panels need the root to be selectable for the link's bus type. Beyond that, the
        // capacity panel requires the root to be CAPACITY_MODE, and the bandwidth panel requires
        // the root to report hasBandwidth.
        this.capacityPanel.getComponent().setVisible(b3 && this.portModel.getRoot() == ProtectionMode.CAPACITY_MODE);
        this.bandwidthPanel.getComponent().setVisible(b3 && this.portModel.getRoot().hasBandwidth());
        final boolean b4 = this.portModel.isFailureDetectionSupported();
        // The profile footer needs failure-detection support and a root that is not read-only.
        this.footerPanel.setVisible(b4 && !this.isReadOnly());
      }
    }
    else if (modelChangeNotifier == this.optionsModel) {
      if (this.optionsModel.isModelValid()) {
        this.flowControlBox.setSelected(this.optionsModel.isVisible());
        this.addressLearningBox.setSelected(this.optionsModel.isEnabled());
        // linkStatusBox takes the model's selection only while the model is editable. Otherwise it
        // keeps its previous state but is hidden.
        if (this.optionsModel.isEditable()) {
          this.linkStatusBox.setSelected(this.optionsModel.isSelected());
        }
        this.linkStatusBox.setVisible(this.optionsModel.isEditable());
        // Recomputes the channel checkbox states from the profile held by the options model before
        // the combo is set to that profile.
        this.updateFieldStates();
        this.profileCombo.setSelectedItem(this.optionsModel.getModel());
      }
    }
    else if (modelChangeNotifier == this.sessionModel && this.sessionModel.isModelValid()) {
      if (this.sessionModel.isEnabled()) {
        // Reinserts the settings tab at index 1 only when no tab has that title, so repeated
        // enabled notifications never add a duplicate.
        if (this.tabs.indexOfTab(LocalizedText.rwprSetting.format(new String[0])) == -1) {
          this.tabs.insertTab(LocalizedText.rwprSetting.format(new String[0]), null, this.settingsPanel, null, 1);
        }
        this.valueLabel.setText(this.sessionModel.getFilter().getName());
        this.dataTable.setTooltipSuffix(ParameterTable.formatRange(true));
        // Replaces the table model only when it is a different instance, so a repeated
        // notification with the same model leaves the spinner untouched.
        if (this.dataTable.getModel() != this.sessionModel.getTableModel()) {
          this.dataTable.setModel(this.sessionModel.getTableModel());
        }
      }
      else {
        this.tabs.remove(this.settingsPanel);
      }
    }
  }
  
  /**
   * Depends on portModel being bound and its root being set; callers use it only inside the port
   * and options handling.
   */
  private boolean isReadOnly() {
    return this.portModel.getRoot().isReadOnly();
  }
  
  /**
   * The channel checkboxes are usable only under RAPID_DETECTION_PROTECTED. Under NO_DETECTION or
   * RAPID_DETECTION, each one is cleared, made non-interactive, disabled within the enablement
   * group and given a tooltip naming the required profile. Under the protected profile, the
   * tooltip is emptied and both are enabled.
   */
  private void updateFieldStates() {
    final boolean editable = this.optionsModel.getModel() == FailureDetection.RAPID_DETECTION_PROTECTED;
    final portal.ui.widgets.CheckBoxField[] array = this.fields;
    for (int len = array.length, i = 0; i < len; ++i) {
      final portal.ui.widgets.CheckBoxField checkWidget = array[i];
      if (!editable) {
        checkWidget.clear(false);
        checkWidget.setToolTip(new StringBuffer().append(LocalizedText.requiresProfile.format(new String[0])).append(" ").append(FailureDetection.RAPID_DETECTION_PROTECTED.getDisplayName()).toString());
      }
      else {
        checkWidget.setToolTip("");
      }
      checkWidget.setInteractive(editable);
      this.enablementGroup.setEnabledFor(checkWidget.getComponent(), editable);
    }
  }
  
  /**
   * Editability also controls whether the grouped components are visible, not just whether they
   * are enabled.
   */
  protected final void setEditable(final boolean enabled) {
    super.setEditable(enabled);
    this.enablementGroup.setVisible(enabled);
  }
  
  /**
   * Registers the shared listener on the three option checkboxes and the profile combo before
   * delegating to the superclass.
   */
  public final void attachListeners() {
    this.flowControlBox.addActionListener(this.actionListener);
    this.addressLearningBox.addActionListener(this.actionListener);
    this.linkStatusBox.addActionListener(this.actionListener);
    this.profileCombo.addActionListener(this.actionListener);
    super.attachListeners();
  }
  
  /**
   * Mirrors attachListeners exactly, removing the same instance from the same four components.
   */
  public final void detachListeners() {
    this.flowControlBox.removeActionListener(this.actionListener);
    this.addressLearningBox.removeActionListener(this.actionListener);
    this.linkStatusBox.removeActionListener(this.actionListener);
    this.profileCombo.removeActionListener(this.actionListener);
    super.detachListeners();
  }
  
  /**
   * Places a label, spinner, extra label and checkbox across four positions of one grid row at y.
   * It returns y + 2, leaving the next position free between rows.
   */
  private int addRow(int y, final JLabel label, final portal.ui.widgets.SpinnerFieldWidget spinner, final portal.ui.widgets.LabelWidget extra2, final JComponent extra) {
    // Sizes the spinner for three columns, so the channel rows share a fixed narrow width.
    spinner.getSpinner().setPreferredSize(spinner.getSpinner().getPreferredSizeForColumns(3));
    this.gridPanel.add(label, new GridLayoutConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 12, 6, 6), 0, 0));
    this.gridPanel.add(spinner.getComponent(), new GridLayoutConstraints(1, y, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
    this.gridPanel.add(extra2.getComponent(), new GridLayoutConstraints(2, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 0), 0, 0));
    this.gridPanel.add(extra, new GridLayoutConstraints(3, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 0), 0, 0));
    y += 2;
    return y;
  }
  
  /**
   * The panel itself is the component handed out to the provider interface.
   */
  public final JPanel getPanel() {
    return this;
  }
  
  // Writes a changed checkbox or combo selection back to the options model.
  static void handleAction(final LinkConfigPanel panel, final ActionEvent event) {
    // Each branch returns after its single write, so one event updates at most one option. Events
    // from any other source change nothing.
    final Object source = event.getSource();
    if (source == panel.flowControlBox) {
      panel.optionsModel.setVisible(panel.flowControlBox.isSelected());
      return;
    }
    if (source == panel.addressLearningBox) {
      panel.optionsModel.setEditable(panel.addressLearningBox.isSelected());
      return;
    }
    if (source == panel.linkStatusBox) {
      panel.optionsModel.setSelected(panel.linkStatusBox.isSelected());
      return;
    }
    if (source == panel.profileCombo) {
      // The cast relies on the combo holding only FailureDetection items, as set in the
      // constructor.
      panel.optionsModel.setModel((FailureDetection)panel.profileCombo.getSelectedItem());
    }
  }
  
  /**
   * Static entry point that passes the panel and event straight to handleAction.
   */
  static void doHandleAction(final LinkConfigPanel panel, final ActionEvent event) {
    handleAction(panel, event);
  }
  
  static {
    // All four model keys use the same ProtectionMode2.MODE_THREE with a different model id.
    linkKey = new FetchRequest(ModelId.ethernetChannelViewModel, ProtectionMode2.MODE_THREE);
    portKey = new FetchRequest(ModelId.ethernetLinkAggGroupModel, ProtectionMode2.MODE_THREE);
    optionsKey = new FetchRequest(ModelId.ethernetPortViewModel, ProtectionMode2.MODE_THREE);
    sessionKey = new FetchRequest(ModelId.ethernetRstpViewModel, ProtectionMode2.MODE_THREE);
    // The four model keys plus the model node and task handle make up the set that getKeys returns
    // and that bindModels requires to be non-null.
    modelKeys = new FetchRequest[] { LinkConfigPanel.linkKey, LinkConfigPanel.portKey, LinkConfigPanel.sessionKey, LinkConfigPanel.optionsKey, CommonKeys.modelNode, CommonKeys.taskHandle };
    title = Messages.panelTitle.format(new String[0]);
    noOpHandler = new EmptyTypeInfo();
  }
}
