/*
 * Assembles the alarm I/O tables from two device queries and a packed local record source, then
 * splits the rows by signal type into input and output tables. The combined override table is the
 * single place where row types and labels are edited. The input and output views are filters over
 * it, each with its own condition converters, and the output view is kept sorted. The available
 * modes come from a separate array query, and applyMode writes a mode's type pattern into the
 * override table row by row. The selection source is built last because it receives this fully
 * built router.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.CompositeTable2;
import portal.publishers.ConvertingList;
import portal.publishers.IndexedSource;
import portal.publishers.NamedColumn;
import portal.publishers.NumberConverter;
import portal.publishers.OverrideTable;
import portal.publishers.RowList2;
import portal.publishers.SortedTable;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.framework.Severity;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class SignalRouter {
    /**
     * The column and definition arrays are filled once in the static initializer at the bottom of
     * the class.
     */
    private static final ObjectDef[] currentConditionDefs;
    private static final ObjectDef[] typeAndActiveDefs;
    public static final Column typeColumn;
    public static final Column labelColumn;
    public static final Column activeColumn;
    public static final Column currentColumn;
    final IndexedSource rows;
    final ModelSelectionSource selection;
    private final Table baseTable;
    final OverrideTable overrideTable;
    private final Table activeTable;
    private final Table sortedTable;
    /**
     * True only while applyMode is writing row types.
     */
    boolean updating;

    public SignalRouter(Scope scope) {
        this(scope.getManager(), scope.getContext());
    }

    /**
     * The current-condition query and the type-and-active query are merged column-wise and then
     * merged again with the packed base table, before the override layer is added on top.
     */
    public SignalRouter(PublisherSource publisherSource, HierarchyNode hierarchyNode) {
        Scope scope = new Scope(publisherSource, hierarchyNode);
        FieldQuery currentQuery = FieldQuery.create(hierarchyNode.getKind(), currentConditionDefs, 4000);
        FieldQuery typeActiveQuery = FieldQuery.create(hierarchyNode.getKind(), typeAndActiveDefs);
        TableView currentTable = publisherSource.resolveTable(currentQuery);
        TableView typeActiveTable = publisherSource.resolveTable(typeActiveQuery);
        CompositeTable2 signalTable = new CompositeTable2(currentTable, typeActiveTable);
        this.baseTable = PackedRecordSource.createRecordSource(scope);
        this.overrideTable = new OverrideTable(new CompositeTable2(signalTable, this.baseTable));
        this.overrideTable.bind(typeColumn, MibDefinitions.alarmIoType,
                AlarmIoType.table);
        this.overrideTable.bind(labelColumn, MibDefinitions.eventSeverityConfigured, Severity.comparator);
        // Rows whose type is INPUT feed the table returned by getActiveTable, and rows whose type
        // is OUTPUT feed the sorted table. Both filters read the type through the override table,
        // so changing a row's type moves it between the two.
        Table activeSources = TableFactory.filter(this.overrideTable, typeColumn,
                AlarmIoType.INPUT);
        Table availableSources = TableFactory.filter(this.overrideTable,
                typeColumn, AlarmIoType.OUTPUT);
        // Input rows decode their condition numbers with AlarmState.alarmIoConditionType, while
        // output rows use AlarmIoConditionType.alarmIoCondition.
        OverrideTable activeTable2 = new OverrideTable(activeSources);
        activeTable2.bind(activeColumn, MibDefinitions.alarmIoActiveCondition,
                new NumberConverter(AlarmState.alarmIoConditionType));
        activeTable2.bind(currentColumn, MibDefinitions.alarmIoCurrentCondition,
                new NumberConverter(AlarmState.alarmIoConditionType));
        OverrideTable availableTable = new OverrideTable(availableSources);
        availableTable.bind(activeColumn, MibDefinitions.alarmIoActiveCondition,
                new NumberConverter(AlarmIoConditionType.alarmIoCondition));
        availableTable.bind(currentColumn,
                MibDefinitions.alarmIoCurrentCondition,
                new NumberConverter(AlarmIoConditionType.alarmIoCondition));
        SortedTable sortedTable2 = new SortedTable(availableTable,
                PackedRecordSource.disabledFlagB, new NullSafeToStringComparator());
        this.activeTable = activeTable2;
        this.sortedTable = sortedTable2;
        RowList2 eventHistory = scope.queryArray(MibDefinitions.alarmIoModes);
        this.rows = new ConvertingList(eventHistory, new ModelFactory2());
        this.selection = new ModelSelectionSource(this);
    }

    public final Table getActiveTable() {
        return this.activeTable;
    }

    public final Table getSortedTable() {
        return this.sortedTable;
    }

    public final ValueSource2 getSelection() {
        return this.selection;
    }

    public final IndexedSource getRows() {
        return this.rows;
    }

    /**
     * Inputs are numbered upward from 1, while outputs are numbered downward from 6: channel 0
     * gives input 1 or output 6, and channel 5 gives input 6 or output 1. Any other type gets the
     * fixed "other" label with no number.
     */
    public static String describeChoice(int channel, AlarmIoType type) {
        if (type == AlarmIoType.INPUT) {
            StringBuffer sb = new StringBuffer();
            String[] params = new String[0];
            sb.append(MessageStrings.inputLabel.join(params));
            sb.append(" ");
            sb.append(channel + 1);
            return sb.toString();
        } else if (type == AlarmIoType.OUTPUT) {
            StringBuffer sb2 = new StringBuffer();
            String[] params2 = new String[0];
            sb2.append(MessageStrings.outputLabel.join(params2));
            sb2.append(" ");
            sb2.append(6 - channel);
            return sb2.toString();
        } else {
            String[] params3 = new String[0];
            return MessageStrings.otherTypeLabel.join(params3);
        }
    }

    public final Table getOverrideTable() {
        return this.overrideTable;
    }

    public final Table getBaseTable() {
        return this.baseTable;
    }

    // Returns the first mode whose types match every row of the table, else the first mode.
    static AlarmIoMode findMatchingMode(SignalRouter router) {
        // Modes are tried in list order, and a mode matches only if its type equals the current
        // type of every override-table row, so the first full match wins. The fallback reads index
        // 0, which requires the mode list to be non-empty.
        for (int i = 0; i < router.rows.getSize(); i++) {
            AlarmIoMode mode = (AlarmIoMode) router.rows.get(i);
            boolean matches = true;
            for (int row = 0; row < router.overrideTable.getSize(); row++) {
                if (!((AlarmIoType) router.overrideTable.getValue(row, SignalRouter.typeColumn))
                        .equals(mode.getType(row))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return mode;
            }
        }
        return (AlarmIoMode) router.rows.get(0);
    }

    // Writes the mode's type into every row, relabelling rows whose type changed.
    static void applyMode(SignalRouter router, AlarmIoMode mode) {
        // A row is renamed only when setValue reports that its type changed, so rows already
        // carrying the mode's type keep their current names. The selection is updated after
        // updating has been reset.
        router.updating = true;
        for (int row = 0; row < router.overrideTable.getSize(); row++) {
            AlarmIoType type = mode.getType(row);
            if (router.overrideTable.setValue(row, SignalRouter.typeColumn, type)) {
                router.overrideTable.setField(row, MibDefinitions.eventName, describeChoice(row, type));
            }
        }
        router.updating = false;
        router.selection.delegate.matches(mode);
    }

    static {
        // The first definition set holds only the current condition, and the second holds the type
        // and the active condition, matching the two queries made in the constructor.
        ObjectDef[] objectDefArr = new ObjectDef[1];
        objectDefArr[0] = MibDefinitions.alarmIoCurrentCondition;
        currentConditionDefs = objectDefArr;
        ObjectDef[] objectDefArr2 = new ObjectDef[2];
        objectDefArr2[0] = MibDefinitions.alarmIoType;
        objectDefArr2[1] = MibDefinitions.alarmIoActiveCondition;
        typeAndActiveDefs = objectDefArr2;
        typeColumn = new NamedColumn("alarm_io_type", true);
        labelColumn = new NamedColumn(MessageStrings.labelColumnTitle.join(new String[0]), true);
        activeColumn = new NamedColumn(true);
        currentColumn = new NamedColumn(true);
    }
}
