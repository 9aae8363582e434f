/*
 * Builds a tabbed settings view whose widgets are bound to device values queried from a Scope. The
 * tabs are a general page (local interface choice, host input list, SNMP protocol version and a
 * selection panel), two access-list sections for the product and for SNMP, and a syslog server
 * page. A routing page and an encryption page are added only in service mode. The constructor
 * creates the fixed widgets and both access sections, bind wires the rest to publishers, and
 * buildLayout places everything. enabledState (write access) and the security mode are shared by
 * the binders, and updateVisibility applies them to the widgets. The static helpers near the end
 * give listener objects access to private state.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import portal.publishers.Column;
import portal.publishers.ColumnFilterOperator;
import portal.publishers.CommandPublisher;
import portal.publishers.ConstantValue;
import portal.publishers.ExclusionFilter;
import portal.publishers.ListRows;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OperationScalar;
import portal.publishers.OverrideTable;
import portal.publishers.PublisherDialogs;
import portal.publishers.PublisherRunnable;
import portal.publishers.RowMap;
import portal.publishers.PublishedTableScalar;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.TableBuilder;
import portal.publishers.TableView;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabeledTextField;
import portal.ui.widgets.OptionGroupPanel;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;
import wmt.common.app.AppInfo;
import wmt.common.app.UserInfo;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.AccessRight;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * getPanel hands out contentPanel, which holds the finished tab pane once the constructor returns.
 */
public final class NetworkSettingsPanel implements PanelProvider
	{
    /**
     * Order matters here: ipSection, snmpSection and the widgets bind creates must exist before
     * buildLayout adds them. Those widgets are interfaceCombo, ipList, ipTable, snmpList,
     * selectorWidget, statusLabel and warningLabel. Calling buildLayout earlier would hand null
     * components to the layouts.
     */
    public NetworkSettingsPanel(Scope scope)
    {
        super();
        contentPanel = new JPanel(new BorderLayout());
        localPanel = new ManagedPanel(new FormLayout());
        inputPanel = new ManagedPanel(new FormLayout());
        snmpPanel = new ManagedPanel(new FormLayout());
        routePanel = new ManagedPanel(new FormLayout());
        nameField = new CheckBoxField(LocalizedText.v24MaintenancePppPortEnabled.format(new String[0]), "");
        publishers = new ArrayList();
        layoutHelper = new HierarchyWatcher();
        // A constant FALSE, so isEnabled reports false until bind replaces this with the
        // write-access publisher.
        enabledState = new ConstantValue(Boolean.FALSE, (byte) 0);
        pushWidget = new LabeledTextField(Messages.pushLabel);
        confirmWidget = new LabeledTextField(Messages.confirmLabel);
        ipTitle = new CheckBoxField(Messages.enabledLabel.format(new String[0]), (String) null);
        snmpTitle = new CheckBoxField(Messages.enabledLabel.format(new String[0]), (String) null);
        sectionsPanel = PanelFactory.createGridPanel(1, 2);
        this.scope = scope;
        // lock is static, so every instance passes the same object to its PersistentTabPane.
        tabbedPane = new PersistentTabPane(scope.getFramework(), lock);
        // Both access sections come from buildSection and differ only in their enabled, address
        // and mask definitions and their title check box.
        ipSection = buildSection(scope, MibDefinitions.ipAccessEnabled, MibDefinitions.ipAccessAddress, MibDefinitions.ipAccessMask, ipTitle);
        snmpSection = buildSection(scope, MibDefinitions.snmpAccessEnabled, MibDefinitions.snmpAccessAddress, MibDefinitions.snmpAccessMask, snmpTitle);
        bind(this.scope);
        buildLayout(scope);
    }

    /**
     * The controller's component fills the panel, the title check box sits left-aligned at the
     * top, and the titled border carries the label.
     */
    private static JComponent buildTitledPanel(CheckBoxField title, Controller controller, String label)
    {
        JPanel panel = PanelFactory.createBorderPanel();
        panel.add(controller.getComponent());
        panel.add(PanelFactory.createWestPanel(title.getComponent()), "North");
        panel.setBorder(PortalLookAndFeel.createTitledBorder(label));
        return panel;
    }

    /**
     * Builds one access-list controller over an address column and a mask column (the mask
     * definition arrives as portDef). initialValues seeds new rows with the local host address and
     * the mask 255.255.255.0. scalar combines the filtered table, the enabled flag and those
     * defaults through BooleanGuardedOp. It is then bound both to the table and to the title check
     * box, so the two see the same value.
     */
    private Controller buildSection(Scope scope, ObjectDef pushDef, ObjectDef ipDef, ObjectDef portDef, CheckBoxField title)
    {
        ValueMap initialValues = new ValueMap();
        try
        {
            initialValues.put(ipDef, new ItemType(InetAddress.getLocalHost()));
        }
        catch(UnknownHostException e)
        {
            initialValues.put(ipDef, new ItemType(new int[] {
                0, 0, 0, 0
            }));
        }
        initialValues.put(portDef, new ItemType(new int[] {
            255, 255, 255, 0
        }, true));
        RowMap rowDef = new RowMap(initialValues);
        Controller cell = new Controller(rowDef);
        // Rows are filtered on the address column against ItemType.EMPTY. This filtered table is
        // the one the controller, the row count and scalar all use.
        MutableTable table = ColumnFilterOperator.filterByColumn(scope.queryList(new ObjectDef[] { ipDef, portDef }), ipDef, ItemType.EMPTY);
        ValueSource2 enabled = scope.queryFirst(pushDef);
        OperationScalar scalar = new OperationScalar(new BooleanGuardedOp(this, table, enabled, initialValues));
        // users is the notice built from the security mode; it feeds both the table binding and
        // the title check box.
        ValueSource2 users = buildStatusText(scope.queryWithRule(MibDefinitions.securityMode, Constants.TYPE));
        // mode is taken from the filtered table's row count, passed through capBelow with
        // IntHolder.ONE and then trimValue.
        ValueSource2 mode = ConditionSpec.trimValue(ComparisonOperation.capBelow(RowCountPublishers.wrapCi((Table) table), IntHolder.ONE));
        cell.setEditable(false);
        cell.bindTable(table, ConditionSpec.minPair(users, ConditionSpec.trimValue(scalar)), ConditionSpec.EMPTY, mode, new EmptyRule());
        cell.addColumn(new TableColumnSupport(Messages.addressColumn.format(new String[0]), ipDef, true, ValueMatcher.ALL));
        cell.addColumn(new TableColumnSupport(Messages.maskColumn.format(new String[0]), portDef, true, ValueMatcher.ANY));
        // The title check box follows scalar, with the negated notice and the notice's length as
        // its further inputs.
        title.bindAll(scalar, ConditionSpec.negateValue(users), ConditionSpec.lengthOf(users), false);
        return cell;
    }

    /**
     * Returns false while the source has no value yet, so a mode that has not loaded is accepted.
     * Otherwise it returns true only when the Constants code equals SECURE's code.
     */
    private static boolean isActive(ValueSource2 valuesource2)
    {
        if(!valuesource2.hasValue())
            return false;
        if(((Constants)valuesource2.getValue()).intValue() == Constants.SECURE.getCode())
            return true;
        else
            return false;
    }

    /**
     * The fixed text is the localized onlyAvailableIn text, SECURE's label and the securityMode
     * text, joined by single spaces. For texts A, B and C the result is "A B C". concatText pairs
     * it with the comparison of SECURE against source.
     */
    private static ValueSource2 buildStatusText(ValueSource2 source)
    {
        return ConditionSpec.concatText(EqualityFunction.combinePair(Constants.SECURE, source), (new StringBuffer()).append(LocalizedText.onlyAvailableIn.format(new String[0])).append(" ").append(Constants.SECURE.getLabel()).append(" ").append(LocalizedText.securityMode.format(new String[0])).toString());
    }

    /**
     * Visibility follows connected, while enabling follows isEnabled; localPanel and routePanel
     * are left as they are. It dereferences nameField, ipList, ipTable and typeSelector, which is
     * why bind calls it only at its end.
     */
    private void updateVisibility(boolean connected)
    {
        if(connected)
        {
            PublisherRunnable pr;
            // The for header's update part calls showTask after the body has fetched pr, so each
            // registered publisher is shown once per connected call. Every entry must be a
            // PublisherRunnable, or the cast fails.
            for(Iterator iterator = publishers.iterator(); iterator.hasNext(); PublisherDialogs.showTask(contentPanel, pr, false))
                pr = (PublisherRunnable)iterator.next();

        }
        inputPanel.setVisible(connected);
        snmpPanel.setVisible(connected);
        ipTable.getPanel().setVisible(connected);
        // isEnabled is read once here. The same answer enables the check box and the combo box
        // and, through bindEnabled, both tables.
        Boolean available = CalendarFormatter.toBoolean(isEnabled());
        nameField.getCheckBox().setEnabled(available.booleanValue());
        bindEnabled(ipList);
        typeSelector.getComponent().setEnabled(available.booleanValue());
        bindEnabled(ipTable.getToolbar());
    }

    /**
     * The predicate stores the isEnabled result at call time rather than a live link. A later
     * change to enabledState reaches the table only when this runs again.
     */
    private void bindEnabled(Callback table)
    {
        boolean available = isEnabled();
        table.setEditablePredicate(new ConstantPredicate(this, available));
    }

    /**
     * Returns false for a null enabledState, a missing value or FALSE. The cast assumes any value
     * present is a Boolean.
     */
    private boolean isEnabled()
    {
        if(enabledState != null && enabledState.hasValue() && ((Boolean)enabledState.getValue()).booleanValue())
            return true;
        else
            return false;
    }

    /**
     * publishers is cleared first so a repeated bind does not show the same publisher twice.
     * enabledState is replaced before any binder reads it. Most widgets referenced by buildLayout
     * and updateVisibility are created here.
     */
    private void bind(Scope scope)
    {
        publishers.clear();
        // The static invoker receives the current login status as a Boolean.
        connectionState = scope.invoke(invoker, CalendarFormatter.toBoolean(UserInfo.getInstance().isLoggedIn()));
        // From here on, write access gates nameField, ipList's controls and interfaceCombo's
        // selection, and through isEnabled it also gates the toolbars.
        enabledState = (new PublisherBuilder(scope)).forRight(AccessRight.WRITE);
        ValueSource2 mode = scope.queryWithRule(MibDefinitions.securityMode, Constants.TYPE);
        ValueSource2 connectedText = buildStatusText(mode);
        ValueSource2 minValue = scope.queryFirst(MibDefinitions.snmpMinValue);
        ValueSource2 maxValue = scope.queryFirst(MibDefinitions.snmpMaxValue);
        // scalar pairs the SNMP minimum and maximum values. The type selector's selection,
        // snmpPanel and localPanel are all bound to it further down.
        OperationScalar scalar = new OperationScalar(new PairOperation4(this, minValue, maxValue));
        OverrideTable table = new OverrideTable(scope.queryList(new ObjectDef[] {
            MibDefinitions.hostEntry
        }));
        TableView protocols = scope.queryList(new ObjectDef[] {
            MibDefinitions.syslogServerEnabled, MibDefinitions.syslogServerAddress
        });
        ValueSource2 syslogPort = scope.queryFirst(MibDefinitions.pppPortEnabled);
        ValueSource2 syslogMode = scope.queryWithRule(MibDefinitions.syslogMode, SyslogDistributionMode.TYPE);
        // Each key field gets two publishers over the same column, one from wrapCached and one
        // from wrapSimple. The status text is shared between both fields.
        ValueSource2 secrecy = CommandPublisher.wrapCached(scope.queryList(new ObjectDef[] {
            MibDefinitions.encryptionKey
        }), MibDefinitions.encryptionKey);
        ValueSource2 encryptedText = CommandPublisher.wrapSimple(scope.queryList(new ObjectDef[] {
            MibDefinitions.encryptionKey
        }), MibDefinitions.encryptionKey);
        ValueSource2 sslSource = CommandPublisher.wrapCached(scope.queryList(new ObjectDef[] {
            MibDefinitions.sslKey
        }), MibDefinitions.sslKey);
        ValueSource2 sslText = CommandPublisher.wrapSimple(scope.queryList(new ObjectDef[] {
            MibDefinitions.sslKey
        }), MibDefinitions.sslKey);
        pushWidget.bind(secrecy, connectedText, encryptedText);
        confirmWidget.bind(sslSource, connectedText, sslText);
        // The static flagPublisher column is overridden on this host table by a FlagOverride, and
        // ipList's flag column reads it.
        table.putOverride(flagPublisher, new FlagOverride(this));
        // portTranslator narrows the host table to hostEntry; ipList, the layout watcher and
        // setTable all use this same table.
        Table portTranslator = TableBuilder.forColumn((Table) table, (Column) MibDefinitions.hostEntry);
        ipList = new Callback(portTranslator);
        // Registered so that updateVisibility shows it while connected.
        publishers.add(TableBuilder.forDefinition(table, MibDefinitions.hostEntry));
        ipList.setFilter(new ExclusionFilter(MibDefinitions.hostEntry));
        ipList.addColumn(new RenderedColumn2(Messages.enabledLabel.format(new String[0]), MibDefinitions.hostEntry, true));
        ipList.addColumn(new EditableTableCell(Messages.flagColumn.format(new String[0]), flagPublisher, false));
        // Created here because watchExcluding needs it straight away.
        statusLabel = new JLabel(LocalizedText.statusText.format(new String[0]), Icons.INFO.getIcon(), SwingConstants.LEFT);
        layoutHelper.watchExcluding(TableBuilder.wrapAsPublisher(portTranslator), contentPanel, statusLabel);
        ipList.setTable(portTranslator);
        (new ShowingBinder()).bindChildren(enabledState, ipList.getControls(), new JComponent[0]);
        ShowingBinder showing = new ShowingBinder();
        ValueSource2 ipEnabled = scope.queryFirst(MibDefinitions.ipAccessEnabled);
        // The interface options are guarded by NotEqualsGuard over the security mode and the IP
        // access enabled value.
        OperationScalar guard = new OperationScalar(new NotEqualsGuard(this, mode, ipEnabled));
        interfaceCombo = new OptionGroupPanel(new ListRows(Constants.TYPE), guard);
        interfaceCombo.bindSelection(enabledState, Constants.SECURE, null);
        // interfaceCombo's component is bound to mode and connectionState, with AutoDetectTrigger
        // as the task.
        showing.bindAll(new Observable[] {
            mode, connectionState
        }, interfaceCombo.getComponent(), new AutoDetectTrigger(this, showing, mode));
        ShowingBinder showing1 = new ShowingBinder();
        // contentPanel is bound to enabledState and mode, with NestedUpdateTask as the task.
        showing1.bindAll(new Observable[] {
            enabledState, mode
        }, contentPanel, new NestedUpdateTask(this, mode));
        // Its selection joins publishers, and updateVisibility toggles its panel and enables its
        // toolbar.
        ipTable = new ScheduleSelectionPanel(scope);
        publishers.add(ipTable.getSelection());
        warningLabel = new JLabel(Messages.snmpWarning.format(new String[0]), Icons.WARNING.getIcon(), SwingConstants.LEFT);
        warningLabel.setVerticalTextPosition(SwingConstants.TOP);
        // Stays hidden until updateWarning sees the LEGACY protocol version.
        warningLabel.setVisible(false);
        typeSelector = new ComboBoxField(LocalizedText.typeLabel.format(new String[0]));
        // A new list built from ProtocolVersion.ANY's values serves as the constant option list.
        List types = new ArrayList(ProtocolVersion.ANY.valueList());
        typeSelector.bind(new ConstantValue(types, (byte) 0), scalar);
        ShowingBinder showing2 = new ShowingBinder();
        showing2.bind(scalar, snmpPanel, new GroupEnabler(this, scalar));
        ShowingBinder showing3 = new ShowingBinder();
        showing3.bind(scalar, localPanel, new GroupVisibility(this, scalar));
        nameField.bind(syslogPort);
        (new ShowingBinder()).bindChildren(enabledState, nameField.getCheckBox(), new JComponent[0]);
        // errorText is the negated notice, and it picks the syslog mode choices below.
        ValueSource2 errorText = ConditionSpec.negateValue(connectedText);
        snmpList = new Callback(protocols);
        snmpList.addColumn(new RenderedColumn2(Messages.enabledLabel.format(new String[0]), MibDefinitions.syslogServerEnabled, true));
        snmpList.addColumn(new TableColumnSupport(Messages.protocolColumn.format(new String[0]), MibDefinitions.syslogServerAddress, true, ValueMatcher.ALL));
        selectorWidget = new ComboBoxField(Messages.modeLabel.format(new String[0]));
        // Depending on errorText, the combo box offers either every SyslogDistributionMode or UDP
        // alone.
        ValueSource2 gated = SwitchPublisher.create(errorText, ConstantValue.of(SyslogDistributionMode.TYPE.allValues()), ConstantValue.of(new SyslogDistributionMode[] {SyslogDistributionMode.UDP}));
        selectorWidget.bind(gated, syslogMode);
        // The widgets start in the state the current mode implies. A mode with no value yet is not
        // SECURE under isActive, so updateVisibility(false) hides the input, SNMP and selection
        // panels.
        if(mode != null)
            updateVisibility(isActive(mode));
    }

    /**
     * Each form panel gets a growing Filler after its widgets.
     */
    private void buildLayout(Scope scope)
    {
        localPanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.localTitle.format(new String[0])));
        localPanel.add(interfaceCombo.getComponent(), GridConstraints.create(0, 0, 1, 1, 0.0, 0.0, 18, 17, new Insets(6, 6, 6, 12)));
        // keeps a minimum width for the section
        JLabel spacer = new JLabel();
        spacer.setPreferredSize(new Dimension(200, 1));
        localPanel.add(spacer, GridConstraints.create(0, 1, 1, 1, 0.0, 0.0, 18, 17, new Insets(0, 0, 0, 0)));
        localPanel.add(new Filler(), new GridConstraints(1, 2, (byte) 0).insets(new Insets(0, 0, 0, 0)).grow().build());
        inputPanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.inputTitle.format(new String[0])));
        inputPanel.add(nameField.getComponent(), GridConstraints.create(0, 0, 1, 1, 0.0, 0.0, 18, 17, new Insets(0, 6, 6, 3)));
        inputPanel.add(ipList.getComponent(), GridConstraints.create(0, 1, 1, 1, 0.0, 0.0, 18, 17, new Insets(6, 6, 6, 0)));
        inputPanel.add(statusLabel, GridConstraints.at(0, 2, new Insets(3, 6, 6, 3)));
        inputPanel.add(new Filler(), new GridConstraints(0, 2, (byte) 0).insets(new Insets(0, 0, 0, 0)).grow().build());
        snmpPanel.setBorder(PortalLookAndFeel.createTitledBorder("SNMP"));
        snmpPanel.add(typeSelector.getLabel(), GridConstraints.create(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 6, 3)));
        snmpPanel.add(typeSelector.getComboBox(), GridConstraints.create(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 3, 3)));
        snmpPanel.add(warningLabel, GridConstraints.create(0, 1, 2, 3, 0.1, 0.1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 3)));
        snmpPanel.add(new Filler(), new GridConstraints(0, 2, (byte) 0).insets(new Insets(0, 0, 0, 0)).grow().build());
        routePanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.routeTitle.format(new String[0])));
        routePanel.add(snmpList.getComponent(), GridConstraints.create(0, 0, 1, 1, 0.0, 0.0, 18, 17, new Insets(3, 6, 6, 6)));
        routePanel.add(selectorWidget.getComponent(), GridConstraints.create(1, 0, 1, 1, 0.0, 0.0, 18, 17, new Insets(3, 6, 6, 6)));
        routePanel.add(new Filler(), new GridConstraints(1, 1, (byte) 0).insets(new Insets(0, 0, 0, 0)).grow().build());
        JPanel generalPanel = new JPanel(new FormLayout());
        JPanel routesPanel = new JPanel(new FormLayout());
        JPanel encryptionPanel = PanelFactory.createFormPanel();
        generalPanel.add(localPanel, GridConstraints.create(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 12, 12)));
        // The selection panel spans two cells by four; updateVisibility toggles it with the
        // connection state.
        generalPanel.add(ipTable.getPanel(), GridConstraints.create(1, 0, 2, 4, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 12, 12)));
        generalPanel.add(inputPanel, GridConstraints.create(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 12, 12)));
        generalPanel.add(snmpPanel, GridConstraints.create(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 12, 12)));
        // The product section is titled with the product name and the SNMP section with "SNMP".
        sectionsPanel.add(buildTitledPanel(ipTitle, ipSection, Messages.accessTitle.format(new String[] {AppInfo.getProductName()})));
        sectionsPanel.add(buildTitledPanel(snmpTitle, snmpSection, Messages.accessTitle.format(new String[] {"SNMP"})));
        generalPanel.add(new Filler(), new GridConstraints(2, 4, (byte) 0).margins(0, 0, 0, 0).grow().build());
        routesPanel.add(routePanel, GridConstraints.create(0, 0, 4, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 12, 12)));
        routesPanel.add(new Filler(), new GridConstraints(2, 1, (byte) 0).margins(0, 0, 0, 0).grow().build());
        pushWidget.setMnemonic('p');
        confirmWidget.setMnemonic('o');
        encryptionPanel.add(pushWidget.getLabel(), new GridConstraints(0, 0, (byte) 0).margins(6, 6, 6, 0).build());
        encryptionPanel.add(pushWidget.getField(), new GridConstraints(1, 0, (byte) 0).margins(6, 6, 6, 0).weight(1, 1).grow().build());
        encryptionPanel.add(confirmWidget.getLabel(), new GridConstraints(0, 1, (byte) 0).margins(0, 6, 0, 0).build());
        encryptionPanel.add(confirmWidget.getField(), new GridConstraints(1, 1, (byte) 0).margins(0, 6, 0, 0).weight(1, 1).grow().build());
        tabbedPane.add(generalPanel, StringUtils2.capitalize(LocalizedText.generalTab.format(new String[0]).toLowerCase()));
        tabbedPane.add(generalPanel, StringUtils2.capitalize(LocalizedText.generalTab.format(new String[0]).toLowerCase()));
        tabbedPane.add(sectionsPanel, Messages.accessTab.format(new String[0]));
        tabbedPane.add(routesPanel, Messages.routeTab.format(new String[0]));
        // The routing tab edits the route rows and exists only in service mode.
        if(UserInfo.getInstance().isServiceMode())
        {
            ValueSource2 routeMode = scope.queryFirst(MibDefinitions.securityMode);
            JPanel routingPanel = PanelFactory.createFormPanel();
            CheckBoxField activeBox = new CheckBoxField(Messages.activeLabel.format(new String[0]), (String) null);
            SpinnerFieldWidget metricSpinner = new SpinnerFieldWidget(LocalizedText.rangeLabel, null, 0);
            metricSpinner.setColumns(4);
            // New route rows start with interface 0 and metric 1.
            ValueMap defaults = new ValueMap();
            defaults.put(MibDefinitions.routeInterface, IntHolder.ZERO);
            defaults.put(MibDefinitions.routeName, "");
            defaults.put(MibDefinitions.routeMetric, IntHolder.ONE);
            RowMap defaultRow = new RowMap(defaults);
            Controller routeController = new Controller(defaultRow);
            PanelFactory.addLabeledRow(routingPanel, activeBox.getComponent(), new JLabel(), 0);
            PanelFactory.addLabeledRow(routingPanel, metricSpinner.getLabel(), metricSpinner.getComponent(), 1);
            routingPanel.add(routeController.getComponent(), new GridConstraints(0, 2, (byte) 0).spanRow().grow().build());
            TableView routeTable = scope.queryList(new ObjectDef[] {
                MibDefinitions.routeIndex, MibDefinitions.routeId
            });
            // indexValue and idValue read row 0 of the index table.
            PublishedTableScalar indexValue = new PublishedTableScalar(routeTable, 0, MibDefinitions.routeIndex);
            PublishedTableScalar idValue = new PublishedTableScalar(routeTable, 0, MibDefinitions.routeId);
            // Route rows are filtered on the metric column against zero.
            MutableTable routeRows = ColumnFilterOperator.filterByColumn(scope.queryList(new ObjectDef[] {
                MibDefinitions.routeName, MibDefinitions.routeMetric, MibDefinitions.routeInterface
            }), MibDefinitions.routeMetric, IntHolder.ZERO);
            routeController.addColumn(new EditableTableCell(Messages.interfaceColumn.format(new String[0]), MibDefinitions.routeInterface, false));
            // Metric edits are limited to 1..255, the same bounds the spinner receives below.
            routeController.addColumn(new DecimalColumnEditor(Messages.countColumn.format(new String[0]), MibDefinitions.routeMetric, 1, 255));
            routeController.addColumn(new EditableTableCell(Messages.nameColumn.format(new String[0]), MibDefinitions.routeName, true, MibDefinitions.routeName.getMaxLength()));
            // Here the mode comes from queryFirst, not queryWithRule with Constants.TYPE as
            // elsewhere. It is compared with an IntHolder of SECURE's code.
            ValueSource2 secureMode = EqualityFunction.combinePair(new IntHolder(Constants.SECURE.getCode()), routeMode);
            // The rows and the spinner share a guard built from indexValue and secureMode.
            routeController.bindRows(routeRows, GuardCombiner.combine(indexValue, secureMode));
            // The check box text is either empty or the disabled notice, chosen by secureMode.
            activeBox.bindAll(indexValue, secureMode, SwitchPublisher.choose(secureMode, "", Messages.disabledText.format(new String[0])), false);
            ValueSource2 spinnerGuard = GuardCombiner.combine(indexValue, secureMode);
            metricSpinner.bindWithRange(ConstantValue.ofValue(new IntHolder(1.0)), ConstantValue.ofValue(new IntHolder(255)),
                    ConstantValue.ofValue(new IntHolder(1.0)), idValue, spinnerGuard, ConstantValue.NULL_VALUE);
            tabbedPane.add(routingPanel, LocalizedText.addressTab.format(new String[0]));
        }
        // Added after the routing tab, so in service mode the encryption tab comes last.
        if(UserInfo.getInstance().isServiceMode())
            tabbedPane.add(encryptionPanel, Messages.encryptionTab.format(new String[0]));
        // Runs after all tabs are added, including the service-mode tabs.
        tabbedPane.restoreSelection();
        // With BorderLayout and no constraint, the tab pane takes the center.
        contentPanel.add(tabbedPane);
    }

    public final JPanel getPanel()
    {
        return contentPanel;
    }

    // Helpers called by the listener classes of this panel.

    static boolean isBasicMode(NetworkSettingsPanel panel, ValueSource2 source)
    {
        // Unlike isActive, this has no hasValue check: the source must hold a Constants value, or
        // the cast fails.
        if(((Constants)source.getValue()).intValue() == Constants.BASIC.getCode())
            return true;
        else
            return false;
    }

    /**
     * Opens the password dialog on the main frame. It shows the prompt followed by a colon, the
     * login title, and a red "Access Denied!" heading before the localized denial text. A
     * RetryHandler built from the panel and source is passed in. Any of the caught exceptions is
     * printed to standard error, and the method returns normally.
     */
    static void showLoginDialog(NetworkSettingsPanel panel, ValueSource2 source, String message, ErrorReporter listener)
    {
        ErrorReporter noListener = null;
        String noMessage = null;
        try
        {
            if(false)
                throw (KeyManagementException) null;
            if(false)
                throw (NoSuchAlgorithmException) null;
            if(false)
                throw (ParserConfigurationException) null;
            if(false)
                throw (SAXException) null;
            PasswordDialog.show(MainFrame.getFrame(), (new StringBuffer()).append(Messages.loginPrompt.format(new String[0])).append(":").toString(), noMessage,
                    LocalizedText.loginTitle.format(new String[0]),
                    (new StringBuffer()).append("<html><div style='color: #FF0000;'>Access Denied!</div>")
                    .append(Messages.accessDeniedText.format(new String[0])).toString(), new RetryHandler(panel, source), false, null, noListener);
        }
        catch(KeyManagementException e)
        {
            e.printStackTrace();
        }
        catch(NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        catch(ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        catch(SAXException e)
        {
            e.printStackTrace();
        }
    }

    static boolean isSecureMode(NetworkSettingsPanel panel, ValueSource2 source)
    {
        // Goes through isActive, so a source without a value yields false.
        return isActive(source);
    }

    /**
     * Lets code outside the class run the private updateVisibility.
     */
    static void applyVisibility(NetworkSettingsPanel panel, boolean connected)
    {
        panel.updateVisibility(connected);
    }

    static boolean isSelectedType(NetworkSettingsPanel panel, ValueSource2 source)
    {
        // Compares by reference, so a selected item that equals the source value but is a
        // different object counts as not selected.
        if(panel.typeSelector.getComboBox().getSelectedItem() == source.getValue())
            return true;
        else
            return false;
    }

    /**
     * Only LEGACY shows the warning. setVisible runs only when the state actually changes, so
     * repeated updates with the same version do nothing.
     */
    static void updateWarning(NetworkSettingsPanel panel, ValueSource2 source)
    {
        boolean legacy = ((ProtocolVersion)source.getValue()).intValue() == ProtocolVersion.LEGACY.intValue();
        if(legacy != panel.warningLabel.isVisible())
            panel.warningLabel.setVisible(legacy);
    }

    /** Whether the type selector shows another protocol version than the source holds. */
    static boolean needsUpdate(NetworkSettingsPanel panel, ValueSource2 source)
    {
        return !isSelectedType(panel, source);
    }

    /** Shows the source's protocol version in the type selector. */
    static void updateFrom(NetworkSettingsPanel panel, ValueSource2 source)
    {
        panel.typeSelector.getComboBox().setSelectedItem(source.getValue());
    }

    static boolean callIsBasicMode(NetworkSettingsPanel panel, ValueSource2 source)
    {
        return isBasicMode(panel, source);
    }

    static void callShowLoginDialog(NetworkSettingsPanel panel, ValueSource2 source, String message, ErrorReporter listener)
    {
        showLoginDialog(panel, source, message, listener);
    }

    /**
     * Shared by all instances; bind passes it to scope.invoke.
     */
    private static final Invoker invoker = new Invoker();
    private static final Object lock = new Object();
    private Scope scope;
    private final JPanel contentPanel;
    private final ManagedPanel localPanel;
    private final ManagedPanel inputPanel;
    private final ManagedPanel snmpPanel;
    private final ManagedPanel routePanel;
    private OptionGroupPanel interfaceCombo;
    private final CheckBoxField nameField;
    private ComboBoxField selectorWidget;
    /**
     * Package-private, so the static helpers can reach it through their panel argument.
     */
    ComboBoxField typeSelector;
    /**
     * Package-private for updateWarning, which toggles it through the panel argument.
     */
    JLabel warningLabel;
    private ScheduleSelectionPanel ipTable;
    private Callback ipList;
    private Callback snmpList;
    private JLabel statusLabel;
    /**
     * Set in bind from scope.invoke and bound with mode to interfaceCombo.
     */
    ValueSource2 connectionState;
    /**
     * Filled in bind and iterated by updateVisibility, which casts each entry to
     * PublisherRunnable.
     */
    private List publishers;
    /**
     * Static, so each instance's bind uses this same column as the override key on its host table.
     */
    private static Column flagPublisher = new NamedColumn(false);
    private final HierarchyWatcher layoutHelper;
    /**
     * Holds FALSE until bind runs, then the WRITE-access publisher that isEnabled and the binders
     * read.
     */
    ValueSource2 enabledState;
    private final LabeledTextField pushWidget;
    private final LabeledTextField confirmWidget;
    private final PersistentTabPane tabbedPane;
    private final Controller ipSection;
    private final CheckBoxField ipTitle;
    private final Controller snmpSection;
    private final CheckBoxField snmpTitle;
    private final JPanel sectionsPanel;

    static
    {
        new NamedColumn(true);
        new NamedColumn(true);
    }
	}
