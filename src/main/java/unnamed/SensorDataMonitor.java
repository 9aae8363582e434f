/*
 * Shows chosen sensor readings for one node as rows of a PublisherGroup, with an optional summary
 * row. The constructor joins a list table of name, unit, time and id fields with an indexed table
 * of the enabled field, attaches a RefreshTrigger and builds once. Each time that listener fires,
 * refresh clears the group and registers one row for each selected code that has an enabled sample
 * row. Each row's value comes from a separate value table, either scaled by the row's unit or
 * mapped through an enum table. The static maps, shared by all instances, fix labels, formats and
 * enum handling by code.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import portal.publishers.ChoiceValue;
import portal.publishers.CompositeTable2;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.GroupedValueNode;
import portal.publishers.ListenerGroup;
import portal.publishers.NumberIndexer;
import portal.publishers.PublishedTable3;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ResultCache;
import portal.publishers.ScaleFunction;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;
import syviza.definition.Fields;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;

public final class SensorDataMonitor implements HasResult {
    private final PublisherGroup display;
    private final Table sampleSeries;
    private final HierarchyNode context;
    private final ContentSwitcher callbacks;
    private final PublisherSource dataSource;
    private final ObjectDef timeField;
    private final ObjectDef enabledField;
    private final ObjectDef nameField;
    private final ObjectDef valueField;
    private final ObjectDef unitField;
    private final ObjectDef idField;
    private final boolean autoRefresh;
    /**
     * Set to 1500 in the constructor; passed to createSeries and to the footer's count request.
     */
    private final int maxRows;
    private final boolean showAll;
    /**
     * Sensor codes to show, in display order; a code's position in this array becomes its row
     * position in the group.
     */
    private final int[] selectedIds;
    private final Refreshable3 listener;
    /**
     * Holds null; it is the footer's value when the summary uses the tertiary view instead of a
     * live count.
     */
    private static final ConstantValue EMPTY_VALUE;
    /**
     * Fixed localized labels for five codes; these replace the name taken from the sample row.
     */
    private static final Map nameByCode;
    /**
     * Codes 61, 62, 73 and 74 use the decimal format; every other code uses the whole-number
     * format.
     */
    private static final Set decimalFormatCodes;
    /**
     * Id texts whose values are shown through an enum table rather than scaled; their labels get
     * no id suffix.
     */
    private static final Map specialNames;
    private Factories scheduler;
    /**
     * Static, so with showAll, monitors for the same context and code look up the scaled publisher
     * in this one cache.
     */
    private static ResultCache formatter;
    private boolean hasFooter;

    static {
	EMPTY_VALUE = new ConstantValue(null,((byte)0));
	HashMap names = new HashMap();
        putName(((Map)names),2,LocalizedText.oduTemperature.format(new String[0]));
        putName(((Map)names),13,LocalizedText.remoteFadeMargin.format(new String[0]));
        putName(((Map)names),4,Messages.sensorCode4Label.format(new String[0]));
        putName(((Map)names),25,LocalizedText.xpolDiscrimination.format(new String[0]));
        putName(((Map)names),5,LocalizedText.minus48vOduSupply.format(new String[0]));
        nameByCode = Collections.unmodifiableMap(((Map)names));
        HashMap special = new HashMap();
        special.put("qam",ModulationType.TYPE);
        specialNames = Collections.unmodifiableMap(((Map)special));
        HashSet codes = new HashSet();
        codes.add(ValueHolder3.boxInt(62));
        codes.add(ValueHolder3.boxInt(61));
        codes.add(ValueHolder3.boxInt(74));
        codes.add(ValueHolder3.boxInt(73));
        decimalFormatCodes = Collections.unmodifiableSet(((Set)codes));
	formatter = new ResultCache();
    }

    private static void putName(Map map, int code, String name) {
	map.put(ValueHolder3.boxInt(code),name);
    }

    public SensorDataMonitor(DisplayLabel panelHost, HierarchyNode context, ContentSwitcher callbacks, PublisherSource dataSource, ObjectDef timeField, 
			     ObjectDef enabledField, ObjectDef nameField, ObjectDef valueField, ObjectDef unitField, ObjectDef idField, boolean autoRefresh, 
			     int rowLimit, boolean showAll, boolean hasFooter, int[] selectedIds) {
	this.hasFooter = hasFooter;
	this.context = context;
        this.callbacks = callbacks;
	this.dataSource = dataSource;
	this.timeField = timeField;
	this.enabledField = enabledField;
	this.nameField = nameField;
	this.valueField = valueField;
	this.unitField = unitField;
	this.idField = idField;
        this.autoRefresh = autoRefresh;
        this.maxRows = 1500;
        this.showAll = showAll;
	this.selectedIds = selectedIds;
        // The scheduler built from this scope is passed to every GroupedValueNode made in refresh
        // and createRow.
        Scope scope = new Scope(this.dataSource,this.context);
	this.scheduler = Factories.create(scope);
        TableView listTable = scope.queryList(new ObjectDef[] {nameField,unitField,timeField,idField});
        Table indexedTable = scope.queryIndexedAsync(60000,new ObjectDef[] {enabledField});
        // refresh reads the name, unit, time, id and enabled fields from this combined series by a
        // single row index.
        this.sampleSeries = new CompositeTable2(listTable,indexedTable);
        ((PublishedTable3)indexedTable).reset();
        // refresh detaches and reattaches this same instance, so it is kept in a field and must
        // exist before the first attach.
        this.listener = new RefreshTrigger(this);
        this.sampleSeries.attach(this.listener);
        ListenerGroup group = new ListenerGroup();
        group.addChild(this.sampleSeries);
        this.display = new PublisherGroup(panelHost,this.context.getLabel(),group);
        // If the series is not ready yet, refresh returns at once and the first build waits for
        // the listener to fire.
        this.refresh();
    }

    final void refresh() {
	// While the series is not ready, the group keeps whatever rows it already has.
	if (!this.sampleSeries.isReady()) {
	    return;
	}
	// Detaches the listener so the rebuild below cannot set off another refresh; it is attached
	// again once the rebuild is done.
	this.sampleSeries.detach(this.listener);
	this.display.clearAll();
        // Maps the int in the time field of each enabled row to that row's index; if two enabled
        // rows share a value, the later row wins. A code whose only rows are disabled gets no row
        // in the group.
        Map rowsById = new HashMap();
        for (int row = 0; row < this.sampleSeries.getRowCount(); row++) {
            if ((Boolean) this.sampleSeries.getValue(row, this.enabledField)) {
                int id = ((IntHolder) this.sampleSeries.getValue(row, this.timeField)).intValue();
                rowsById.put(new Integer(id), new Integer(row));
            }
        }
        // One value table serves every row of this rebuild, and the row index found above is used
        // on it directly.
        TableView valueTable = this.createSeries();
        for (int index = 0; index < this.selectedIds.length; index++) {
            Integer rowIndex = (Integer) rowsById.get(new Integer(this.selectedIds[index]));
            if (rowIndex != null) {
                int row = rowIndex.intValue();
                String name = (String) this.sampleSeries.getValue(row, this.nameField);
                IntHolder unitValue = (IntHolder) this.sampleSeries.getValue(row, this.unitField);
                String idValue = (String) this.sampleSeries.getValue(row, this.idField);
                // For example, code 2 takes the fixed oduTemperature label even when the row has a
                // name of its own, while a code not in nameByCode keeps the row's name.
                String label = (String) nameByCode.get(ValueHolder3.boxInt(this.selectedIds[index]));
                if (label == null) {
                    label = name;
                }
                // For example, the label Level with id text B becomes "Level (B)". No suffix is
                // added when the id is an enum key such as qam, or when it equals the localized
                // none text ignoring case.
                if (!specialNames.containsKey(idValue) && !LocalizedText.noneLower.format(new String[0]).equalsIgnoreCase(idValue)) {
                    label = label + " (" + idValue + ")";
                }
                ValueDescriptor descriptor = new ValueDescriptor(label, formatFor(this.selectedIds[index]), index);
                GroupedValueNode node = new GroupedValueNode(this.context.getKind(), this.scheduler, new PublishedTableScalar(valueTable, row, this.valueField));
                EnumTable enumTable = (EnumTable) specialNames.get(idValue);
                ValueSource2 source;
                if (enumTable != null) {
                    source = new ConvertedValue(node, new NumberIndexer(enumTable));
                } else {
                    FunctionPublisher scaled = new FunctionPublisher(new ScaleFunction(), node, new ConstantValue(unitValue, (byte) 0));
                    // With showAll, the publisher comes through the shared cache keyed by context
                    // and code; without it, each rebuild makes a new one.
                    source = this.showAll ? formatter.getOrCreate(this.context, ValueHolder3.boxInt(this.selectedIds[index]), scaled) : scaled;
                }
                this.display.register(descriptor, source, null);
            }
        }
        // The summary row takes position selectedIds.length, after every sensor row.
        if (this.hasFooter) {
            // With auto-refresh on and advanced diagnostics off, the summary shows no live value
            // and uses the tertiary view. Otherwise it shows the count field subscribed for this
            // context, scaled by a constant, with the secondary view under auto-refresh and the
            // primary view without it.
            if (this.autoRefresh && !AppPreferences.isSettingOn(PreferenceKey.ADVANCED_DIAGNOSTICS_MODE)) {
                this.display.register(new ValueDescriptor(Messages.summaryLabel.format(new String[0]), DecimalFormats.getInstance().getWholeFormat(), this.selectedIds.length), SensorDataMonitor.EMPTY_VALUE, this.callbacks.getTertiaryView());
            } else {
                this.display.register(new ValueDescriptor(Messages.summaryLabel.format(new String[0]), DecimalFormats.getInstance().getWholeFormat(), this.selectedIds.length), new FunctionPublisher(new ScaleFunction(), new GroupedValueNode(this.context.getKind(), this.scheduler, this.dataSource.subscribe(ResourceRequest.ofHolderSized(this.context, Fields.COUNT_FIELD, 1, this.maxRows))), ConstantValue.of(new IntHolder(1E14))), this.autoRefresh ? this.callbacks.getSecondaryView() : this.callbacks.getPrimaryView());
            }
        }
        this.display.activate();
        this.sampleSeries.attach(this.listener);
    }

    private TableView createSeries() {
        // A new value table for the node kind, maxRows and the value field; refresh and createRow
        // each request their own.
        return this.dataSource.resolveTable(FieldQuery.of(this.context.getKind(),this.maxRows,new ObjectDef[] {this.valueField}));
    }

    private static DecimalFormat formatFor(int code) {
	// For example, code 61 gets the decimal format and code 2 the whole-number format.
	return decimalFormatCodes.contains(ValueHolder3.boxInt(code)) ? DecimalFormats.getInstance().getDecimalFormat() : DecimalFormats.getInstance().getWholeFormat();
    }

    public final PublisherGroup getDisplay() {
	return this.display;
    }

    /**
     * Builds a standalone pair for one code and leaves the display group untouched. It selects the
     * rows whose key field equals id from the sample series joined with a new value table. It then
     * pairs a ChoiceValue over the first such row's flag field and ConstantValue.DEFAULT with a
     * grouped node over that row's value.
     */
    public final Pair createRow(int id) {
        TableView valueTable = this.createSeries();
        CompositeTable2 combined = new CompositeTable2(this.sampleSeries,valueTable);
        Table filtered = TableFactory.select(((Table)combined),Fields.KEY_FIELD,new IntHolder(id));
        ChoiceValue choice = new ChoiceValue(new ValueSource2[] {new PublishedTableScalar(filtered,0,Fields.FLAG_FIELD),ConstantValue.DEFAULT});
        new ValueDescriptor("", formatFor(id), 0);
	return Pair.create(choice,new GroupedValueNode(this.context.getKind(),this.scheduler,new PublishedTableScalar(filtered,0,this.valueField)));
    }

    /**
     * Returns the same group as getDisplay.
     */
    public final SourceItem getResult() {
        return this.display;
    }

    /**
     * Rebuilds the monitor's rows when its sample table changes.
     */
    static final class RefreshTrigger implements Refreshable3 {
        private final SensorDataMonitor owner;

        RefreshTrigger(SensorDataMonitor owner) {
            this.owner = owner;
        }

        public final void getSources() {
            owner.refresh();
        }
    }
}
