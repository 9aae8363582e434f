/*
 * Assembles the policer configuration screen. A remark table with its enable check box sits at the
 * top, and a split area below holds the meter table beside the rule table. The rule table area
 * also carries a description button and a mode status line. Every data source is taken from one
 * wrapped scope, mostly through PolicerFactory and PortTables. The remark-enabled value queried
 * from the scope drives the check box, the remark table's enabled state and the enabled condition
 * of both table models. Both tables also refresh when the Ethernet port source changes.
 */
package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;

import portal.ui.widgets.ActionButton;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.ProgressStatusPanel;

import unnamed.BooleanInverter;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.CellValidators;
import unnamed.ChoiceCellEditor;
import unnamed.ColorShades;
import unnamed.ConditionSpec;
import unnamed.ConfigPanelBinder;
import unnamed.Controller;
import unnamed.CustomTableView;
import unnamed.DecimalColumnEditor;
import unnamed.EditableTableCell;
import unnamed.Filters;
import unnamed.InfoColumn;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Mapping;
import unnamed.Messages;
import unnamed.PanelFactory;
import unnamed.RowColorizer;
import unnamed.RowTable2;
import unnamed.Scope;
import unnamed.SplitLayout;
import unnamed.SplitWeight;
import unnamed.StringConverter;

import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MeterAction;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;
import syviza.definition.Tables.PolicerRemarkTable;

public final class PolicerSettingsPanel implements ComponentProvider {

    /**
     * Root border panel: the remark area is added at NORTH and the split of the two tables at
     * CENTER.
     */
    private final JPanel mainPanel = PanelFactory.createBorderPanel();
    private final ActionButton descriptionField =
            new ActionButton(Icons.buttonIcon.load(), null);
    /**
     * The rule table controller is created in a field initializer, so its action receives this
     * before the constructor body has run and ethPortSource is still unset.
     */
    private final Controller policerRulesTable =
            new Controller(new PolicerRulesAction(this), null,
            CacheOptions.createHidden());
    /**
     * Meter table controller, whose columns are added and whose model is set at the end of the
     * constructor.
     */
    private final Controller meterTable =
            new Controller(new UniqueNameAction(this), null,
            CacheOptions.createHidden());
    /**
     * Status line comparing the count from PortVlanCounter with the constant 256 passed in the
     * constructor.
     */
    private final ProgressStatusPanel modeSelector =
            new ProgressStatusPanel(Messages.policerMode);
    private final Callback remarkTable;
    /**
     * Package-visible and assigned only partway through the constructor. Helpers created earlier
     * with this must not read it during construction.
     */
    final ValueSource2 ethPortSource;
    private final CheckBoxField headerLabel =
            new CheckBoxField(Messages.remarkHeader.format(new String[0]), (String) null);
    /**
     * Lazily filled cache of the PolicerRemarkTable class, used by createRemarkTable for the
     * column lookup.
     */
    private static Class remarkTableType;

    public PolicerSettingsPanel(Scope scope) {
        // Every later query and factory call uses this wrapped scope, not the one passed in.
        scope = scope.withWrapper();
        descriptionField.setLabel(Messages.policerDescription.format(new String[] { AppInfo.getName() }));
        ValueSource2 coarsePolicerEnabled = PolicerFactory.createMibModel(scope);
        HierarchyWatcher policerWatcher = new HierarchyWatcher();
        // Ties mainPanel to the coarse enabled value, with the description button excluded from
        // the watch.
        policerWatcher.watchExcluding(coarsePolicerEnabled, mainPanel, descriptionField.getComponent());
        descriptionField.bindDefaultCommand(PolicerFactory.createMibAdapter(scope));
        HierarchyWatcher mainPanelWatcher = new HierarchyWatcher();
        // The inverted value governs mainPanel in turn, this time with the rule table component
        // excluded.
        mainPanelWatcher.watchExcluding(
                BooleanInverter.inverted(coarsePolicerEnabled),
                mainPanel, policerRulesTable.getComponent());
        // The meter table and the rules panel are added with equal weight 50, so they share the
        // split evenly.
        JPanel tablesPanel = new JPanel(new SplitLayout(6));
        meterTable.getComponent().setBorder(
                PortalLookAndFeel.createTitledBorder(
                    Messages.meterTableTitle.format(new String[0])));
        tablesPanel.add(meterTable.getComponent(),
                new SplitWeight(50));

        // The description button and the mode selector share a two-column header row above the
        // rule table.
        JPanel rulesPanel = PanelFactory.createNorthCenterPanel(
                (Component) PanelFactory.createTwoColumnPanel(
                new JComponent[] { descriptionField.getComponent() },
                new JComponent[] { modeSelector.getComponent() }),
                (Component) policerRulesTable.getComponent());
        modeSelector.getComponent().setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
        rulesPanel.setBorder(
                PortalLookAndFeel.createTitledBorder(
                    Messages.rulesTitle.format(new String[0])));
        tablesPanel.add(rulesPanel,
                new SplitWeight(50));
        mainPanel.add(tablesPanel, BorderLayout.CENTER);
        // Used below as a dependency of the rule table model and as the meter table's refresh
        // trigger.
        ethPortSource = PortTables.createPortSource(scope);

        // Remark-enabled value, shared by the check box, the remark table and both table models'
        // enabled conditions.
        ValueSource2 headerPanel = scope.queryFirst(MibDefinitions.policerRemarkEnabled);
        headerLabel.bind(headerPanel);

        // Must come after headerPanel is queried, because the remark table is enabled through it.
        remarkTable = createRemarkTable(scope, headerPanel);
        Component defaultTable = remarkTable.getComponent();
        mainPanel.add(
                PanelFactory.createNorthCenterPanel(
                (Component) PanelFactory.createWestPanel(headerLabel.getComponent()),
                defaultTable),
                BorderLayout.NORTH);

        CeSimplePolicer.PolicerRules rules = PolicerFactory.createRules(scope);

        // Recomputed from rules, which is passed as the publisher's operand, and shown by the mode
        // selector.
        ValueSource2 currentSecondarySource =
                FunctionPublisher.of(new PortVlanCounter(this, rules), rules);

        // Passes the current count, the constant limit 256, a localized status text combining both
        // values, and NONE.
        modeSelector.update(currentSecondarySource,
                ConstantValue.of(256),
                LocalizedText.policerModeStatus.combine(
                new ValueSource2[] {
            currentSecondarySource,
            ConstantValue.of(256) }),
                ConstantValue.NONE);

        CeSimplePolicer.PolicerScheduleTableAndName policerListTableData = PolicerFactory.createScheduleTableAndName(scope);

        // Enabled ports narrowed by ConfigGatedFilter's predicate, offered to the binder as the
        // selectable ports.
        final ValueSource2 cfgEnabledPorts = Filters.wrapPredicateFilter(
                new ConfigGatedFilter(this, scope),
                PortTables.createEnabledPortsSource(scope));

        // Supplies both the port column model and the row actions that are added to the rule table
        // just below.
        ConfigPanelBinder binder = new ConfigPanelBinder(
                scope, Messages.portsColumn.format(new String[0]),
                rules.ethPorts(), ethPortSource, policerRulesTable.getTable(),
                rules, cfgEnabledPorts, EthernetPortSet.policyS, false, false);
        // Read-only id column. The same column rules.id() becomes the key column further down.
        policerRulesTable.add(
                new EditableTableCell("#", rules.id()).withOptions(0, false));

        policerRulesTable.add(binder.getModel());

        policerRulesTable.add(binder.getActions());

        // VLAN column
        EditableTableCell wildcardVlanMatcher = new EditableTableCell(
                LocalizedText.vlanColumn.format(new String[0]),
                rules.vlan(),
                true,
                EditableTableCell.limitsFor(MibDefinitions.policerVlan),
                new StringConverter(),
                new SynchSettings(true),
                SynchSettings.FORMAT).withValidator(CellValidators.standard());
        wildcardVlanMatcher.withValidator(CellValidators.standard());
        policerRulesTable.setKeyColumn(rules.id());

        // PolicerRuleMatcher is notified of row changes in the rule table model.
        policerRulesTable.getModel().addRowListener(
                new PolicerRuleMatcher(this, rules));

        policerRulesTable.add(wildcardVlanMatcher);
        // Publisher over the meter table data, recomputed when that table changes, and passed to
        // the policer name editor.
        FunctionPublisher scheduleCheck = new FunctionPublisher(
                new ScheduleCheckFunction(this, policerListTableData),
                policerListTableData);
        // Offers the policer names from the name model for each rule's policer cell.
        ChoiceCellEditor nameChoiceCellEditor =
                ChoiceCellEditor.create(
                    LocalizedText.policer.format(new String[0]),
                    rules.policer(),
                    PolicerFactory.createNameModel(scope),
                    scheduleCheck,
                    new PolicerListCellRenderer(this));

        policerRulesTable.add(nameChoiceCellEditor);
        policerRulesTable.add(new InfoColumn("", rules.info(), (byte) 0));
        // Upper bounds for the rate and burst editors. The burst limit of 2000000000 stays below
        // the int maximum of 2147483647.
        int maxCir = 1000000;
        int maxPir = maxCir;
        int maxCbs = 2000000000;
        int maxPbs = 2000000000;
        EditableTableCell nameColumn = new EditableTableCell(
                LocalizedText.nameColumn.format(new String[0]),
                policerListTableData.name(), true,
                MibDefinitions.policerName.limits());
        meterTable.add(nameColumn);

        // CIR accepts 1 to 1000000.
        DecimalColumnEditor cirColumn =
                new DecimalColumnEditor(
                Messages.cirColumn.format(new String[0]),
                policerListTableData.trTcmCir(), 1, maxCir);
        meterTable.add(cirColumn);

        // CBS accepts 1500 to 2000000000, and PBS below uses the same range.
        DecimalColumnEditor cbsColumn =
                new DecimalColumnEditor(
                Messages.cbsColumn.format(new String[0]),
                policerListTableData.trTcmCbs(), 1500, maxCbs);
        meterTable.add(cbsColumn);

        ChoiceCellEditor yellowColumn =
                ChoiceCellEditor.create(
                LocalizedText.yellowActionColumn.format(new String[0]),
                policerListTableData.yellowCmd(), MeterAction.DEFAULT.choices());
        meterTable.add(yellowColumn);

        // Unlike the fixed-range columns, the PIR editor also receives the table and the CIR
        // column, along with maxPir.
        DecimalColumnEditor pirColumn =
                new DecimalColumnEditor(Messages.pirColumn.format(new String[0]),
                policerListTableData.trTcmPir(),
                policerListTableData,
                policerListTableData.trTcmCir(),
                new IntHolder(maxPir), 0);
        meterTable.add(pirColumn);

        DecimalColumnEditor pbsColumn =
                new DecimalColumnEditor(
                Messages.pbsColumn.format(new String[0]),
                policerListTableData.trTcmPbs(), 1500, maxPbs);
        meterTable.add(pbsColumn);

        ChoiceCellEditor redColumn =
                ChoiceCellEditor.create(LocalizedText.redActionColumn.format(new String[0]),
                policerListTableData.redCmd(), MeterAction.DEFAULT.choices());
        meterTable.add(redColumn);

        CustomTableView v = new CustomTableView(
                PolicerFactory.defaultReference, Messages.rulesTitle);
        meterTable.add(v);

        // Both tables follow ethPortSource: the rule model as a dependency and the meter table
        // through refreshOn.
        policerRulesTable.getModel().addDependencies(new Observable[] { ethPortSource });
        meterTable.refreshOn(ethPortSource);

        // Publisher over both the meter table data and the rules, passed as the rule model's third
        // setModel argument.
        FunctionPublisher scheduleRow =
                new FunctionPublisher(
                new ScheduleValidator(this, policerListTableData),
                policerListTableData, rules);
        // Models are set after all columns are added. Both tables are enabled only while
        // headerPanel allows it.
        meterTable.setModel(policerListTableData,
                ConditionSpec.enabledWhen(headerPanel),
                ConditionSpec.EMPTY,
                ConditionSpec.EMPTY,
                new ColorShades(PolicerFactory.defaultReference));
        policerRulesTable.setModel(rules,
                ConditionSpec.enabledWhen(headerPanel),
                scheduleRow,
                ConditionSpec.EMPTY,
                new RowColorizer());
        mainPanel.setBorder(PanelFactory.createEmptyBorder());
    }

    /**
     * Builds the remark table from the scope's PolicerRemarkTable. It has eight editable columns,
     * Q0 to Q7, each accepting 0 to 7, plus a leading read-only column. Its rows come from the
     * table's yellow and red index columns, labelled yellow and red remark. The table is enabled
     * by the remark-enabled value.
     */
    private static Callback createRemarkTable(Scope scope, ValueSource2 headerPanel) {
        Class rowClass = remarkTableType;
        // The first call derives the class from an empty array's component type and caches it, and
        // later calls reuse the cached class.
        if (rowClass == null) {
            rowClass = (remarkTableType =
                    (new Tables.PolicerRemarkTable[0]).getClass().getComponentType());
        }
        Tables.PolicerRemarkTable table =
                (Tables.PolicerRemarkTable) scope.findColumns(rowClass);
        Callback remarkView = new Callback(CacheOptions.createHidden());
        Column[] colors =
                new Column[8];
        String[] labels =
                new String[colors.length];
        // Fills each slot with a fresh column and its label, so for example i = 3 gives the label
        // "Q3".
        for (int i = 0; i < labels.length; i++) {
            colors[i] =
                    new NamedColumn(true);
            labels[i] =
                    "Q" + i;
        }
        Table remarkRows =
                RowTable2.create(
                table,
                colors,
                new Column[] { table.yellowIndex(), table.redIndex() },
                new String[] { LocalizedText.yellowRemark.format(new String[0]),
            LocalizedText.redRemark.format(new String[0]) });
        remarkView.add(
                new EditableTableCell("", RowTable2.EMPTY_COLUMN));
        for (int i = 0; i < colors.length; i++) {
            remarkView.add(
                    new DecimalColumnEditor(
                    labels[i], colors[i], 0, 7));
        }
        remarkView.setModel(remarkRows);
        remarkView.setEnabledSource(headerPanel);
        return remarkView;
    }

    /**
     * Returns the root panel, which holds the remark area and both tables.
     */
    public JComponent getComponent() {
        return mainPanel;
    }
}
