/*
 * Builds a Swing panel with a port table and, beside it, a form of loopback and test-signal
 * controls. All the work happens in the constructor. It outer-joins port rows with operational
 * status into the state table and shows that table in a TableController. It then builds lookup
 * tables for NCM loopback, AIS insertion and test signal values from the scope. Those tables are
 * filtered by the controller's filter publisher and read at row 0, so each form field follows the
 * rows that the filter leaves. getComponent returns the assembled panel, and getState returns the
 * joined table.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import portal.publishers.Column;
import portal.publishers.Table;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.NamedColumn;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.publishers.RowFilters;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSwitch;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ReadOnlyValueField;
import portal.ui.widgets.SelectionIndicatorPanel;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.ObjectDef;
import syviza.definition.AttributeDefs;
import syviza.definition.SignalType;

/**
 * Nothing here is rebuilt after construction, so every binding made in the constructor lasts for
 * the life of the panel.
 */
public final class ErrorTestPanel
    implements ComponentProvider
{
    /** Constant for NCM loopback attribute. */
    private static Column ncmLoopback = new NamedColumn("NCM LP", false);
    /** Constant equivalent of true. */
    private static Column ncmLoopbackTrue = new NamedColumn(true);
    /** Constant value of prbsRandom. */
    public final static Column prbsRandom = new NamedColumn("PRBS R", false);
    /** Constant equivalent of true. */
    public final static Column alwaysTrue = new NamedColumn(true);
    /** Panel. */
    private final JPanel panel = new JPanel(new SpacingLayout());
    /** Table model */
    private final Table state;
    /** The table displaying the connected binding. */
    private final TableController table;
    /** Model built from the scope. */
    private final PlaceholderWidget model;

    /** Status label. */
    private JLabel statusLabel = new JLabel();

    /**
     * Constant false column. It supplies the value of the alarm column, so that column shows false
     * on every row.
     */
    public final static Column alwaysFalse = new NamedColumn(false);

    /**
     * Create a new instance of ErrorTestPanel object.
     * @param arena scope providing the attributes
     * @param readonly not used
     */
    public ErrorTestPanel(final Scope arena, final boolean readonly) {
        this.model = new PlaceholderWidget(arena);

        // create operational status
        final Table disco = PortTable.create(arena);
        // Status rows come from the scope's operational status publisher, and StatusRowSource also
        // receives this panel.
        final Table state = new CombinedTable(new StatusRowSource(this, arena.getPublisher(AttributeDefs.operStatus)));
        // An outer join, so a port with no matching status row is kept rather than dropped.
        this.state = JoinedTable.outerJoin(disco, state);

        //
        // builds table controller
        //
        this.table = new TableController(this.state, CacheOptions.createHidden());
        // 1st column.
        final EditableTableCell interfaceIndex = new EditableTableCell(Messages.interfaceColumn.format(new String[0]), PortTable.interfaceIndex);
        // The interface index column gets a narrow width of 20.
        interfaceIndex.setWidth(20, false);
        table.addColumn(interfaceIndex);
        // second column.
        EditableTableCell administrativeState = new EditableTableCell(LocalizedText.adminStateColumn.format(new String[0]), PortTable.adminState, false);
        // Column order in the table is interface index, administrative state, then alarm.
        table.addColumn(administrativeState);
        // last column.
        table.addColumn(new EditableTableCell(Messages.alarmColumn.format(new String[0]), alwaysFalse));
        //
        // builds look up table.
        //
        // NCM loopback value.
        final Table ncmLoopbackState = ValueBinding.create(arena,
                AttributeDefs.ncmLoopback,
                ncmLoopback, ncmLoopbackTrue, AttributeDefs.ncmLoopbackMode);
        // AIS insertion value.
        final Table aisInsertionState = arena.getTable(new ObjectDef[] { AttributeDefs.aisInsertion });
        // adds prbs state value.
        final Table tower = arena.getColumns(new ObjectDef[]{
                AttributeDefs.lockType,
                AttributeDefs.slotPortMatch
        });
        // Follows the same ValueBinding pattern as the NCM loopback table: test signal state is
        // paired with the PRBS R column and the constant-true column, and the test signal and its
        // type are carried along.
        final Table ncmValue = ValueBinding.create(arena,
                AttributeDefs.testSignalState,
                prbsRandom, alwaysTrue,
                AttributeDefs.testSignal, AttributeDefs.testSignalType);
        // Keeps only rows whose test signal state equals zero, then outer-joins lock type and
        // slot/port match. Later fields can then read all these columns from one row.
        final Table ncmPrbsValue = JoinedTable.outerJoin(
                TableFactory.where(ncmValue, AttributeDefs.testSignalState, IntHolder.ZERO), tower);
        // Taken before any filter is added below, and reused to filter both lookup tables before
        // their row 0 is read.
        final FunctionPublisher transaction = table.getFilter();
        // An inner join keeps only ports found both in the state table and among the test signal
        // rows with state zero.
        final Table alarmStateFilter =
                TableFactory.where(JoinedTable.innerJoin(this.state, ncmPrbsValue),
                AttributeDefs.testSignalState, IntHolder.ZERO);
        // True when that filtered join has no rows. For example, a row count of 0 gives true and a
        // row count of 2 gives false.
        final ValueSource2 alarmOff = EqualityFunction.allEqual(IntHolder.ZERO,
                RowCountPublishers.of(alarmStateFilter));
        // adds ncmLoopback value.
        final Table test = JoinedTable.outerJoin(aisInsertionState, ncmLoopbackState);
        // now insert those value to table controller.
        // NCM loopback.
        final IndexedRow ncmLoopbackRow =
                new IndexedRow(TableFactory.filtered(test, transaction), 0);
        // PRBS R.
        final IndexedRow ncmPrbsRandomRow =
                new IndexedRow(TableFactory.filtered(ncmPrbsValue, transaction), 0);
        //
        // Sets operational Status label text.
        //
        this.statusLabel.setText(Messages.operationalStatus.format(new String[0]));
        // Replaces the SpacingLayout set at field initialization, and the later panel.add calls
        // use GridConstraints against this FormLayout.
        this.panel.setLayout(new FormLayout());
        final SelectionIndicatorPanel operationalStatusPanel =
                new SelectionIndicatorPanel();
        operationalStatusPanel.setLayout(new BorderLayout());
        // Links the indicator panel to the controller's table and scroll pane.
        operationalStatusPanel.bindTable(table.getTable(), table.getScrollPane());
        new ManagedPanel(new FormLayout());
        final LedStatus[] ledCounters = new LedStatus[] {
                LedStatus.ACTIVE
        };
        // Instantiate the panel.
        final JPanel mainPanel =
                new JPanel(new FormLayout());
        // creates number of errors panel.
        final ReadOnlyValueField numberErrorText = new ReadOnlyValueField();
        numberErrorText.setLabel(Messages.errorCountLabel);
        // Creates AIS insertion check box.
        final CheckBoxField severityBox = new CheckBoxField(LocalizedText.aisInsertion.format(new String[0]), (String) null);
        // The check box is bound to AIS insertion in row 0 of the filtered NCM loopback and AIS
        // table.
        severityBox.bind(new PublishedTableScalar(ncmLoopbackRow, AttributeDefs.aisInsertion));

        //
        // panel setting
        //
        // The LED image for the alarm status.
        final ValuePanel alarmActiveLed = new ValuePanel('\0', LedStatus.UNAVAILABLE,
                                                         ConstantValue.of(new LedStatus[]{
                                                             LedStatus.ACTIVE,
                                                             LedStatus.INACTIVE
                                                         }));
        // The test signal, its state, the switch inputs and the signal type all read row 0 of the
        // same filtered test signal table.
        final PublishedTableScalar testedSignal =
            new PublishedTableScalar (ncmPrbsRandomRow, AttributeDefs.testSignal);
        final PublishedTableScalar testedSignalState = new PublishedTableScalar(ncmPrbsRandomRow, AttributeDefs.testSignalState);
        final ValueSwitch signalSwitch =
            new ValueSwitch(new PublishedTableScalar(ncmPrbsRandomRow, alwaysTrue),
                            new PublishedTableScalar (ncmPrbsRandomRow, prbsRandom ),testedSignalState);
        // signalBinding pairs the test signal with the switch, and the LED below uses it as its
        // value source.
        final ValueBinding signalBinding = new ValueBinding(testedSignal, signalSwitch, true);
        // Obtains envelope status.
        final PublishedTableScalar envelope =
            new PublishedTableScalar(ncmPrbsRandomRow, AttributeDefs.testSignalType);
        final ComboBoxField ansiLoopbackActiveSelect =
            new ComboBoxField(Messages.testSignalLabel);
        // Offers every SignalType except disabled, with the selection bound to the test signal
        // type of row 0.
        ansiLoopbackActiveSelect.bindItems(
                Filters.without(
                        ConstantValue.of(SignalType.descriptor.values()),
                        ConstantValue.of(new SignalType[]{
                            SignalType.disabled
                                }
                            )
                        ),
                    envelope
        );
        // Creates ncm loopback panel.
        final JPanel ncmLoopbackPanel = PanelFactory.createPanel();
        // Combines alarmOff with a check that the row's test signal state is zero, and attaches
        // the localized disabled-reason text to the result.
        final ValueSource2 ledCondition =
                ConditionSpec.withReason(
                                ConditionHelper.combine(alarmOff,
                                EqualityFunction.equal(IntHolder.ZERO, testedSignalState)),
                                LocalizedText.ledDisabledReason.format(new String[0])
                             );
        // The LED gets empty text, signalBinding as its value and the condition above.
        alarmActiveLed.bindWith(
                ConstantValue.ofValue(""),
                signalBinding,
                ledCondition
                    );
        // border define.
        final Border border = PortalLookAndFeel.createTitledBorder(LocalizedText.ncmLoopbackTitle.format(new String[0]));
        // Sets border title.
        ncmLoopbackPanel.setBorder(border);
        // lock type.
        final ReadOnlyValueField lockType = new ReadOnlyValueField();
        lockType.setLabel(Messages.lockTypeLabel);
        // Lock type is shown as text through ToStringTransform. The null second argument matches
        // the other bind calls in this constructor.
        lockType.bind(
                ToStringTransform.toText
                (new PublishedTableScalar(ncmPrbsRandomRow,
                                          AttributeDefs.lockType)),
                                          null);

        // adds combo box to ansi loopback panel.
        ansiLoopbackActiveSelect.getComponent().setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
        ncmLoopbackPanel.add(ansiLoopbackActiveSelect.getComponent(), "West");
        // Builds up mainPanel.
        // adds AIS insertion component to mainPanel.
        int v = 0;
        // v counts form rows. Each later add moves to a new row with ++v, while each label and
        // value pair shares its row, with the label in column 0 and the value in column 1.
        mainPanel.add(severityBox.getComponent(),
                new GridConstraints(0, v, (byte) 0).leftAligned().fillHorizontal().fullWidth().build());
        // NCM loopback panel.
        mainPanel.add(
            ncmLoopbackPanel,
            new GridConstraints(0, ++v, (byte) 0).leftAligned().gaps(true,
               false,
               false,
               false
               ).fillNone().fullWidth().build()
        );

        mainPanel.add(ansiLoopbackActiveSelect.getComponent(), new GridConstraints(0, ++v, (byte) 0).leftAligned().gaps(true, false, false, false).fullWidth().build());
        // NCM loopback status LED.
        mainPanel.add(
            alarmActiveLed.getComponent(),
            new GridConstraints(0, ++v, (byte) 0).leftAligned().gaps(true,
               false,
               false,
               false
               ).fullWidth().build()
        );

        // Chooses the match or mismatch message from the slot/port match value in row 0.
        final ValueSource2 slotPortMatch = LocalizedStrings.choose(
                        new PublishedTableScalar(ncmPrbsRandomRow, AttributeDefs.slotPortMatch),
                        Messages.matchText, Messages.mismatchText
                        );
        // This field displays the slot/port match text chosen above.
        numberErrorText.bind(slotPortMatch, null);
        // adds number of errors component to mainPanel.
        mainPanel.add(numberErrorText.getLabelComponent(),
                new GridConstraints(0, ++v, (byte) 0).leftAligned().gaps(true,
                   true,
                   false,
                   false
                   ).build());
        // adds number of errors value to mainPanel.
        mainPanel.add(numberErrorText.getValueComponent(),
                new GridConstraints(1, v, (byte) 0).leftAligned().gaps(true,
                   true,
                   false,
                   false
                   ).build());
        // lock type
        // lock type component
        mainPanel.add(lockType.getLabelComponent(),
                new GridConstraints(0, ++v, (byte) 0).leftAligned().gaps(true,
                   true,
                   false,
                   false
                   ).build());
        // lock type value
        mainPanel.add(lockType.getValueComponent(),
                new GridConstraints(1, v, (byte) 0).leftAligned().gaps(true,
                   true,
                   false,
                   false
                   ).build());

        mainPanel.setOpaque(false);
        ComponentUtils.setOpaque(mainPanel, false);
        final JComponent box = PanelFactory.wrap(mainPanel);
        box.setOpaque (false);
        // The form sits East of the bound table inside the indicator panel.
        operationalStatusPanel.add(box ,"East");
        // adds panels to table's panel.
        panel.add(
                operationalStatusPanel,
                new GridConstraints(1, 0, (byte) 0).span(1,2).insets(5,0,0,0).fillVertical().weight(0.0,
                1.0).build());
        // The controller component takes cell (0,1), and the spacer at (1,1) fills the rest of the
        // space through fillBoth.
        panel.add(
            this.table.getComponent(),
            new GridConstraints(0, 1, (byte) 0).fillHorizontal().insets(5,5,0,0).build());

        panel.add(
                new SpacerPanel(),
                new GridConstraints(1, 1, (byte) 0).fillBoth().build()
                );
        // Both filters are added last, after the lookup tables were already wrapped with the
        // filter publisher taken earlier from the controller.
        this.table
            .addFilter(RowFilters.nonEmptyRows);
        // adds connectionFilter to the binding table.
        this.table
            .addFilter(
                new ConnectionFilter()
                );
    }


    /**
     * @return my table
     */
    public final Table getState ()
    {
        // Returns the outer join of ports and operational status built in the constructor.
        return state;
    }


    /**
     * @return {@inheritDoc}
     */
    public final JComponent getComponent() {
        // Returns the same panel instance on every call, already fully assembled by the
        // constructor.
        return panel;
    }
}
