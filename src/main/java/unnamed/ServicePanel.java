/*
 * Tributary configuration panel. A toolbar and a tributary type combo sit above a table of
 * tributary rows, with columns for index, commissioned, name, line encoding, impedance, line
 * length and alarm status. Capability sources built from the protocol definitions feed the combo,
 * the toolbar state and the choices in the encoding and impedance editors. The encoding, impedance
 * and line length columns show only while their choices are not empty. The row table joins
 * protocol types with active alarm rows, one alarm table per side when the system is redundant.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.CompositeTable2;
import portal.publishers.ConstantValue;
import portal.publishers.DerivedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.AlarmState;
import wmt.common.framework.TributaryImpedance;
import wmt.common.framework.TributaryEncoding;
import wmt.common.framework.Rate;
import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.MibDefinitions;

public final class ServicePanel implements PanelProvider {

    /**
     * This override column is filled by an incrementing counter, which gives each row its shown
     * index.
     */
    private static Column defaultColumn = new NamedColumn(false);
    public static final Column lineEncoding = MibDefinitions.tribConfigLineEncoding;
    public static final Column impedance = MibDefinitions.tribConfigImpedance;

    /**
     * Package-private so that updateSelection can read and write cells.
     */
    final Table model;
    private final ComboBoxField comboField = new ComboBoxField(LocalizedText.tributaryType);
    private final Callback table;
    private final JPanel root = PanelFactory.createBorderPanel();
    private final ToolbarPanel toolbar;

    public ServicePanel(Scope scope) {
        ToolbarModel toolbarModel = new ToolbarModel();
        LocalizedText.settingIncompatibleTerminalBus.format(new String[0]);
        toolbar = new ToolbarPanel(toolbarModel, true);

        CapabilityMatch systemCapabilities = new ProtocolDefinitions().createMatch(scope);
        JPanel objectPanel = PanelFactory.createGridBagPanel();
        PanelFactory.addLabeledRow(objectPanel, comboField.getLabel(), comboField.getCombo(), 0);

        // Each source is created from the capability match with its own publisher factory and
        // default: object selection, the default rate, and zero for the two limit sources.
        ValueSource2 objectModel = systemCapabilities.createSource(scope, new ObjectPublisherFactory(this), SelectionMode.OBJECT);
        ValueSource2 rowModel = systemCapabilities.createSource(scope, new PublisherFactory8(this), Rate.DEFAULT_RATE);
        ConstantValue lineNone = new ConstantValue(LineType.NONE, (byte) 0);
        // The lower and upper limit sources are derived from the row model, with LineType.NONE as
        // the line constant. Both feed the line length editor below, upper first, and are added as
        // refresh sources of the table.
        ValueSource2 rowModelOne = systemCapabilities.createSource(scope, new LowerLimitFactory(this, rowModel, lineNone), IntHolder.ZERO);
        ValueSource2 rowModelTwo = systemCapabilities.createSource(scope, new UpperLimitFactory(this, rowModel, lineNone), IntHolder.ZERO);

        // The toolbar follows the row model, the object model and the combo, and its state
        // function is derived from the object model.
        toolbar.bind(rowModel, objectModel, SelectionCondition.DEFAULT, comboField.getCombo());
        FunctionPublisher toolbarState = new FunctionPublisher(new ToolbarStateFunction(this), objectModel);
        toolbar.addPublisher(toolbarState);

        JPanel toolbarPanel = new JPanel(new FormLayout());
        // Grid row 0 holds the object combo, row 1 the toolbar, and row 2 a filler that fills
        // horizontally.
        toolbarPanel.add(objectPanel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 12, 6, 6), 0, 0));
        toolbarPanel.add(toolbar.getComponent(),
                new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 12, 12), 0, 0));
        toolbarPanel.add(new Filler(), new GridConstraints(2, 0, (byte) 0).fillHorizontal().build());

        root.add(toolbarPanel, BorderLayout.NORTH);

        ValueSource2 portRowModel = systemCapabilities.createSource(scope, new PortRowFactory(this), new AcceptAllFilter());
        // The capability list over port rows pairs each capability type with its value. The
        // combiner publishes the tributary types for the combo, plus the distinct and unique
        // choices that the encoding and impedance editors use.
        CapabilityList capabilitiesList = new CapabilityList(portRowModel, MibDefinitions.tribConfigCapabilityType, MibDefinitions.tribCapabilityValue);
        PublisherCombiner tributaryTypePublisher = new PublisherCombiner(capabilitiesList);

        comboField.setSource(tributaryTypePublisher.createPublisher(), rowModel);
        comboField.getLabel().setDisplayedMnemonic('T');

        OperandGroup operandGroup = new OperandGroup(scope);
        // The constant 8 is the port count passed to the derived table and to every alarm row
        // publisher.
        ConstantValue portCount = new ConstantValue(8);
        boolean hasActiveAlarmsForPort = scope.getContext().getSystem().isRedundant();
        // On a redundant system, alarms of the first and second scopes go to separate columns,
        // flagTwo and flagThree; otherwise the single scope's alarms go to flagOne.
        if (hasActiveAlarmsForPort) {
            model = new OverrideTable(new CompositeTable2(new DerivedTable(new CompositeTable2(
                    operandGroup.createTable(ProtocolDefinitions.ROOT_TYPES, ProtocolDefinitions.ROOT_TYPES),
                    operandGroup.createTable(ProtocolDefinitions.LIST_TYPES, ProtocolDefinitions.LIST_TYPES)),
                    portCount),
                    EventRowsPublisher.create(portCount, new ActiveAlarmsTable(scope.firstScope(), (byte) 0), AlarmSeverity.ANY, EventRowsPublisher.flagTwo),
                    EventRowsPublisher.create(portCount, new ActiveAlarmsTable(scope.secondScope(), (byte) 0), AlarmSeverity.ANY, EventRowsPublisher.flagThree)));
        } else {
            model = new OverrideTable(
                    new CompositeTable2(new DerivedTable(new CompositeTable2(
                            operandGroup.createTable(ProtocolDefinitions.ROOT_TYPES, ProtocolDefinitions.ROOT_TYPES),
                            operandGroup.createTable(ProtocolDefinitions.LIST_TYPES, ProtocolDefinitions.LIST_TYPES)),
                            portCount),
                            EventRowsPublisher.create(portCount, new ActiveAlarmsTable(scope, (byte) 0), AlarmSeverity.ANY, EventRowsPublisher.flagOne)));
        }
        ((OverrideTable) model).putOverride(defaultColumn, new IncrementingCounter());

        table = new Callback(model);

        // The index column, 20 wide, reads the counter column set as an override above.
        DecimalColumnEditor servicePanelInc = new DecimalColumnEditor(Messages.indexTitle.format(new String[0]), defaultColumn);
        servicePanelInc.setWidth(20, false);
        table.addColumn(servicePanelInc);

        RenderedColumn2 commissioned = new RenderedColumn2(Messages.commissionedTitle.format(new String[0]), MibDefinitions.tribConfigCommissioned);
        commissioned.setWidth(20, false);
        table.addColumn(commissioned);

        table.addColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), MibDefinitions.tribConfigName, true, new AlwaysAcceptFilter2()));

        // Encoding choices leave out TributaryEncoding.NONE. canEdit is true only while choices
        // remain, and it also controls whether the line length column shows.
        ValueSource2 filteredLineEncoding = ChoiceFilters.excluding(tributaryTypePublisher.distinctByRecord(rowModel, lineNone), TributaryEncoding.NONE);
        ValueSource2 canEdit = Filters.isNotEmpty(filteredLineEncoding);
        table.addConditionalColumn(new DelegatingTable(new ChoiceCellEditor(Messages.lineEncodingTitle.format(new String[0]), lineEncoding, filteredLineEncoding)), 50, canEdit);

        // The impedance column shows while choices other than TributaryImpedance.NONE exist; its
        // editor is given the unique values without that exclusion.
        ValueSource2 filteredImpedance = tributaryTypePublisher.uniqueValues(rowModel, lineNone);
        table.addConditionalColumn(new DelegatingTable(new ChoiceCellEditor(Messages.impedanceTitle.format(new String[0]), impedance, filteredImpedance)), 50,
                Filters.isNotEmpty(ChoiceFilters.excluding(filteredImpedance, TributaryImpedance.NONE)));
        table.addRefreshSources(new Observable[]{rowModelOne, rowModelTwo});
        // The line length editor reads its limits from a pair built from the upper and the lower
        // limit sources, in that order.
        table.addConditionalColumn(new DelegatingTable(new DecimalColumnEditor(Messages.lineLengthTitle.format(new String[0]), MibDefinitions.tribConfigLineLength, true, new PairValueSource(
                this, rowModelTwo, rowModelOne))), 60, canEdit);

        table.setRowFilter(new AlwaysApplies2(this));

        // A dual scope gets primary and secondary status columns reading flagTwo and flagThree. A
        // single scope gets one status column reading flagOne. Every status column is always
        // shown.
        if (scope.isDual())
        {
            table.addConditionalColumn(new RenderedColumn(LocalizedText.primaryStatus.format(new String[0]), EventRowsPublisher.flagTwo, new EnumerationSetRenderer(AlarmState.ALL, 5)), 20, ConstantValue.ALWAYS);
            table.addConditionalColumn(new RenderedColumn(LocalizedText.secondaryStatus.format(new String[0]), EventRowsPublisher.flagThree, new EnumerationSetRenderer(AlarmState.ALL, 5)), 20, ConstantValue.ALWAYS);
        } else {
            table.addConditionalColumn(new RenderedColumn(Messages.statusTitle.format(new String[0]), EventRowsPublisher.flagOne, new EnumerationSetRenderer(AlarmState.ALL, 5)), 20, ConstantValue.ALWAYS);
        }

        root.add(table.getComponent(), BorderLayout.CENTER);

        ShowingBinder binder = new ShowingBinder();
        // The binder refreshes through TableRefresher when the row model, the table model or the
        // tributary type publisher changes.
        binder.bindAll(new Observable[] {rowModel, this.model, tributaryTypePublisher.getPublisher()}, root,
                new TableRefresher(this, binder, tributaryTypePublisher, rowModel));
    }

    public final JPanel getPanel() {
        return root;
    }

    // Sets the cell when no choices remain, otherwise replaces the given value by the first choice
    static void updateSelection(ServicePanel panel, List choices, int row, Column column, Object value) {
        if (choices.isEmpty()) {
            panel.model.setValue(row, column, value);
            return;
        }
        // This compares by identity, so an equal but distinct object leaves the cell unchanged.
        // For example, with choices [A, B] and the cell holding the given object, the cell becomes
        // A.
        if (panel.model.getValue(row, column) == value) {
            panel.model.setValue(row, column, choices.get(0));
        }
    }

}
