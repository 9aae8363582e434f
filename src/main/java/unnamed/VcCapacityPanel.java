/*
 * Builds a form for setting a group's capacity and reviewing its selected channels, and wires its
 * widgets to live publishers. The constructor lays out a spinner, a mode selector, a summary
 * table, four rate labels and status lines; bindPublishers must then be called with a Scope to
 * feed them. That call derives a filtered channel table, sums capacity over it, compares the sums
 * with fixed limits to drive warnings, and fills the summary table. The static helpers compute
 * per-row limits, capacities and level names from a table and a ContainerType.
 */
package unnamed;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.PublishedTable3;
import portal.publishers.Table;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.LabeledField2;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;
import portal.ui.widgets.TextLabelWidget;
import wmt.common.framework.ContainerType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.ObjectDef;

public final class VcCapacityPanel implements portal.ui.widgets.ComponentProvider
{

    public VcCapacityPanel()
    {
        formPanel = new wmt.common.gui.views.ManagedPanel(new FormLayout());
        capacityLabel = new BlinkLabel(Messages.groupLabel.format(new String[0]));
        new BlinkLabel("Mbps");
        leftPanel = new JPanel(new FormLayout());
        rightPanel = new JPanel(new FormLayout());
        firstWidget = new LabelWidget(new DecimalFormat("#### Mbps"), null, false);
        secondWidget = new LabelWidget(new DecimalFormat("#### Mbps"), null, false);
        thirdWidget = new LabelWidget(new DecimalFormat("#### Mbps"), null, false);
        fourthWidget = new LabelWidget(new DecimalFormat("#### Mbps"), null, false);
        binder = new ShowingBinder();
        summaryLabel = new TextLabelWidget(null);
        // limitMbps is a static field, set during class initialisation, so it already holds its
        // value when any instance is built.
        footerLabel = new TextLabelWidget(Messages.limitWarning.format(new String[] {String.valueOf(limitMbps)}));
        initialized = false;
        formPanel.setBorder(BorderFactory.createTitledBorder(Messages.panelTitle.format(new String[0])));
        spinnerField = new SpinnerFieldWidget();
        statusLabel = new TextLabelWidget(Messages.statusText.format(new String[0]));
        errorLabel = new TextLabelWidget("");
        new ShowingBinder();
        spinnerField.setPreferredWidth(3);
        radioField = new LabeledField2(syviza.definition.MibDefinitions.groupMode, Messages.modeLabel.format(new String[0]));
        // Row 0 holds the capacity label and spinner on the left and the mode label and selector
        // on the right. Rows 1 to 4 hold the summary table, the rate panel, the status line and
        // the error line.
        formPanel.add(capacityLabel, GridConstraints.at(0, 0).alignLeading().build());
        formPanel.add(spinnerField.getComponent(), GridConstraints.at(1, 0).anchorWest().build());
        formPanel.add(radioField.getLabel(), GridConstraints.at(3, 0).alignTrailing().build());
        formPanel.add(radioField.getComponent(), GridConstraints.at(4, 0).span(3, 1).edges(true, true, false, true).alignTrailing().fillHorizontal().weightX().build());
        capacityLabel.setLabelFor(spinnerField.getEditor().getComponent());
        summaryTable = new Callback(null, true, 4);
        formPanel.add(summaryTable.getComponent(), (new GridConstraints(0, 1, (byte) 0)).edges(true, true, false, true).anchorWest().weightY().remainder().build());
        JPanel panel = new JPanel(new BorderLayout());
        JPanel jpanel1 = new JPanel(new FormLayout());
        // The total rate goes in the left panel and the other three rates in the right one; both
        // stack inside an inner panel docked to the east.
        addRow(this.leftPanel, 0, Messages.totalRate, this.firstWidget);
        addRow(this.rightPanel, 1, Messages.availableRate, this.secondWidget);
        addRow(this.rightPanel, 2, Messages.usedRate, this.thirdWidget);
        addRow(this.rightPanel, 3, Messages.remainingRate, this.fourthWidget);
        jpanel1.add(this.leftPanel, GridConstraints.at(0, 0).span(2, 1).alignTrailing().build());
        jpanel1.add(this.rightPanel, GridConstraints.at(0, 1).span(2, 1).alignTrailing().build());
        jpanel1.add(this.summaryLabel.getComponent(), GridConstraints.at(0, 2).span(2, 1).alignLeading().build());
        jpanel1.add(this.footerLabel.getComponent(), GridConstraints.at(0, 3).span(2, 1).alignLeading().build());
        panel.add(jpanel1, "East");
        formPanel.add(panel, (new GridConstraints(0, 2, (byte) 0)).edges(true, true, false, true).anchorWest().stretchY().remainder().build());
        formPanel.add(statusLabel.getComponent(), (new GridConstraints(0, 3, (byte) 0)).stretchX().anchorWest().remainder().build());
        formPanel.add(errorLabel.getComponent(), (new GridConstraints(0, 4, (byte) 0)).stretchX().anchorWest().remainder().build());
    }

    /**
     * Puts the widget's label in column 0 and its value in column 1 of the given row, with a wider
     * right margin on the value.
     */
    private static void addRow(JPanel panel, int row, Messages text, LabelWidget widget)
    {
        widget.setText(text.join());
        panel.add(widget.getLabel(), GridConstraints.at(0, row).alignLeading().margins(3, 6, 6, 6).build());
        panel.add(widget.getComponent(), GridConstraints.at(1, row).alignTrailing().margins(3, 6, 6, 18).build());
    }

    public final void bindHelp(MnemonicManager mnemonicmanager)
    {
        mnemonicmanager.bindLabel(capacityLabel, 114);
    }

    public final JComponent getComponent()
    {
        return formPanel;
    }

    /**
     * Must run after construction and before describeLevel, because it assigns the static
     * channelTable to the list of selected rows that describeLevel reads.
     */
    public final void bindPublishers(Scope scope)
    {
        portal.publishers.ValueSource2 valuesource2 = ViewModel.createFromContext(scope);
        channelTable = scope.queryList(new ObjectDef[] {
            syviza.definition.MibDefinitions.selected
        });
        portal.publishers.FunctionPublisher functionpublisher = new portal.publishers.FunctionPublisher(new portal.publishers.ValueSource2[] {
            new portal.publishers.PublishedTable2(channelTable), valuesource2
        }, new BundleCountFunction());
        portal.publishers.ValueSource2 valuesource2_1 = scope.queryFirst(syviza.definition.MibDefinitions.groupIndex);
        portal.publishers.ValueSource2 valuesource2_2 = scope.queryFirst(syviza.definition.MibDefinitions.groupMode);
        this.conditionSource = ConditionGate.createForSpec(scope.getManager(), scope.getContext());
        this.syncValue = SyncSource.forScope(scope);
        this.spinnerField.bind(null, new portal.publishers.ConstantValue(new IntHolder(255D), (byte) 0), null, valuesource2_1);
        this.radioField.bind(valuesource2_2);
        portal.publishers.Table table = portal.diagnostics.ethernet.EthernetSources.buildSource(scope);
        portal.publishers.CombinedTable combinedtable = new portal.publishers.CombinedTable(new PortTableBuilder(this, table));
        statusLabel.bindMany(new portal.publishers.Observable[] {
            channelTable, valuesource2
        }, new AggregationMessageRule(this, valuesource2));
        // table2 is the combined port table with the bundle-count result attached, filtered by
        // EnabledPredicate. Every sum and warning, and the summary table, read this one table.
        portal.publishers.Table table2 = portal.publishers.TableFactory.filter(new portal.publishers.DerivedTable(combinedtable, functionpublisher), new EnabledPredicate(this));
        errorLabel.bindMany(new portal.publishers.Observable[] {
            channelTable, valuesource2
        }, new ProtectedPortsRule(this, valuesource2));
        // Guards the column setup, so binding a second time does not append a second set of
        // columns.
        if (!initialized)
        {
            initialized = true;
            summaryTable.addColumn(new EditableTableCell(Messages.frequencyTitle.format(new String[0]), frequencyColumn, false));
            summaryTable.addColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), syviza.definition.MibDefinitions.channelName, true, true));
            summaryTable.addColumn(new EditableTableCell("VC Capacity", vcCapacityPublisher, false));
            summaryTable.addColumn(new DecimalColumnEditor("VCs", vcsColumn, minVcsColumn, maxVcsColumn, 0));
            summaryTable.addColumn(new RenderedColumn(LocalizedText.pathSize.format(new String[0]), rxColumn, new AlertCellRenderer(this)));
        }
        // valuesource2_3 is the capacity sum over table2, gated by conditionSource. The following
        // checks compare it, and the summed vcCount, with the fixed limits.
        portal.publishers.ValueSource2 valuesource2_3 = wrapPublisher(table2, this.conditionSource);
        // With a sum of 1020, this is true because 1020 exceeds 1000, and the step check below is
        // also true because 1020 is not a multiple of 50.
        portal.publishers.ValueSource2 valuesource2_4 = ComparisonOperation.greaterThan(valuesource2_3, new IntHolder(maxMbps.doubleValue()));
        portal.publishers.ValueSource2 valuesource2_5 = ComparisonOperation.notMultipleOf(valuesource2_3, new IntHolder(stepMbps.doubleValue()));
        portal.publishers.ValueSource2 valuesource2_6 = portal.publishers.SumAggregate.forColumn(syviza.definition.MibDefinitions.vcCount, table2);
        portal.publishers.ValueSource2 valuesource2_7 = ComparisonOperation.greaterThan(valuesource2_6, new IntHolder(16D));
        // table3 keeps only rows whose Master column is false, and its own sum is checked against
        // limitMbps.
        portal.publishers.Table table3 = portal.publishers.TableFactory.whereEquals(table2, masterColumn, CalendarFormatter.toBoolean(false));
        portal.publishers.ValueSource2 valuesource2_8 = ComparisonOperation.greaterThan(wrapPublisher(table3, this.conditionSource), new IntHolder(limitMbps.doubleValue()));
        portal.publishers.FunctionPublisher functionpublisher2 = new portal.publishers.FunctionPublisher(new TotalCostFunction(this, table2), table2, this.conditionSource);
        RowCountPublishers.wrapTable(table3);
        // The first two widgets show the same truncated sum, the third shows the TotalCostFunction
        // result, and the fourth shows the sum minus that result.
        secondWidget.bind(IntHolder.trunc(valuesource2_3));
        firstWidget.bind(IntHolder.trunc(valuesource2_3));
        thirdWidget.bind(functionpublisher2);
        fourthWidget.bind(portal.publishers.SubtractOperator.subtract(valuesource2_3, functionpublisher2));
        binder.bind(this.conditionSource, this.formPanel, new VisibilityUpdater4(this));
        // Each pair shows its message while its condition holds; the messages quote the same
        // constants that the comparisons use.
        summaryLabel.bindFields(new Pair[] {
            Pair.create(valuesource2_4, Messages.maxWarning.format(new String[] {
                String.valueOf(maxMbps)
            })), Pair.create(valuesource2_5, Messages.stepWarning.format(new String[] {
                String.valueOf(stepMbps)
            })), Pair.create(valuesource2_7, Messages.vcCountWarning.format(new String[] {
                String.valueOf(16)
            })), Pair.create(valuesource2_8, Messages.limitWarning.format(new String[] {
                String.valueOf(limitMbps)
            }))
        });
        summaryTable.setTable(table2);
    }

    /**
     * Counts the distinct slots of rows whose selected column is true, also adding every slot of
     * any given set that contains one of them, then adds one. For example, selected slots A and B
     * with the set {A, C} give {A, B, C} and return 4; with nothing selected the result is 1. An
     * IllegalArgumentException inside a row is ignored and the loop moves on.
     */
    public static int countGroups(portal.publishers.Table table, Set set)
    {
        Set set1 = new HashSet();
        for (int i = 0; i < table.getRowCount(); i++)
            if (((Boolean)table.getValue(i, syviza.definition.MibDefinitions.selected)).booleanValue())
                try
                {
                    Slot slot = Slot.fromKey((DottedValue)table.getValue(i, PublishedTable3.rowKey));
                    set1.add(slot);
                    for (Iterator iterator = set.iterator(); iterator.hasNext();)
                    {
                        Set set2;
                        if ((set2 = (Set)iterator.next()).contains(slot))
                            set1.addAll(set2);
                    }

                }
                catch (IllegalArgumentException illegalargumentexception) { }

        return set1.size() + 1;
    }

    private static portal.publishers.ValueSource2 wrapPublisher(Table table, portal.publishers.ValueSource2 valuesource2)
    {
        return new portal.publishers.FunctionPublisher(new CapacitySumFunction(table, valuesource2), table, valuesource2);
    }

    /**
     * Row 0 takes the given count; any other row gets 366 divided by the container rate,
     * truncated, so a rate of 4.0 gives 91.
     */
    private static int computeLimit(int i, IntHolder count, ContainerType f)
    {
        if (i == 0)
        {
            return count.intValue();
        }
        else
        {
            return (int)(366D / f.getMbps());
        }
    }

    /**
     * LARGE and LARGE_CONCATENATED containers get 16; all others get 1.
     */
    public static IntHolder capacityFor(ContainerType f)
    {
        if (f.equals(ContainerType.LARGE) || f.equals(ContainerType.LARGE_CONCATENATED))
        {
            return new IntHolder(16D);
        }
        else
        {
            return IntHolder.ONE;
        }
    }

    /**
     * The rate is vcRate times vcCount, rounded by the container. The last value defaults to 366,
     * and only row 0 replaces it with count times the rate, so a count of 3 and a rate of 2.0 give
     * 6.0.
     */
    public static BandwidthLimit createRow(Table table, int i, IntHolder count, ContainerType f)
    {
        Double double1 = ListenerRegistry3.toDouble(((IntHolder)table.getValue(i, syviza.definition.MibDefinitions.vcRate)).doubleValue());
        Double double2 = ListenerRegistry3.toDouble(((IntHolder)table.getValue(i, syviza.definition.MibDefinitions.vcCount)).doubleValue());
        int k = f.roundRate(ListenerRegistry3.toDouble(double1.doubleValue() * double2.doubleValue()).intValue());
        Double double3 = ListenerRegistry3.toDouble(366D);
        if (i == 0)
        {
            int j = computeLimit(i, count, f);
            double3 = ListenerRegistry3.toDouble((double)j * f.getMbps());
        }
        return new BandwidthLimit(k, double1, double2, f, double3);
    }

    /**
     * Row 0 is the local level. Any other row i names the i-th slot that
     * BundleCountFunction.selectedSlots returns for channelTable, so slots with indices 4 and 7
     * make row 2 read the port label followed by (P8). A "?" appears when fewer than i slots are
     * returned.
     */
    public static String describeLevel(int i, Table table)
    {
        if (i == 0)
        {
            return Messages.localLevel.format(new String[0]);
        }
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(Messages.portLevel.format(new String[0])).append(" (");
        String s;
        Slot aslot[];
        if ((aslot = BundleCountFunction.findBundleSlots(channelTable)).length >= i)
        {
            int j = aslot[i - 1].getSlotIndex();
            s = new StringBuffer().append("P").append(j + 1).toString();
        }
        else
        {
            s = "?";
        }
        stringbuffer.append(s).append(")");
        return stringbuffer.toString();
    }

    /**
     * The connection size is the row's vcRate times the container's unit size. The range receives
     * capacityFor as its first count and computeLimit as its second.
     */
    public static PortCountRange createVc(Table table, int i, IntHolder count, ContainerType f)
    {
        long l = ((IntHolder)table.getValue(i, syviza.definition.MibDefinitions.vcRate)).longValue();
        ConnectionSize connectionsize = new ConnectionSize(f, l * f.getUnitSize(), new DataWrapper(f.getCode()), PortKind.ethernet);
        int j = computeLimit(i, count, f);
        int k = capacityFor(f).intValue();
        return new PortCountRange(connectionsize, k, j);
    }

    static final Column vcCapacityPublisher = new NamedColumn("VC Capacity", true);
    static final Column rxColumn;
    static final Column frequencyColumn;
    static final Column masterColumn;
    static final Column displayColumn;
    static final Column vcsColumn;
    static final Column maxVcsColumn;
    static final Column minVcsColumn;
    private final ManagedPanel formPanel;
    private final BlinkLabel capacityLabel;
    private Callback summaryTable;
    private SpinnerFieldWidget spinnerField;
    private LabeledField2 radioField;
    final JPanel leftPanel;
    final JPanel rightPanel;
    private final LabelWidget firstWidget;
    private final LabelWidget secondWidget;
    private final LabelWidget thirdWidget;
    private final LabelWidget fourthWidget;
    private final ShowingBinder binder;
    private TextLabelWidget statusLabel;
    private TextLabelWidget errorLabel;
    private final TextLabelWidget summaryLabel;
    private final TextLabelWidget footerLabel;
    portal.publishers.ValueSource2 conditionSource;
    private boolean initialized;
    portal.publishers.ValueSource2 syncValue;
    /**
     * Static, so one table is shared by every instance and the latest bindPublishers call decides
     * its value; it stays null until then.
     */
    static Table channelTable;

    static
    {
        rxColumn = new NamedColumn(Messages.rxTitle.format(new String[0]), false);
        frequencyColumn = new NamedColumn(Messages.frequencyTitle.format(new String[0]), false);
        masterColumn = new NamedColumn("Master", false);
        displayColumn = new NamedColumn("DISPLAY", false);
        vcsColumn = syviza.definition.MibDefinitions.vcCount;
        maxVcsColumn = new NamedColumn("Max VCs", false);
        minVcsColumn = new NamedColumn("Min VCs", false);
        channelTable = null;
    }

    /**
     * Fixed limits for the warnings: a total above 1000, a total that is not a multiple of 50, or
     * a non-master total above 910.
     */
    private static final Double maxMbps = new Double(1000D);
    private static final Double limitMbps = new Double(910D);
    private static final Double stepMbps = new Double(50D);

    /**
     * The network synchronisation source of the unit that the group belongs to.
     */
    static final class SyncSource
    {
        private SyncSource()
        {
        }

        static portal.publishers.ValueSource2 forScope(Scope scope)
        {
            return scope.queryFirst(syviza.definition.MibDefinitions.netSyncSource);
        }
    }
}
