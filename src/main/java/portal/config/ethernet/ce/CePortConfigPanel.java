/*
 * Builds the port configuration view: a stacked panel holding a header and a titled grid of four
 * port-selection rows, placed in a CompositeView together with a table of ports. All wiring
 * happens once in the constructor, and getComponent only hands out the finished view. The table's
 * rows come from joining the policy table, the port configuration table and the port table on the
 * PORT column. The policy operand from createOperand, limited by ValidityFilter, feeds the
 * preferences model and the policy edit popup. A second operand built the same way drives the port
 * widgets and the row editors.
 */
package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.RowList2;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.DelegatingTable;
import portal.publishers.ValueSource2;

import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.PortSelectionWidget;

import unnamed.CompositeView;
import unnamed.LocalizedText;
import unnamed.IntHolder;
import unnamed.FormLayout;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.DecimalColumnEditor;
import unnamed.PreferencesStore;
import unnamed.MultiLineHeaderRenderer;
import unnamed.SpacerPanel;
import unnamed.ObjectBinding;
import unnamed.TableEditorPanel;
import unnamed.Scope;
import unnamed.CompositeView;
import unnamed.PanelFactory;
import unnamed.Messages;
import unnamed.JoinedTable;
import unnamed.RenderedColumn2;
import unnamed.StackLayout;
import unnamed.EditableTableCell;
import unnamed.ChoiceCellEditor;
import unnamed.AlwaysAcceptFilter2;
import portal.publishers.ColumnKey;
import unnamed.PublisherBuilder;
import unnamed.StackConstraints;
import unnamed.ValidityFilter;

import wmt.common.app.AppServices;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibDefinitions;
import syviza.definition.PolicyAttributes;

/**
 * Panel with port configuration.
 */
public final class CePortConfigPanel implements ComponentProvider {
    /**
     * Stacked container holding the ports grid and the header; it becomes the first part of
     * wrapper.
     */
    private final JPanel panel;
    /**
     * Table builder; columns are added in display order in the constructor, and its rows are set
     * to the joined table near the end.
     */
    private final Callback table;
    /**
     * Right-aligned header label with a warning icon; tableWidget watches it together with panel.
     */
    private final JLabel titleLabel;
    /**
     * Preferences-backed model bound to the limited policy operand and shared by the cell renderer
     * and the edit popup.
     */
    private final PreferencesStore model;
    private final HierarchyWatcher tableWidget;

    /**
     * Each ConfigRow comes from a QosMapMode editor and is laid out in one grid row next to the
     * PortSelectionWidget declared after it.
     */
    private final ConfigRow lowerControlsA;
    private final PortSelectionWidget lowerWidgetA;

    private final ConfigRow middleControlsA;
    private final PortSelectionWidget middleWidgetA;

    private final ConfigRow upperControlsA;
    private final PortSelectionWidget upperWidgetA;

    private final ConfigRow bottomControlsA;
    private final PortSelectionWidget bottomWidgetA;

    /**
     * Assigned last in the constructor; getComponent reads it, so it holds the public view once
     * construction ends.
     */
    private CompositeView wrapper;

    /**
     * Constructor establishing the context.
     * 
     * @param context context.
     */
    public CePortConfigPanel(Scope context) {
        panel = new JPanel(new StackLayout(6));
        table = new Callback(null, CacheOptions.createDefault());
        // The count shown is the literal 8, as is the ConstantValue limit given to the limit
        // filter below; they are two separate literals.
        titleLabel = new JLabel(Messages.countFormat.format(new String[] {
                Integer.toString(8), Messages.portsLabel.format()}),
                Icons.WARNING.getIcon(), SwingConstants.RIGHT);
        model = new PreferencesStore(AppServices.preferences(), QueueSchedule.DEFAULT);
        tableWidget = new HierarchyWatcher();

        // widgets
        lowerWidgetA = new PortSelectionWidget();
        middleWidgetA = new PortSelectionWidget();
        upperWidgetA = new PortSelectionWidget();
        bottomWidgetA = new PortSelectionWidget();

        // port policy
        final ValueSource2 operand;
        final ValueSource2 limitedOperand;
        // The raw operand is used for the popup's boolean filter and the steering switch; the
        // limited one is used for the model and the popup's value.
        operand = createOperand(context);
        limitedOperand = ValidityFilter.createLimitedBaseType(context, operand);

        // control panels
        lowerControlsA = QosMapMode.TAG_MAP.createEditor();
        middleControlsA = QosMapMode.DSCP_MAP.createEditor();
        upperControlsA = QosMapMode.EXP_MAP.createEditor();
        bottomControlsA = QosMapMode.MODIFY_UP_MAP.createEditor();

        // initialize the table model
        model.bind(limitedOperand);

        // listen to these widgets
        final ValueSource2 widgetOperand;

        // A second switch built the same way as operand; the four widgets and the row editors
        // share this instance rather than operand.
        widgetOperand = createOperand(context);
        // Three widgets go through addBoundWidget, which binds them with a new always-true filter
        // in place of widgetOperand; only upperWidgetA is bound with widgetOperand itself as its
        // row-set operand.
        addBoundWidget(middleWidgetA, context, CePortColumns.DSCP_MAP_PORTS, widgetOperand);
        addBoundWidget(lowerWidgetA, context, CePortColumns.TAG_MAP_PORTS, widgetOperand);
        bindWidget(upperWidgetA, context, CePortColumns.EXP_MAP_PORTS, widgetOperand);
        addBoundWidget(bottomWidgetA, context, MibDefinitions.MODIFY_UP_MAP_PORTS, widgetOperand);

        // bind the panels with their widgets
        lowerControlsA.refresh(context, ValidityFilter.createTrue(""), widgetOperand); //$NON-NLS-1$
        // upperWidgetA also takes widgetOperand as its filter, in line with the ignoreInvalid
        // validity used for its row editor.
        upperWidgetA.setFilter(widgetOperand);
        middleControlsA.refresh(context, ValidityFilter.createTrue(""), widgetOperand); //$NON-NLS-1$
        // Unlike the other rows, the upper row's validity follows widgetOperand with invalid
        // values ignored; the lower and middle rows use an always-true filter built from an empty
        // string.
        upperControlsA.refresh(context, ValidityFilter.ignoreInvalid(widgetOperand), widgetOperand);
        final ValueSource2 always;
        // The bottom row gets this single always-true source for both its validity and its
        // operand.
        always = ValidityFilter.createTrue();
        bottomControlsA.refresh(context, always, always);

        // table
        table.addColumn(new TableEditorPanel(CePortColumns.PORT).withWidth(34, false));

        // object name
        table
                .addColumn(new EditableTableCell(LocalizedText.nameTitle.format(), MibDefinitions.NAME,
                        true, new AlwaysAcceptFilter2()).withWidth(300, false));

        // port policy
        final ValueSource2 limitFilter;
        final ValueSource2 filter2;
        final Table policies;

        // Built before the popup because the popup needs it; refresh links it back to the popup
        // once the popup's table model is initialized.
        final ItemCellRenderer2 handler;
        handler = new ItemCellRenderer2(model);

        final QueueSchedulerPanel queuePanel;
        queuePanel = new QueueSchedulerPanel();
        // Nested assignments: policies wraps the port policy table, limitFilter limits it on
        // KEY_COLUMN with the constant "8", and filter2 wraps limitFilter to show a warning;
        // policies is joined below, and limitFilter goes to the popup and the edit action.
        filter2 = LimitedValueFilter.createShowWarning(limitFilter = LimitedValueFilter.createLimitFilter(
                policies = new DelegatingTable(PortPolicyTable.of(context)), PortPolicyTable.KEY_COLUMN,
                ConstantValue.of("8")));

        // for disabling and enabling the port policy
        tableWidget.watchExcluding(filter2, panel, titleLabel);

        final CePortAndChannelTable.CePortConfigTable portConfig;
        // Port configuration table, the second of the three joined tables.
        portConfig = CePortColumns.configTable(context);

        // join the policies, the port configuration and the ports by port
        final Table filtered;
        // Joined on the PORT column in the order policies, configuration, ports; the result serves
        // as the popup's table and as the table's rows.
        filtered = JoinedTable.joinAll(new ColumnKey(CePortColumns.PORT), false, new Table[] {policies, portConfig,
                CePortColumns.portTable(context)});

        // port policy editor
        final CeEditPopup editor;
        // The popup edits KEY_COLUMN using the model, the limited operand, the renderer, the queue
        // panel, the live JTable, limitFilter, a boolean-with-explanation view of the raw operand
        // and the joined rows.
        editor = new CeEditPopup(LocalizedText.policyTitle.format(), PortPolicyTable.KEY_COLUMN, model,
                limitedOperand, handler, queuePanel, table.getTable(),
                limitFilter, ValidityFilter.createBooleanWithExplanation(operand), filtered, true,
                true);
        // Initialized before handler.refresh and before its model and value editor are added as
        // columns.
        editor.getTableModel().initialize();
        handler.refresh(editor);

        table.addColumn(new RenderedColumn2(LocalizedText.limitedTitle.format(),
                CePortColumns.LIMITS.hasMaxCapacity()));

        // Max-capacity editor over the LIMITS column; its numeric arguments are ZERO, a holder of
        // 0.1 and 1000.
        table.addColumn(new DecimalColumnEditor(LocalizedText.maxCapacityTitle.format(), CePortColumns.LIMITS
                .maxCapacity(), ConstantValue.ZERO, new IntHolder(new BigDecimal("0.1")), new ConstantValue( //$NON-NLS-1$
                        1000), 1));

        // the type of steering depending on the selection
        final ValueSource2 steering;
        // Chooses between the two IntHolder lists by the boolean view of the raw operand, so the
        // steering choices follow the current policy.
        steering = SwitchPublisher.ofChoice(ValidityFilter.createBoolean(operand),
                IntHolder.createList(7, 0), IntHolder.createList(3, 0));

        // steering of the channel
        table.addColumn(ChoiceCellEditor.create(LocalizedText.steeringTitle.format(), MibDefinitions.STEERING,
                steering, new ItemCellRenderer(this)));
        // The popup's model and value editor become the last two columns; the multi-line header
        // renderer is installed only after all columns exist.
        table.addColumn(editor.getTableModel());
        table.addColumn(editor.getValueEditor());
        MultiLineHeaderRenderer.install(table.getTable());

        // Header row: an empty label fills the west side so the title sits on the east.
        final JPanel header;
        (header = new JPanel(new BorderLayout())).add(
                new JLabel(), BorderLayout.WEST);
        header.add(titleLabel, BorderLayout.EAST);

        // Fixed row height of 150 pixels for every table row.
        table.getTable().setRowHeight(150);

        // 3-pixel empty border on the left and right only.
        panel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

        final JPanel controls;

        // controls is the same object as panel; the ports grid is added through it.
        controls = panel;

        final JPanel ports;

        ports = PanelFactory.createGridBagPanel();
        ports.setBorder(PortalLookAndFeel.createTitledBorder(Messages.portsTitle.format()));

        // Grid row counter: upper, middle and lower take rows 0 to 2, the separator row 3, the
        // bottom row 4 and the spacer row 5, so reordering the calls shifts every later row.
        int row = 0;
        // the first three rows
        addControlRow(ports, row++, upperControlsA.getRightComponent(),
                upperControlsA.getLeftComponent(), upperWidgetA.getComponent());
        // Each row puts the editor's right component in column 0, the widget in column 1 and the
        // editor's left component in column 2.
        addControlRow(ports, row++, middleControlsA.getRightComponent(),
                middleControlsA.getLeftComponent(), middleWidgetA.getComponent());
        addControlRow(ports, row++, lowerControlsA.getRightComponent(),
                lowerControlsA.getLeftComponent(), lowerWidgetA.getComponent());

        // titled separator bar
        final String separatorTitle;

        separatorTitle = Messages.separatorTitle.format();

        final JPanel separator;
        final Color color;
        final JLabel separatorLabel;

        // One color for both separator lines; the label uses a darker shade of it.
        color = PortalLookAndFeel.getColor("SecondaryTwo");
        separator = new JPanel(new FormLayout());
        // Three-cell separator: a line in column 0 stretching east with a 2-pixel right gap, the
        // title label in column 1, and a line in column 2 stretching west with a 2-pixel left gap.
        separator.add(new ColorSeparator(color, 4),
                new GridConstraints(0, 0, (byte) 0)
                        .stretchToEast()
                        .insets(0, 0, 0, 2)
                        .build());

        separatorLabel = new JLabel(separatorTitle);
        separatorLabel.setFont(PortalLookAndFeel.getLabelFont());
        separatorLabel.setForeground(color.darker());
        separator
                .add(separatorLabel, new GridConstraints(1, 0, (byte) 0)
                        .build());

        separator
                .add(new ColorSeparator(color, 4), new GridConstraints(2, 0, (byte) 0)
                        .stretchToWest()
                        .insets(0, 2, 0, 0).build());

        // separator after the upper rows
        ports.add(separator, new GridConstraints(0, row++, (byte) 0)
                .span(4, 1)
                .fillWidth()
                .insets(12, 0, 6, 0).build());

        // last row
        addControlRow(ports, row++, bottomControlsA.getRightComponent(),
                bottomControlsA.getLeftComponent(), bottomWidgetA.getComponent());

        // spacer
        ports.add(new SpacerPanel(), new GridConstraints(3, row++, (byte) 0)
                .fillRemaining()
                .insets(0, 0, 6, 0).build());

        // The ports grid and then the header are both added with stack constraint 0.
        controls.add(ports, new StackConstraints(0));

        // add the header
        panel.add(header, new StackConstraints(0));

        // Rows come from the joined policy, configuration and port table.
        table.setRows(filtered);

        // Edits go through ProtectedPortFilter, which receives this panel, the popup and
        // limitFilter.
        table.setEditAction(new ProtectedPortFilter(this, editor, limitFilter));
        // Pairs the stacked panel with the table's component; this is the view getComponent
        // returns.
        wrapper = new CompositeView(panel, table.getComponent()); // the public component
    }

    /**
     * Utility method adding one control row.
     * 
     * @param panel to which to add the row.
     * @param row0 row index.
     * @param button0 first component.
     * @param label label component
     * @param button1 second component.
     */
    private static void addControlRow(final JPanel panel, final int row0, final JComponent button0,
            JComponent label, JComponent button1) {
        // place the first button in the first column
        panel.add(button0, new GridConstraints(0, row0, (byte) 0)
                .insets(0, 0, 6, 6)
                .alignLeft().build());

        // put the second button in the second column
        panel.add(button1, new GridConstraints(1, row0, (byte) 0)
                .insets(0, 0, 6, 6)
                .span(1, 1)
                .build());

        // place the label in the third column
        panel.add(label, new GridConstraints(2, row0, (byte) 0)
                .insets(0, 0, 6, 0)
                .span(1, 1)
                .build());

    }

    /**
     * Creates a switch for the current editor.
     * 
     * @param context context.
     * 
     * @return operand for the current policy.
     */
    private static ValueSource2 createOperand(final Scope context) {
        final SwitchPublisher operand;

        // Switches, by the context's selected mode, between a POLICY publisher showing the
        // localized none text and an always-true filter; each call builds a new switch.
        operand = new SwitchPublisher(ObjectBinding.selectedMode(context), PublisherBuilder.create(context,
                PolicyAttributes.POLICY,
                LocalizedText.none.format()), ValidityFilter.createTrue(""));

        return operand;
    }

    /**
     * Binds a port widget with an always true filter; the given operand is not used.
     * 
     * @param properWidget widget to add.
     * @param context context bindings.
     * @param properColumn column to be bound.
     * @param rowSetId operand.
     */
    private void addBoundWidget(final PortSelectionWidget properWidget, final Scope context,
            final Column properColumn, ValueSource2 rowSetId) {
        // rowSetId is replaced by a new always-true filter on every call.
        bindWidget(properWidget, context, properColumn, ValidityFilter.createTrue());
    }

    /**
     * Binds a widget to its own port table: the same RowList over PORT serves as both row
     * arguments, the pair filter matches PORT against properColumn, and rowSetId is passed on
     * unchanged.
     */
    private static void bindWidget(final PortSelectionWidget properWidget, final Scope context,
            final Column properColumn, ValueSource2 rowSetId) {
        final Table portId;
        final RowList2 rows;

        // A new port table is built on every call, so each widget has its own.
        portId = CePortColumns.portTable(context);
        rows = new RowList2(portId, CePortColumns.PORT);

        properWidget.bind(context, rows, rows, PortSelectionWidget
                .createPairFilter(portId, CePortColumns.PORT, properColumn), rowSetId);
    }

    /*
     * @see portal.ui.widgets.ComponentProvider#getComponent()
     */
    public JComponent getComponent() {
        // Delegates to the CompositeView made at the end of the constructor.
        return wrapper.getComponent();
    }
}
