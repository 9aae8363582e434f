/*
 * Builds and drives the Swing form for one path of a link: read-only live readings, checkboxes and
 * spinners for ATPC, muting, transmit power, TX/RX ranges and fade margin, plus a profile grid and
 * a sensor box. The constructor creates the widgets, names many of them with the path suffix s,
 * and gathers the form rows into one ValidityGroup. showLink and setScope fill the parent's status
 * rows, toolbar, settings card and alarms, while bindWidgets, updateScope and bindPublishers
 * attach the widgets and the condition publishers to a Scope. updateVisibility then decides which
 * rows show from visible, dualMode, primaryState, invertedState and five condition publishers, and
 * has to run again after any of them changes.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import portal.publishers.IntEquality;
import portal.publishers.ConstantValue;
import portal.publishers.StringConcat;
import portal.publishers.ClampOperation;
import portal.publishers.OperationScalar;
import portal.publishers.FilteredPublisher;

import unnamed.BooleanInverter;
import unnamed.LocalizedText;
import unnamed.IntHolder;
import unnamed.FormLayout;
import unnamed.DefaultEvaluator;
import unnamed.CapabilityMatch;
import unnamed.ChoiceItem;
import unnamed.SpacerPanel;
import unnamed.GridLayoutConstraints;
import unnamed.LogicalAnd;
import unnamed.RangeValue;
import unnamed.Scope;
import unnamed.FilteredTextField;
import unnamed.Pair;
import unnamed.ValueEvaluator;
import unnamed.PeerPolarity;
import unnamed.Refreshable3;
import unnamed.Messages;
import unnamed.ModelChangeListener2;
import unnamed.Mapping;
import unnamed.SettingsPanel7;
import unnamed.ListenablePublisher;
import unnamed.ValidityGroup;
import unnamed.PublisherDelegate;
import unnamed.CapabilityIndex;
import unnamed.CalcBuilders;
import unnamed.ChannelType2;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class LinkPluginConfigView
{
    /**
     * Starts as a fresh SensorBinding and can be swapped through setSensorBinding; bindPublishers
     * asserts that it is bound, so setSource, or an already bound replacement, has to come before
     * it.
     */
    wmt.common.components.SensorBinding helperPanel;
    /**
     * Holds the component of every form row plus linkCardPanel and gridPanel, so that enabling,
     * editing, activating, refreshing and resetting reach them all at once; it is built disabled.
     */
    final ValidityGroup layoutGroup;
    final JLabel titleLabel;
    /**
     * Wraps atpcWidget so that one component can be shown or hidden; updateVisibility shows it
     * only while txEnabledPublisher holds true.
     */
    private final ManagedPanel liveSettingsPanel;
    final portal.ui.widgets.CheckBoxField rangeWidget;
    final portal.ui.widgets.ShowingBinder statusWidget;
    final portal.ui.widgets.CheckBoxField muteWidget;
    final portal.ui.widgets.CheckBoxField atpcWidget;
    /**
     * Wraps muteOfflineWidget; this panel, not the checkbox itself, is what the mute-offline test
     * in updateVisibility shows and hides.
     */
    private final ManagedPanel labelPanel;
    final portal.ui.widgets.CheckBoxField muteOfflineWidget;
    final portal.ui.widgets.SpinnerFieldWidget txPowerWidget;
    final portal.ui.widgets.SpinnerFieldWidget txPowerAltWidget;
    final portal.ui.widgets.SpinnerFieldWidget primaryPowerWidget;
    final portal.ui.widgets.SpinnerFieldWidget secondaryPowerWidget;
    final FilteredTextField forwardPowerField;
    final FilteredTextField reversePowerField;
    final FilteredTextField antennaPowerField;
    final portal.ui.widgets.ShowingBinder txWidget;
    final portal.ui.widgets.ShowingBinder rxWidget;
    final portal.ui.widgets.SpinnerFieldWidget primaryTxWidget;
    final portal.ui.widgets.SpinnerFieldWidget primaryTxAltWidget;
    final portal.ui.widgets.SpinnerFieldWidget secondaryTxWidget;
    final portal.ui.widgets.SpinnerFieldWidget secondaryRxWidget;
    final portal.ui.widgets.SpinnerFieldWidget primaryRxWidget;
    final portal.ui.widgets.SpinnerFieldWidget secondaryRxAltWidget;
    final portal.ui.widgets.SpinnerFieldWidget antennaWidget;
    private final JLabel currentProfileLabel;
    final JTextArea currentProfileArea;
    final JLabel configuredProfileLabel;
    final JComboBox configuredProfileCombo;
    final JLabel profileMismatchLabel;
    private final JLabel fadeMarginLabel;
    final JTextArea fadeMarginArea;
    /**
     * Its content is replaced on each showLink call; it is also a member of layoutGroup and the
     * host component for the rx and tx range bindings.
     */
    final ManagedPanel linkCardPanel;
    final ManagedPanel gridPanel;
    final FilteredTextField fadeMarginField;
    final portal.ui.widgets.CheckBoxField linkStatusWidget;
    /**
     * Built with the same suffix s; its rows follow the title row in buildItems and are bound to
     * the peer scope in bindPublishers.
     */
    final LinkPluginConfigView3 rowBuilder;
    /**
     * Set through setShown and starts true; it is part of almost every visibility test in
     * updateVisibility.
     */
    boolean visible;
    /**
     * Starts true; updateVisibility overwrites it with visible && the mute publisher's value on
     * every run, so it mirrors whether muteWidget is shown.
     */
    private portal.publishers.PublishedValue atpcPublisher;
    final portal.ui.widgets.ShowingBinder changeWidget;
    /**
     * The callback that changeWidget gets in bindPublishers when it starts watching the condition
     * publishers.
     */
    final Refreshable3 dataPublisher;
    portal.ui.widgets.ShowingBinder filteredBinder;
    /**
     * Chooses between the single and dual layout of the power rows: false shows forwardPowerField
     * and txPowerWidget, true shows reversePowerField and the alt or primary/secondary power
     * spinners.
     */
    boolean dualMode;
    /**
     * The five condition publishers start as ConstantValue.RemoveBlock and are replaced in
     * bindPublishers; updateVisibility checks hasValue before casting any of them to Boolean.
     */
    portal.publishers.ValueSource2 txEnabledPublisher;
    portal.publishers.ValueSource2 muteEnabledPublisher;
    portal.publishers.ValueSource2 atpcEnabledPublisher;
    portal.publishers.ValueSource2 fadeEnabledPublisher;
    /**
     * True only when bindWidgets was given LinkKind.LOCAL; it lets the mute-offline row show
     * without consulting the parent's link-kind publisher.
     */
    boolean invertedState;
    /**
     * Copied from scope.isPrimary in bindWidgets; in dual mode it picks between the single alt
     * spinner and the primary/secondary pair.
     */
    boolean primaryState;
    portal.publishers.ValueSource2 rxEnabledPublisher;
    /**
     * The owning view, which provides the status, toolbar, alarm and content panels, the link-kind
     * publisher, the model and range evaluation.
     */
    final LinkPluginConfigView2 parent;
    // The path's settings box holds the link card and the profile grid; its sensor box holds the
    // modem mode and details and the forward power reading.
    final ManagedPanel settingsPanel;
    final ManagedPanel sensorPanel;
    final JLabel modeLabel;
    final JComboBox modeCombo;
    final JTextArea modeText;
    final JLabel detailsLabel;
    final JTextArea detailsText;
    final FilteredTextField forwardPowerSummary;

    public LinkPluginConfigView(LinkPluginConfigView2 configview, String s)
    {
        parent = configview;
        helperPanel = new wmt.common.components.SensorBinding();
        titleLabel = new JLabel();
        liveSettingsPanel = new ManagedPanel(new BorderLayout());
        rangeWidget = new portal.ui.widgets.CheckBoxField("", (String) null);
        statusWidget = new portal.ui.widgets.ShowingBinder();
        muteWidget = new portal.ui.widgets.CheckBoxField("", (String) null);
        atpcWidget = new portal.ui.widgets.CheckBoxField("", (String) null);
        labelPanel = new ManagedPanel(new BorderLayout());
        muteOfflineWidget = new portal.ui.widgets.CheckBoxField("", (String) null);
        txPowerWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        txPowerAltWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        primaryPowerWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        secondaryPowerWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        forwardPowerField = new FilteredTextField();
        reversePowerField = new FilteredTextField();
        antennaPowerField = new FilteredTextField();
        txWidget = new portal.ui.widgets.ShowingBinder();
        rxWidget = new portal.ui.widgets.ShowingBinder();
        primaryTxWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        primaryTxAltWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        secondaryTxWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        secondaryRxWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        primaryRxWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        secondaryRxAltWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        antennaWidget = new portal.ui.widgets.SpinnerFieldWidget(1);
        currentProfileLabel = new JLabel();
        currentProfileArea = new JTextArea();
        configuredProfileLabel = new JLabel();
        configuredProfileCombo = new JComboBox<>();
        profileMismatchLabel = new JLabel();
        fadeMarginLabel = new JLabel();
        fadeMarginArea = new JTextArea();
        linkCardPanel = new VisibleComponent(this);
        gridPanel = new ManagedPanel(new FormLayout());
        fadeMarginField = new FilteredTextField();
        linkStatusWidget = new portal.ui.widgets.CheckBoxField(LocalizedText.removeMute.join(new String[0]), (String) null);
        visible = true;
        atpcPublisher = new portal.publishers.PublishedValue(unnamed.CalendarFormatter.toBoolean(true));
        changeWidget = new portal.ui.widgets.ShowingBinder();
        dataPublisher = new CallbackForwarder(this);
        filteredBinder = new portal.ui.widgets.ShowingBinder();
        txEnabledPublisher = ConstantValue.RemoveBlock;
        muteEnabledPublisher = ConstantValue.RemoveBlock;
        atpcEnabledPublisher = ConstantValue.RemoveBlock;
        fadeEnabledPublisher = ConstantValue.RemoveBlock;
        rxEnabledPublisher = ConstantValue.RemoveBlock;
        rowBuilder = new LinkPluginConfigView3(s);
        // Each name joins a fixed prefix, the path suffix s and a type suffix, so the components
        // of different paths get distinct names; with s = "A" the link card is named
        // "LinkPluginConfigViewALinkPanel".
        linkCardPanel.setName(new StringBuffer().append("LinkPluginConfigView").append(s).append("LinkPanel").toString());
        configuredProfileCombo.setName(new StringBuffer().append("LinkPluginConfigViewModemConfiguredProfile").append(s).append("Combo").toString());
        configuredProfileLabel.setName(new StringBuffer().append("LinkPluginConfigViewModemConfiguredProfile").append(s).append(Messages.labelNameSuffix.join(new String[0])).toString());
        currentProfileLabel.setName(new StringBuffer().append("LinkPluginConfigViewModemCurrentProfile").append(s).append(Messages.labelNameSuffix.join(new String[0])).toString());
        currentProfileArea.setName(new StringBuffer().append("LinkPluginConfigViewModemCurrentProfile").append(s).append(LocalizedText.textUpper.join(new String[0])).toString());
        profileMismatchLabel.setName(new StringBuffer().append("LinkPluginConfigViewModemProfileMismatchWarning").append(s).append(Messages.labelNameSuffix.join(new String[0])).toString());
        atpcWidget.getComponent().setName(new StringBuffer().append("LinkPluginConfigViewUseAtpc").append(s).append(Messages.checkBoxNameSuffix.join(new String[0])).toString());
        muteOfflineWidget.getComponent().setName(new StringBuffer().append("LinkPluginConfigViewMuteOffline").append(s).append(Messages.checkBoxNameSuffix.join(new String[0])).toString());
        fadeMarginField.setName(new StringBuffer().append("LinkPluginConfigViewFadeMargin").append(s).append(LocalizedText.textUpper.join(new String[0])).toString());
        forwardPowerField.setName(new StringBuffer().append("LinkPluginConfigViewForwardPower").append(s).append(LocalizedText.textUpper.join(new String[0])).toString());
        antennaPowerField.setName(new StringBuffer().append("LinkPluginConfigViewForwardAntennaPower").append(s).append(LocalizedText.textUpper.join(new String[0])).toString());
        // Runs only after rowBuilder, linkCardPanel and gridPanel exist, because buildLayout reads
        // rowBuilder's rows through buildItems and adds both panels to the group; called any
        // earlier it would meet null fields.
        layoutGroup = buildLayout();
        styleField(forwardPowerField);
        forwardPowerField.setToolTipText(Messages.forwardPowerTooltip.join(new String[0]));
        styleField(reversePowerField);
        reversePowerField.setToolTipText(LocalizedText.detectedTxPowerReading.join(new String[0]));
        styleField(antennaPowerField);
        antennaPowerField.setToolTipText(Messages.forwardAntennaPowerTooltip.join(new String[0]));
        // fadeMarginField is styled by hand to match styleField: live-data colour, not focusable,
        // not editable.
        fadeMarginField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        fadeMarginField.setFocusable(false);
        fadeMarginField.setEditable(false);
        // Numeric readings are right-aligned.
        fadeMarginField.setHorizontalAlignment(SwingConstants.RIGHT);
        antennaPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
        reversePowerField.setHorizontalAlignment(SwingConstants.RIGHT);
        forwardPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
        // The ATPC and mute-offline checkboxes sit in BorderLayout panels so that a whole row
        // component can be hidden as one unit.
        liveSettingsPanel.add(atpcWidget.getComponent(), "Center");
        labelPanel.add(muteOfflineWidget.getComponent(), "Center");
        linkCardPanel.setLayout(new BorderLayout());
        // Keeps the link card at least 120 by 50 pixels when the settings box is squeezed.
        linkCardPanel.setMinimumSize(new Dimension(120, 50));
        // With the arguments read in GridBagConstraints' order, labels go in column 0 and values
        // in column 1: configured profile in row 0, current profile in row 1, the mismatch warning
        // spanning both columns in row 2, and row 3 below it.
        gridPanel.add(configuredProfileLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        gridPanel.add(configuredProfileCombo, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
        gridPanel.add(currentProfileLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        gridPanel.add(currentProfileArea, new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
        gridPanel.add(profileMismatchLabel, new GridLayoutConstraints(0, 2, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
        // Despite its name, fadeMarginLabel is given the supported-remote-profiles text further
        // down, so row 3 lists those profiles in fadeMarginArea.
        gridPanel.add(fadeMarginLabel, new GridLayoutConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        gridPanel.add(fadeMarginArea, new GridLayoutConstraints(1, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
        gridPanel.add(new SpacerPanel(), new wmt.common.gui.utilities.GridConstraints(10, 10, (byte) 0).stretch().build());
        fadeMarginLabel.setText(LocalizedText.supportedRemoteProfilesColon.join(new String[0]));
        styleTextArea(fadeMarginArea);
        currentProfileLabel.setText(Messages.currentProfileText.join(new String[0]));
        styleTextArea(currentProfileArea);
        profileMismatchLabel.setIcon(wmt.common.gui.utilities.Icons.warning.getIcon(this, false));
        profileMismatchLabel.setText(Messages.profileMismatchText.join(new String[0]));
        profileMismatchLabel.setFont(PortalLookAndFeel.getDefaultFont());
        // The mismatch warning starts hidden, carries the warning icon, and uses the default font
        // from PortalLookAndFeel.
        profileMismatchLabel.setVisible(false);
        // The mnemonic moves focus to the combo, because setLabelFor ties this label to it.
        configuredProfileLabel.setDisplayedMnemonic('N');
        configuredProfileLabel.setLabelFor(configuredProfileCombo);
        configuredProfileLabel.setText(Messages.configuredProfileText.join(new String[0]));
        configuredProfileCombo.setFont(PortalLookAndFeel.getDefaultFont());
        configuredProfileCombo.setEditable(false);
        // The combo starts with a single blank ChoiceItem and cannot be edited, so any choice has
        // to come from its model.
        DefaultComboBoxModel defaultcomboboxmodel = new DefaultComboBoxModel<>();
        defaultcomboboxmodel.addElement(new ChoiceItem("", "           ", new wmt.common.framework.ValidityCheckResult()));
        configuredProfileCombo.setModel(defaultcomboboxmodel);
        // The profile grid starts hidden in the south area of settingsPanel, beneath the link
        // card.
        gridPanel.setVisible(false);
        settingsPanel = new ManagedPanel(new BorderLayout());
        settingsPanel.add(linkCardPanel, "Center");
        settingsPanel.add(gridPanel, "South");
        // The labels take their text from Messages with a colon appended; modeText sits under the
        // combo in column 1 and has no label of its own.
        modeLabel = new JLabel(Messages.modeLabel.join(new String[0]) + ":");
        modeCombo = new JComboBox<>();
        modeCombo.setFont(PortalLookAndFeel.getDefaultFont());
        modeLabel.setLabelFor(modeCombo);
        modeText = new JTextArea();
        styleTextArea(modeText);
        detailsLabel = new JLabel(Messages.details.join(new String[0]) + ":");
        detailsText = new JTextArea();
        styleTextArea(detailsText);
        forwardPowerSummary = new FilteredTextField();
        styleField(forwardPowerSummary);
        forwardPowerSummary.setHorizontalAlignment(SwingConstants.RIGHT);
        forwardPowerSummary.setToolTipText(Messages.forwardPowerTooltip.join(new String[0]));
        sensorPanel = new ManagedPanel(new FormLayout());
        sensorPanel.add(modeLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        sensorPanel.add(modeCombo, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
        sensorPanel.add(modeText, new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
        sensorPanel.add(detailsLabel, new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        sensorPanel.add(detailsText, new GridLayoutConstraints(1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
        // This row's label is an unnamed JLabel and can be reached only through sensorPanel's
        // children, which is how setSensorEnabled reaches it.
        sensorPanel.add(new JLabel(Messages.forwardPowerRowLabel.join(new String[0])), new GridLayoutConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        sensorPanel.add(forwardPowerSummary, new GridLayoutConstraints(1, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
    }

    /**
     * Makes a reading field display-only: the live-data colour, no focus and no editing.
     */
    private static void styleField(FilteredTextField field)
    {
        field.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        field.setFocusable(false);
        field.setEditable(false);
    }

    /**
     * Same as styleField, plus a grey one-pixel line border and a transparent background, so the
     * area reads as a boxed value and not as an input.
     */
    private static void styleTextArea(JTextComponent component)
    {
        component.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        component.setOpaque(false);
        component.setFocusable(false);
        component.setEditable(false);
        component.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    }

    /**
     * Gathers each row's component from a new buildItems list, then the two panels, into a fresh
     * group and disables it, so the form stays inert until setLayoutEnabled(true). The FormRow
     * objects are new, but their components are this view's own fields, so the group holds the
     * live widgets.
     */
    private ValidityGroup buildLayout()
    {
        ValidityGroup validitygroup = new ValidityGroup();
        for (wmt.common.gui.utilities.FormRow row : (List<wmt.common.gui.utilities.FormRow>) buildItems())
        {
            validitygroup.addComponent(row.getComponent());
        }
        validitygroup.addComponent(linkCardPanel);
        validitygroup.addComponent(gridPanel);
        validitygroup.setEnabled(false);
        return validitygroup;
    }

    /**
     * Every test is rebuilt from scratch on each call. Example: visible true, dualMode true,
     * primaryState true, mute publisher false: txPowerWidget and txPowerAltWidget hide, the two
     * primary/secondary power spinners show, and all six range spinners hide.
     */
    final void updateVisibility()
    {
        // Applies visible to freshly built rows whose components are the shared fields, then sets
        // rowBuilder's row components one by one; the lines after this override individual
        // components.
        wmt.common.gui.utilities.FormRow.setRowsVisible(buildItems(), visible);
        for (Iterator iterator = rowBuilder.getItems().iterator(); iterator.hasNext();)
        {
            wmt.common.gui.utilities.FormRow row = (wmt.common.gui.utilities.FormRow) iterator.next();
            row.getComponent().setVisible(visible);
        }
        // A publisher with no value counts as false, so the rows that depend on it stay hidden
        // until it carries true.
        boolean showAtpcPanel = txEnabledPublisher.hasValue() && ((Boolean) txEnabledPublisher.getValue()).booleanValue();
        boolean atpc = muteEnabledPublisher.hasValue() && (Boolean) muteEnabledPublisher.getValue();
        boolean showRange = atpcEnabledPublisher.hasValue() && ((Boolean) atpcEnabledPublisher.getValue()).booleanValue();
        titleLabel.setVisible(visible);
        // While visible, exactly one of the two power readings shows: forwardPowerField in single
        // mode and reversePowerField in dual mode.
        forwardPowerField.setVisible(visible && !dualMode);
        reversePowerField.setVisible(visible && dualMode);
        liveSettingsPanel.setVisible(visible && showAtpcPanel);
        rangeWidget.getComponent().setVisible(visible && showRange);
        muteWidget.getComponent().setVisible(visible && atpc);
        // Power spinners show only while the mute publisher is false. If dualMode is false, only
        // txPowerWidget shows; if it is true, either txPowerAltWidget (non-primary path) or the
        // primary/secondary pair (primary path) shows.
        txPowerWidget.getComponent().setVisible(visible && !atpc && !dualMode);
        txPowerAltWidget.getComponent().setVisible(visible && !atpc && dualMode && !primaryState);
        secondaryPowerWidget.getComponent().setVisible(visible && !atpc && dualMode && primaryState);
        primaryPowerWidget.getComponent().setVisible(visible && !atpc && dualMode && primaryState);
        // The range spinners follow the opposite rule and show only while the mute publisher is
        // true; setGroupVisibility picks which ones.
        setGroupVisibility(atpc, dualMode, primaryTxWidget, primaryTxAltWidget, secondaryTxWidget);
        setGroupVisibility(atpc, dualMode, secondaryRxWidget, primaryRxWidget, secondaryRxAltWidget);
        // Pushed after the widgets are set, so listeners of atpcPublisher see the same state as
        // muteWidget.
        atpcPublisher.update(unnamed.CalendarFormatter.toBoolean(visible && atpc));
        antennaWidget.getComponent().setVisible(visible && atpc);
        fadeMarginField.setVisible(visible && atpc);
        // The link status row shows only while fadeEnabledPublisher holds true.
        linkStatusWidget.getComponent().setVisible(visible && fadeEnabledPublisher.hasValue() && (Boolean) fadeEnabledPublisher.getValue());
        // The mute-offline row applies to the local kind or to the two remote link kinds
        boolean showMuteOffline = invertedState || (parent.dataPublisher.hasValue()
                && Arrays.asList(new wmt.common.framework.LinkKind[] {wmt.common.framework.LinkKind.REMOTE,
                        wmt.common.framework.LinkKind.REMOTE_PROTECTED}).contains(parent.dataPublisher.getValue()));
        // Beyond the link-kind test, the mute-offline panel also needs rxEnabledPublisher to hold
        // true.
        labelPanel.setVisible(showMuteOffline && rxEnabledPublisher.hasValue() && (Boolean) rxEnabledPublisher.getValue());
    }

    /**
     * For one range group, the single spinner shows when the mode is not dual, or when it is dual
     * on a non-primary path; the other two show together only when dual is set on the primary
     * path. Example: atpc true, dual true, primaryState false shows only singleWidget; with
     * primaryState true the pair shows and singleWidget hides. All three hide when visible or atpc
     * is false.
     */
    private void setGroupVisibility(boolean atpc, boolean dual, portal.ui.widgets.SpinnerFieldWidget singleWidget, portal.ui.widgets.SpinnerFieldWidget primaryWidget, portal.ui.widgets.SpinnerFieldWidget secondaryWidget)
    {
        singleWidget.getComponent().setVisible(visible && atpc && (!dual || !primaryState));
        primaryWidget.getComponent().setVisible(visible && atpc && dual && primaryState);
        secondaryWidget.getComponent().setVisible(visible && atpc && dual && primaryState);
    }

    /**
     * Returns a new list on each call, in display order: the title row, rowBuilder's rows, then
     * the fixed rows. That order sets the form order in buildLayout and the set passed to
     * setRowsVisible. Where an int argument is given, it is a KeyEvent code, or 0 where no key is
     * set.
     */
    final List buildItems()
    {
        List list = new ArrayList<>();
        list.add(new wmt.common.gui.utilities.FormRow("", titleLabel));
        list.addAll(rowBuilder.getItems());
        ImageIcon icon = wmt.common.gui.utilities.Icons.linkStatus.getIcon(this, false);
        // The link status row fills horizontally, has a left inset of 6, and takes its icon from
        // Icons.linkStatus.
        list.add(new wmt.common.gui.utilities.FormRow(Messages.linkStatusRowLabel.join(new String[0]), 0, linkStatusWidget.getComponent(), GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 0), icon));
        list.add(new wmt.common.gui.utilities.FormRow(LocalizedText.useHighPowerLicence.join(new String[0]), 65, rangeWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(LocalizedText.useAtpcColon.join(new String[0]), KeyEvent.VK_A, liveSettingsPanel));
        list.add(new wmt.common.gui.utilities.FormRow(Messages.muteRowLabel.join(), KeyEvent.VK_F, muteWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(LocalizedText.txPowerDbmColon.join(new String[0]), KeyEvent.VK_P, txPowerWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(Messages.txPowerRowLabel.join(new String[0]), KeyEvent.VK_P, txPowerAltWidget.getComponent()));
        // The row labelled primary holds secondaryPowerWidget, and the next row, labelled
        // secondary, holds primaryPowerWidget.
        list.add(new wmt.common.gui.utilities.FormRow(new StringBuffer().append(LocalizedText.primary.join(new String[0])).append(" ")
                .append(Messages.txPowerRowLabel.join(new String[0])).toString(), KeyEvent.VK_P, secondaryPowerWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(new StringBuffer().append(LocalizedText.secondary.join(new String[0])).append(" ")
                .append(Messages.txPowerRowLabel.join(new String[0])).toString(), KeyEvent.VK_P, primaryPowerWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(LocalizedText.targetRemoteFadeMarginDb.join(new String[0]), KeyEvent.VK_G, antennaWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(LocalizedText.remoteFadeMarginDbColon.join(new String[0]), 0, fadeMarginField));
        // The unprefixed TX and RX range rows hold primaryTxWidget and secondaryRxWidget, which
        // bindWidgets binds to ChannelRole.prot.
        list.add(new wmt.common.gui.utilities.FormRow(Messages.txRangeRowLabel.join(new String[0]), KeyEvent.VK_W, primaryTxWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(Messages.rxRangeRowLabel.join(new String[0]), KeyEvent.VK_O, secondaryRxWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(new StringBuffer().append(LocalizedText.primary.join(new String[0])).append(" ")
                .append(Messages.txRangeRowLabel.join(new String[0])).toString(), KeyEvent.VK_W, primaryTxAltWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(new StringBuffer().append(LocalizedText.primary.join(new String[0])).append(" ")
                .append(Messages.rxRangeRowLabel.join(new String[0])).toString(), KeyEvent.VK_O, primaryRxWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(new StringBuffer().append(LocalizedText.secondary.join(new String[0])).append(" ")
                .append(Messages.txRangeRowLabel.join(new String[0])).toString(), KeyEvent.VK_W, secondaryTxWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(new StringBuffer().append(LocalizedText.secondary.join(new String[0])).append(" ")
                .append(Messages.rxRangeRowLabel.join(new String[0])).toString(), KeyEvent.VK_O, secondaryRxAltWidget.getComponent()));
        list.add(new wmt.common.gui.utilities.FormRow(Messages.forwardPowerRowLabel.join(new String[0]), 0, forwardPowerField));
        // This row is labelled with LinkPluginConfigView2.defaultTitle and built hidden;
        // bindPublishers also hides antennaPowerField itself.
        wmt.common.gui.utilities.FormRow antennaPowerRow = new wmt.common.gui.utilities.FormRow(LinkPluginConfigView2.defaultTitle, 0, antennaPowerField);
        list.add(antennaPowerRow);
        antennaPowerRow.setVisible(false);
        list.add(new wmt.common.gui.utilities.FormRow(LocalizedText.detectedRfuTxPowerDbm.join(new String[0]), 0, reversePowerField));
        list.add(new wmt.common.gui.utilities.FormRow(new StringBuffer().append(LocalizedText.muteOfflineRfuTxPower.join(new String[0])).append(":").toString(),
                KeyEvent.VK_M, labelPanel));
        return list;
    }

    /**
     * Finds the capabilities for the scope and kind and adds two status rows to the parent: one
     * per end for a paired scope, or one real row and one filler MULTIPLE row otherwise. It then
     * binds the toolbar to the ACU publisher picked here, applies the capabilities and swaps the
     * link card content. The capabilities are registered before the rows are added and again just
     * before applyCapabilities.
     */
    public final void showLink(Scope scope, wmt.common.framework.LinkKind kind)
    {
        CapabilityMatch match = new CapabilityIndex().findAll(scope, kind);
        parent.registerCapabilities(match, scope);
        portal.publishers.ValueSource2 acuPublisher;
        if (scope.getFramework().isPaired())
        {
            // One row for each end of the paired link
            portal.publishers.PublishedTableScalar firstControl = new portal.publishers.PublishedTableScalar(new unnamed.ReportTableModel(scope.firstScope()).getControlState(), syviza.definition.MibDefinitions.CONTROL_STATE_TABLE);
            portal.publishers.PublishedTableScalar secondControl = new portal.publishers.PublishedTableScalar(new unnamed.ReportTableModel(scope.secondScope()).getControlState(), syviza.definition.MibDefinitions.CONTROL_STATE_TABLE);
            portal.publishers.ValueSource2 firstName = addBandSuffix(Mapping.of(scope.firstScope()).name(), kind, true);
            portal.publishers.ValueSource2 secondName = addBandSuffix(Mapping.of(scope.secondScope()).name(), kind, false);
            // Aggregated: the two ends count as one link, so the link count is 1 and the ACU gate
            // is the AND of both ends. The first row carries the joint "first & second" name with
            // the first name as its short name; the second row gets RemoveBlock as its title and
            // removeMute as its name. Both rows use the wrapper scope.
            if (kind.isAggregated())
            {
                portal.publishers.ValueSource2 firstAcu = LinkPluginConfigView2.buildAcuPublisher(scope.firstScope());
                portal.publishers.ValueSource2 secondAcu = LinkPluginConfigView2.buildAcuPublisher(scope.secondScope());
                acuPublisher = LogicalAnd.and(firstAcu, secondAcu);
                parent.model.setLinkCount(1);
                portal.publishers.ValueSource2 combinedName = StringConcat.concatOf(firstName, " & ", secondName);
                addLinkRow(firstAcu, firstControl, ConstantValue.TITLE, combinedName, firstName, scope.withWrapper(), wmt.common.components.Mode.SINGLE);
                addLinkRow(secondAcu, secondControl, ConstantValue.RemoveBlock, ConstantValue.removeMute, secondName, scope.withWrapper(), wmt.common.components.Mode.MULTIPLE);
            }
            else
            {
                // Not aggregated: each end keeps its own row, title and scope, and the two ACU
                // publishers are joined with ConditionHelper.combine and not with AND.
                portal.publishers.ValueSource2 firstAcu = LinkPluginConfigView2.buildAcuPublisher(scope.firstScope());
                portal.publishers.ValueSource2 secondAcu = LinkPluginConfigView2.buildAcuPublisher(scope.secondScope());
                acuPublisher = unnamed.ConditionHelper.combine(firstAcu, secondAcu);
                addLinkRow(firstAcu, firstControl, ConstantValue.TITLE, firstName, firstName, scope.firstScope(), wmt.common.components.Mode.SINGLE);
                addLinkRow(secondAcu, secondControl, ConstantValue.TITLE, secondName, secondName, scope.secondScope(), wmt.common.components.Mode.MULTIPLE);
            }
        }
        else
        {
            // Unpaired: one row for the scope, then a second MULTIPLE row whose ACU and title are
            // RemoveBlock and whose names are removeMute; both rows share the one control-state
            // publisher.
            portal.publishers.PublishedTableScalar control = new portal.publishers.PublishedTableScalar(new unnamed.ReportTableModel(scope).getControlState(), syviza.definition.MibDefinitions.CONTROL_STATE_TABLE);
            portal.publishers.ValueSource2 name = Mapping.of(scope).name();
            acuPublisher = LinkPluginConfigView2.buildAcuPublisher(scope);
            addLinkRow(acuPublisher, control, ConstantValue.TITLE, name, name, scope, wmt.common.components.Mode.SINGLE);
            addLinkRow(ConstantValue.RemoveBlock, control, ConstantValue.RemoveBlock, ConstantValue.removeMute, ConstantValue.removeMute, scope, wmt.common.components.Mode.MULTIPLE);
        }
        parent.toolbar.bind(acuPublisher, parent.contentPanel, parent.statusPanel);
        parent.registerCapabilities(match, scope);
        parent.applyCapabilities(match, scope);
        // removeAll comes first so that repeated showLink calls replace the SettingsPanel7 panel
        // and don't stack copies of it.
        linkCardPanel.removeAll();
        linkCardPanel.add(new SettingsPanel7(match).getPanel(), "Center");
        parent.alarmPanel.bind(scope);
    }

    /**
     * Only link kinds with a wayside channel get a suffix: the first end appends " (" + the
     * ETH_TDM_AUX_WAYSIDE label + ")" and the second end appends the _ALT label. Example: name N
     * on the first end becomes "N (L)", where L is that label. Other kinds get the same publisher
     * back unchanged.
     */
    private static portal.publishers.ValueSource2 addBandSuffix(portal.publishers.ValueSource2 name, wmt.common.framework.LinkKind kind, boolean first)
    {
        if (kind.hasWayside())
        {
            if (first)
            {
                return StringConcat.concatOf(name, new StringBuffer().append(" (").append(ChannelType2.ETH_TDM_AUX_WAYSIDE.getLabel()).append(")").toString());
            }
            return StringConcat.concatOf(name, new StringBuffer().append(" (").append(ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT.getLabel()).append(")").toString());
        }
        return name;
    }

    /**
     * Builds the row's polarity and peer-status publishers as SwitchPublishers over acu, with
     * PeerPolarity.NONE and removeMute as their third arguments, then adds the row to
     * parent.statusPanel; title, names and mode pass through unchanged.
     */
    private void addLinkRow(portal.publishers.ValueSource2 acu, portal.publishers.ValueSource2 control, portal.publishers.ValueSource2 title, portal.publishers.ValueSource2 name, portal.publishers.ValueSource2 shortName, Scope scope, wmt.common.components.Mode mode)
    {
        portal.publishers.SwitchPublisher polarity = new portal.publishers.SwitchPublisher(acu, scope.queryWithRule(syviza.definition.MibDefinitions.PEER_POLARITY, PeerPolarity.TYPE), PeerPolarity.NONE);
        portal.publishers.SwitchPublisher status = new portal.publishers.SwitchPublisher(acu, scope.queryFirst(syviza.definition.MibDefinitions.PEER_STATUS), ConstantValue.removeMute);
        parent.statusPanel.addRow(acu, control, title, polarity, name, shortName, status, mode);
    }

    /**
     * Evaluates the four ranges for one channel role through the parent, then binds both spinners:
     * min and max come from txRange or rxRange, and each value comes from a ClampOperation. The tx
     * value puts txLimit first and rxLimit second; the rx value puts rxLimit first and txLimit
     * third, so each value depends on both limits. Both spinners share the editable publisher.
     */
    final void bindRange(Scope scope, ChannelRole role, ValueEvaluator txRangeEvaluator, ValueEvaluator rxRangeEvaluator, portal.publishers.ValueSource2 editable, ValueEvaluator txLimitEvaluator, ValueEvaluator rxLimitEvaluator, portal.ui.widgets.SpinnerFieldWidget rxSpinner, portal.ui.widgets.SpinnerFieldWidget txSpinner)
    {
        portal.publishers.ValueSource2 txRange = parent.evaluateRange(scope, role, txRangeEvaluator);
        portal.publishers.ValueSource2 rxRange = parent.evaluateRange(scope, role, rxRangeEvaluator);
        portal.publishers.ValueSource2 txLimit = parent.evaluateRange(scope, role, txLimitEvaluator);
        portal.publishers.ValueSource2 rxLimit = parent.evaluateRange(scope, role, rxLimitEvaluator);
        txSpinner.bind(RangeValue.getMin(txRange), RangeValue.getMax(txRange), editable, new OperationScalar(new ClampOperation(txLimit, rxLimit, null)));
        rxSpinner.bind(RangeValue.getMin(rxRange), RangeValue.getMax(rxRange), editable, new OperationScalar(new ClampOperation(rxLimit, null, txLimit)));
    }

    /**
     * The assert is checked only when assertions are enabled. This method replaces the five
     * condition publishers, starts changeWidget watching them, binds the antenna-power check and
     * rowBuilder, and then binds the rx and tx range widgets to a range pair.
     */
    void bindPublishers(Scope scope, Scope peerScope, boolean standalone)
    {
        assert helperPanel.isBound();
        rxEnabledPublisher = LinkPluginConfigView2.buildMuteOfflinePublisher(scope);
        Scope wrapper = scope.withWrapper();
        // withWrapper is applied twice here, so ATPC_SUPPORTED is read two wrapper levels above
        // scope.
        txEnabledPublisher = wrapper.withWrapper().queryFirst(syviza.definition.MibDefinitions.ATPC_SUPPORTED);
        atpcEnabledPublisher = unnamed.ConditionHelper.combine(CalcBuilders.highPowerLicence(scope), CalcBuilders.highPowerLicenceSupported(scope));
        muteEnabledPublisher = ModelChangeListener2.createPublisher(scope.withWrapper());
        fadeEnabledPublisher = PublisherDelegate.create(peerScope.getParent(), new ItemValueGetter(this), new DefaultValueGetter(this));
        // changeWidget watches every input of updateVisibility's publisher tests: the five
        // publishers set here plus the parent's link-kind publisher, with dataPublisher as the
        // callback.
        changeWidget.bind(new portal.publishers.ValueSource2[] {muteEnabledPublisher, txEnabledPublisher, fadeEnabledPublisher, rxEnabledPublisher, parent.dataPublisher, atpcEnabledPublisher}, parent, dataPublisher);
        // The ANTENNA_POWER_AVAILABLE query is wrapped with a false constant and watched by
        // filteredBinder, whose ValueChangeUpdater is given that same wrapped publisher.
        FilteredPublisher antennaPowerAvailable = new FilteredPublisher(scope.queryFirst(syviza.definition.MibDefinitions.ANTENNA_POWER_AVAILABLE), unnamed.CalendarFormatter.toBoolean(false));
        filteredBinder.bind(antennaPowerAvailable, parent.contentPanel, new ValueChangeUpdater(this, antennaPowerAvailable));
        rowBuilder.bind(peerScope);
        ValueEvaluator rangeEvaluator = new TxRxRangeEvaluator(this);
        Pair ranges;
        // For a partial peer framework outside standalone mode, _x comes from the local evaluation
        // and _y from the peer's PEER_RANGE through PeerRangeMapper; otherwise the whole pair
        // comes from the local evaluation.
        if (!standalone && peerScope.getFramework().isPartial())
        {
            PeerRangeMapper mapper = new PeerRangeMapper(this, rangeEvaluator);
            new PeerRangeListener(this, rangeEvaluator);
            ranges = Pair.create(((Pair) rangeEvaluator.evaluate(scope))._x, portal.publishers.ParameterMapper.create(peerScope, syviza.definition.MibDefinitions.PEER_RANGE, mapper));
        }
        else
        {
            ranges = (Pair) rangeEvaluator.evaluate(scope);
        }
        // antennaPowerField is hidden again on every bind.
        antennaPowerField.setVisible(false);
        // _x drives rxWidget and _y drives txWidget, both hosted in linkCardPanel, and each
        // callback receives the whole pair.
        rxWidget.bind((portal.publishers.Observable) ranges._x, linkCardPanel, new RxRangeCallback(this, ranges));
        txWidget.bind((portal.publishers.Observable) ranges._y, linkCardPanel, new TxRangeCallback(this, ranges));
    }

    void setShown(boolean shown)
    {
        // The field is stored before updateVisibility runs, because every test reads it.
        visible = shown;
        updateVisibility();
    }

    void setSensorBinding(wmt.common.components.SensorBinding binding)
    {
        helperPanel = binding;
    }

    /**
     * Takes the path's sensor models (toggle, minimum and maximum), as bindPublishers needs them.
     */
    void setSource(unnamed.ConjunctionModel model)
    {
        helperPanel.bind(model);
    }

    /**
     * Enables or disables the controls of the sensor box, while its path's sensor can be read.
     */
    void setSensorEnabled(boolean enabled)
    {
        // Only sensorPanel's direct children change, including the unnamed forward power label;
        // components nested inside them are left as they are.
        java.awt.Component[] components = sensorPanel.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            components[i].setEnabled(enabled);
        }
    }

    /**
     * Sets primaryState and invertedState first, since updateVisibility reads them, then binds
     * every widget to the scope's queries and to a ReportTableModel for this scope and kind. It
     * doesn't call updateVisibility itself, so refreshVisibility has to follow for the new states
     * to show.
     */
    void bindWidgets(Scope scope, wmt.common.framework.LinkKind kind)
    {
        primaryState = scope.isPrimary();
        invertedState = kind.equals(wmt.common.framework.LinkKind.LOCAL);
        CapabilityMatch match = new CapabilityIndex().findAll(scope, kind);
        // The link status checkbox shows the inverse of MUTE.
        linkStatusWidget.bind(BooleanInverter.inverted(scope.withWrapper().queryFirst(syviza.definition.MibDefinitions.MUTE)));
        unnamed.ReportTableModel report = new unnamed.ReportTableModel(match, scope);
        ValueEvaluator txPowerRange = new ModelEvaluator(this, report);
        TxPowerEnabledEvaluator enabledEvaluator = new TxPowerEnabledEvaluator(this);
        portal.publishers.ValueSource2 txPower = CalcBuilders.txPower(scope);
        // The same evaluator feeds both sides: true builds the primary side's publisher and false
        // the secondary side's, and the range publishers below follow the same pattern.
        portal.publishers.ValueSource2 primaryEnabled = ListenablePublisher.create(scope, true, enabledEvaluator);
        portal.publishers.ValueSource2 secondaryEnabled = ListenablePublisher.create(scope, false, enabledEvaluator);
        portal.publishers.ValueSource2 range = (portal.publishers.ValueSource2) txPowerRange.evaluate(scope);
        portal.publishers.ValueSource2 primaryRange = ListenablePublisher.create(scope, true, txPowerRange);
        portal.publishers.ValueSource2 secondaryRange = ListenablePublisher.create(scope, false, txPowerRange);
        AttributeGetter txRange = new AttributeGetter(this, report);
        AttributeFilterGetter rxRange = new AttributeFilterGetter(this, report);
        // Bound to a ModelChangeListener2 publisher, built the same way as muteEnabledPublisher in
        // bindPublishers, and to the inverse of the report's atpcState.
        atpcWidget.bindEnabled(ModelChangeListener2.createPublisher(scope.withWrapper()), BooleanInverter.inverted(report.atpcState()));
        // MUTE_OFFLINE is read as a number and converted through IntEquality(1, 0) before it
        // reaches the checkbox.
        portal.publishers.ConvertedValue muteOffline = new portal.publishers.ConvertedValue(scope.withWrapper().queryFirst(syviza.definition.MibDefinitions.MUTE_OFFLINE), new IntEquality(1, 0));
        muteOfflineWidget.bind(muteOffline);
        muteWidget.bind(scope.withWrapper().queryFirst(syviza.definition.MibDefinitions.MUTE_TRANSMITTER));
        portal.publishers.ValueSource2 editable = CalcBuilders.txPowerEditable(scope);
        TxLimitEvaluator txLimit = new TxLimitEvaluator(this);
        RxLimitEvaluator rxLimit = new RxLimitEvaluator(this);
        // One bindRange call per role: prot feeds the unprefixed rows, while primary and secondary
        // feed the dual rows; all three share the same evaluators and the same editable flag.
        bindRange(scope, ChannelRole.prot, txRange, rxRange, editable, txLimit, rxLimit, secondaryRxWidget, primaryTxWidget);
        bindRange(scope, ChannelRole.primary, txRange, rxRange, editable, txLimit, rxLimit, primaryRxWidget, primaryTxAltWidget);
        bindRange(scope, ChannelRole.secondary, txRange, rxRange, editable, txLimit, rxLimit, secondaryRxAltWidget, secondaryTxWidget);
        // The single and alt power spinners share one range and one txPower value.
        txPowerWidget.bind(RangeValue.getMin(range), RangeValue.getMax(range), editable, txPower);
        txPowerAltWidget.bind(RangeValue.getMin(range), RangeValue.getMax(range), editable, txPower);
        portal.publishers.ValueSource2 statusOverride = CalcBuilders.statusOverride(scope);
        portal.publishers.ValueSource2 statusValue = CalcBuilders.statusValue(scope);
        statusWidget.bind(new portal.publishers.Observable[] {statusOverride, statusValue}, parent.contentPanel, new PairLabelUpdater(this, statusValue, statusOverride));
        rangeWidget.bindEnabled(CalcBuilders.highPowerLicence(scope), CalcBuilders.highPowerLicenceEnabled(scope));
        // These bindings follow the row labels and not the field names: secondaryPowerWidget gets
        // the primary range and value, and primaryPowerWidget gets the secondary ones.
        secondaryPowerWidget.bind(RangeValue.getMin(primaryRange), RangeValue.getMax(primaryRange), editable, primaryEnabled);
        primaryPowerWidget.bind(RangeValue.getMin(secondaryRange), RangeValue.getMax(secondaryRange), editable, secondaryEnabled);
        portal.publishers.ValueSource2 linkState = report.linkState();
        portal.publishers.Table channels = report.channels();
        portal.publishers.ValueSource2 remoteFadeCondition = PublisherDelegate.create(scope, new ValueConverter(this), new DefaultEvaluator());
        portal.publishers.ValueSource2 remoteState = report.remoteState();
        portal.publishers.ValueSource2 localState = report.localState();
        portal.publishers.ValueSource2 fadeState = report.fadeState();
        // FunctionPublisher over six inputs; the same six publishers are also handed to
        // ThresholdEvaluator, which works out the fade margin.
        portal.publishers.FunctionPublisher fadeMargin = new portal.publishers.FunctionPublisher(new ThresholdEvaluator(this, fadeState, channels, linkState, remoteState, localState, remoteFadeCondition), linkState, channels, remoteFadeCondition,
                remoteState, localState, fadeState);
        portal.publishers.ValueSource2 targetFadeMargin = portal.publishers.NumberPublishers.scaled(scope.withWrapper().queryFirst(syviza.definition.MibDefinitions.TARGET_FADE_MARGIN), 1);
        portal.publishers.ValueSource2 atpcState = report.atpcState();
        portal.publishers.FunctionPublisher antennaEnabled = new portal.publishers.FunctionPublisher(new DefaultCostFunction(this, atpcState), atpcState);
        // The third argument is a constant 0.1 built from a string, so the BigDecimal is exactly
        // one tenth, unlike a double.
        antennaWidget.bind(antennaEnabled, fadeMargin, new ConstantValue(new IntHolder(new BigDecimal("0.1")), (byte) 0), targetFadeMargin);
    }

    /**
     * The parent's protection group refreshes before this path's group.
     */
    void refreshLayout()
    {
        parent.protectionGroup.refresh();
        layoutGroup.refresh();
    }

    /**
     * This setter and the three after it forward to layoutGroup, so a change reaches every row
     * component, the link card and the profile grid together.
     */
    void setLayoutEditable(boolean editable)
    {
        layoutGroup.setEditable(editable);
    }

    void setLayoutEnabled(boolean enabled)
    {
        layoutGroup.setEnabled(enabled);
    }

    /**
     * Package entry point that runs the same recomputation as updateVisibility.
     */
    void refreshVisibility()
    {
        updateVisibility();
    }

    void setActive(boolean active)
    {
        layoutGroup.setActive(active);
    }

    /**
     * Puts the rows back to their first state: valid, active, editable and shown.
     */
    void clear()
    {
        layoutGroup.reset();
    }

    /**
     * Shows the link that the scope holds under the protection type: its status rows, toolbar,
     * settings and alarms, as showLink does for the link's kind.
     */
    void setScope(Scope scope, wmt.common.framework.ProtectionType status)
    {
        showLink(scope, kindOf(scope, status));
    }

    /**
     * Binds this path's rows to the scope (the whole link's or this path's), as bindWidgets does
     * for the link's kind.
     */
    void updateScope(Scope scope, wmt.common.framework.ProtectionType status)
    {
        bindWidgets(scope, kindOf(scope, status));
    }

    /**
     * Combined and merged paths count as one protected remote link; another scope that pairs two
     * ends is a remote link, and a scope of one end the local link.
     */
    static wmt.common.framework.LinkKind kindOf(Scope scope, wmt.common.framework.ProtectionType status)
    {
        // Protection type is checked before pairing, so a combined or merged scope is
        // REMOTE_PROTECTED even when its framework is paired; for example, a paired scope with any
        // other status becomes REMOTE.
        if (status == wmt.common.framework.ProtectionType.COMBINED || status == wmt.common.framework.ProtectionType.MERGED)
        {
            return wmt.common.framework.LinkKind.REMOTE_PROTECTED;
        }
        if (scope.getFramework().isPaired())
        {
            return wmt.common.framework.LinkKind.REMOTE;
        }
        return wmt.common.framework.LinkKind.LOCAL;
    }

    /**
     * Static form of updateVisibility for callers that hold only a view reference.
     */
    static void updateVisibility(LinkPluginConfigView view)
    {
        view.updateVisibility();
    }

}
