/*
 * Builds, for one Scope, a fixed network of publishers that describe a link's modulation
 * capability rows and the state derived from them. The constructor wires every publisher once, in
 * dependency order, and the getters hand out these live sources. Derived sources include the
 * default-filled first row, filter tags chosen by modulation mode, control fields, the size mode,
 * the synchronous Ethernet ART state and a summary. Composite contexts are reduced to their first
 * child by unwrap before capabilities are looked up. The static defaults give one fallback value
 * per column; with assertions enabled, the constructor checks that the overridden table has
 * exactly those columns. PathSources groups route rows by key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.Capability;
import wmt.common.framework.Grouping;
import syviza.definition.LimitMode;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;
import syviza.definition.SynceArtMode;
import syviza.definition.SynceArtOutput;
import syviza.definition.SynceArtOutput;

public final class ReportTableModel {

    // Consistency checks run only when assertions are enabled
    private static final boolean checksEnabled = ReportTableModel.class.desiredAssertionStatus();

    /**
     * These three columns have no capability of their own; the constructor derives them through
     * overrides, primaryKey from the flag mode and the other two from the bit rate.
     */
    public static final portal.publishers.Column primaryKey = new portal.publishers.NamedColumn(LocalizedText.rac6xAm.join(), false);
    public static final portal.publishers.Column secondaryKey = new portal.publishers.NamedColumn(LocalizedText.sizeMbps.join(), false);
    private static portal.publishers.Column tertiaryKey = new portal.publishers.NamedColumn("bps", false);

    /**
     * One default value per table column, used by RowSource2 together with t4 for rowState and
     * with t6 for filterState; its key set is also the expected column set of the assertion check.
     */
    public static portal.publishers.RowMap defaults;
    /**
     * A one-column default row, filterValue set to NONE, used to buffer the filter mode columns.
     */
    private static final portal.publishers.RowMap singleDefaults;

    static {
        // Every default goes through putEntry, so with assertions on a null column or value fails
        // here, at class load.
        HashMap map = new HashMap();
        putEntry(map, primaryKey, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.initialCountColumn, IntHolder.ZERO);
        putEntry(map, MibDefinitions.flagModeColumn, ModulationType.NONE);
        putEntry(map, MibDefinitions.limitCountColumn, LimitMode.DEFAULT);
        putEntry(map, MibDefinitions.slotCount, IntHolder.ZERO);
        putEntry(map, MibDefinitions.grouping, Grouping.DEFAULT);
        putEntry(map, MibDefinitions.bitRate, IntHolder.ZERO);
        putEntry(map, secondaryKey, IntHolder.ZERO);
        putEntry(map, tertiaryKey, IntHolder.ZERO);
        putEntry(map, MibDefinitions.entryCount, IntHolder.ZERO);
        putEntry(map, MibDefinitions.autoFlag, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.lockedFlag, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.groomingFlag, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.channelFlag, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.label, "");
        // autoFlag and lockedFlag are put a second time with the same value; the HashMap keeps one
        // entry each, so the column set is unchanged.
        putEntry(map, MibDefinitions.autoFlag, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.lockedFlag, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.withinLimit, CalendarFormatter.toBoolean(false));
        putEntry(map, MibDefinitions.bestSlotCount, IntHolder.ZERO);
        putEntry(map, MibDefinitions.spareCount, IntHolder.ZERO);
        defaults = new portal.publishers.RowMap(map);
        singleDefaults = new portal.publishers.RowMap(syviza.definition.MibDefinitions.filterValue, syviza.definition.ModulationType.NONE);
        new ModelInitializer();
    }

    /**
     * The capability lookup for the model's scope; every scope-level publisher below is created
     * through it.
     */
    private final CapabilityMatch factory;
    private final Scope source;
    private final portal.publishers.Table table;
    private final portal.publishers.ValueSource2 initialCount;
    private final portal.publishers.ValueSource2 limitCount;
    private final portal.publishers.ValueSource2 flagCount;
    private final portal.publishers.ValueTable controlState;
    private final portal.publishers.Table filterState;
    private final portal.publishers.Table filterResult;
    private final portal.publishers.OperationScalar rowFilter;
    private final portal.publishers.ChooserTable rowStatus;
    private final portal.publishers.RowList2 lastRow;
    private final portal.publishers.ValueSource2 enabledFlag;
    private final portal.publishers.ValueSource2 disabledFlag;
    private portal.publishers.ValueSource2 limitSource;
    private final portal.publishers.ValueSource2 sizeState;
    private final portal.publishers.ValueTable rowState;
    private final portal.publishers.ValueSource2 selectionState;
    private final portal.publishers.ValueSource2 refreshState;
    private portal.publishers.ValueSource2 cachedState;
    private portal.publishers.ValueSource2 countState;
    private final portal.publishers.ValueSource2 summaryState;
    private final portal.publishers.ValueSource2 combinedState;

    /**
     * Unwraps the scope both for the capability search and as the model's own source, so both
     * refer to the same leaf context.
     */
    public ReportTableModel(Scope source) {
        this(new CapabilityIndex().findAll(unwrap(source), Capability.DEFAULT), unwrap(source));
    }

    /**
     * Descends through first children until the context kind is not composite; a composite of
     * composites resolves to the first child of the first child. A composite with no children
     * would fail on the array index.
     */
    private static Scope unwrap(Scope source) {
        if (source.getContext().getKind().isComposite()) {
            return unwrap(source.withContext(source.getContext().getChildren()[0]));
        }
        return source;
    }

    /**
     * The order of the steps below matters: later publishers are built from earlier ones, for
     * example t3 from t2 and controlState from filterState.
     */
    public ReportTableModel(CapabilityMatch factory, Scope source) {
        this.factory = factory;
        this.source = source;

        cachedState = CachingSource.create(PublisherDelegate.chainIfLazy(source, new ForwardingResolver(this), new MinCombiner()));

        // Contexts whose kind has no limit get the constant EMPTY rather than a computed limit.
        limitSource = source.getContext().getKind().hasLimit() ?
                            Factories.createLimit(source, new LimitCalculator()) :
                            portal.publishers.ConstantValue.EMPTY;

        // Each scope-level value carries its own default, such as ZERO, NONE or DEFAULT, for use
        // while the capability supplies none.
        initialCount = factory.create(this.source, syviza.definition.MibDefinitions.initialCountDefault, IntHolder.ZERO);
        // The flag mode is additionally wrapped in a ChoiceValue that falls back to NONE.
        flagCount = new portal.publishers.ChoiceValue(factory.create(this.source, syviza.definition.MibDefinitions.flagModeDefault,
                ModulationType.NONE), ModulationType.NONE);
        limitCount = factory.create(this.source, syviza.definition.MibDefinitions.limitCountDefault, LimitMode.DEFAULT);

        portal.publishers.Table t = factory.createTable(this.source, new CapabilityPublisherFactory(this));
        portal.publishers.OverrideTable overrideTable = new portal.publishers.OverrideTable(t);
        // primaryKey is computed from the flag mode column by ModulationFlag for ADAPTIVE_2,
        // secondaryKey by scaling the bit rate by 1000, and tertiaryKey by a scale function with
        // the same factor.
        overrideTable.override(primaryKey, syviza.definition.MibDefinitions.flagModeColumn, new ModulationFlag(ModulationType.ADAPTIVE_2));
        overrideTable.override(secondaryKey, syviza.definition.MibDefinitions.bitRate, new portal.publishers.ScaleConverter(1000d));
        overrideTable.override(tertiaryKey, syviza.definition.MibDefinitions.bitRate, new portal.publishers.ScaleFunction2(1000d));

        // The check compares sets, so column order does not matter, but any extra or missing
        // column raises an AssertionError.
        if (checksEnabled) {
            Set<portal.publishers.Column> actualSet = new HashSet<>(Arrays.asList(overrideTable.getColumns()));
            // The instance column is added by the table itself and has no default, so it is left
            // out of the comparison.
            actualSet.remove(portal.publishers.Table.instanceColumn);

            Set<portal.publishers.Column> expectedSet = new HashSet<>(Arrays.asList(defaults.getColumns()));
            if (!actualSet.equals(expectedSet)) {
                throw new AssertionError();
            }
        }

        // Rows that NonZeroFilter rejects never reach getTable or anything built from it.
        this.table = portal.publishers.TableFactory.filter(overrideTable, new NonZeroFilter(this));

        // The three model-level values replace their columns in turn; t3 already carries the
        // replaced limit column but not the flag mode, and it is reused below for the filter tags.
        portal.publishers.Table t2 = portal.publishers.TableFactory.replaceColumn(table, syviza.definition.MibDefinitions.initialCountColumn, initialCount);
        portal.publishers.Table t3 = portal.publishers.TableFactory.replaceColumn(t2, MibDefinitions.limitCountColumn, limitCount);
        portal.publishers.Table t4 = portal.publishers.TableFactory.replaceColumn(t3, MibDefinitions.flagModeColumn, flagCount);

        // rowState is row 0 of t4 backed by defaults, so every column reads a value, even as the
        // table fills.
        rowState = new portal.publishers.IndexedRow(new portal.publishers.CombinedTable(new RowSource2(t4, defaults)), 0);

        // selectionState is recomputed from t4 by ListFirstValue.
        selectionState = new portal.publishers.FunctionPublisher(new ListFirstValue(this, t4), t4);

        //The filter items
        portal.publishers.ValueSource2 filterOptions = factory.createList(this.source, new DefaultPublisherProvider(this), new ArrayList());

        //Determines what is selected to filter on
        syviza.definition.ObjectDef[] filterColumns = {syviza.definition.MibDefinitions.filterValue};
        // The filter value column is buffered with singleDefaults, and the list of its values
        // forms the filter for the ADAPTIVE_2 case.
        portal.publishers.ValueSource2 filterMode = new portal.publishers.RowList2(
                        new portal.publishers.BufferedTable(factory.createColumns(this.source, filterColumns,
                                filterColumns), singleDefaults), syviza.definition.MibDefinitions.filterValue);

        //Selects between the filter sources by flag mode
        portal.publishers.SwitchPublisher filterSwitch = new portal.publishers.SwitchPublisher(flagCount,
                Arrays.asList(new ModulationType[0]));
        // The filter source follows flagCount: ADAPTIVE uses the capability's filter option list
        // and ADAPTIVE_2 the filterValue list; the switch gets no fallback cases.
        filterSwitch.addCase(ModulationType.ADAPTIVE, filterOptions);
        filterSwitch.addCase(ModulationType.ADAPTIVE_2, filterMode);

        //Provides the filter tags
        portal.publishers.Table t5 = portal.publishers.TableFactory.whereEquals(t3, primaryKey, CalendarFormatter.toBoolean(false));
        // Only rows whose primaryKey is false get a flag column, which ContainsFlagColumn computes
        // from the flag mode and the switched filter.
        t5 = new portal.publishers.CombinedTable(new ContainsFlagColumn(t5, syviza.definition.MibDefinitions.flagModeColumn, filterSwitch));

        filterResult = t5;
        // Rows whose flag is true, backed by defaults, make filterState; getFilterState and
        // getFilterResult hand out this table and the unfiltered tag table.
        portal.publishers.Table t6 = portal.publishers.TableFactory.whereEquals(filterResult, ContainsFlagColumn.flagColumn,
                CalendarFormatter.toBoolean(true));
        filterState = new portal.publishers.CombinedTable(new RowSource2(t6, defaults));

        // controlState is row 0 of t4 after FilteredRowSource applies filterState.
        this.controlState = new portal.publishers.IndexedRow(new portal.publishers.CombinedTable(new FilteredRowSource(t4, filterState)), 0);

        portal.publishers.Table t7 = portal.publishers.TableFactory.filter(this.table, new DefinitionFilter(this));

        portal.publishers.ValueSource2 controlSource = ValueMatcher2.fromTable(t7);
        // While the definition-filtered rows match, the size mode comes from the capability with a
        // QPSK default; otherwise it is the constant NONE.
        sizeState = new portal.publishers.SwitchPublisher(controlSource,
                factory.create(source, syviza.definition.MibDefinitions.sizeMode, ModulationType.QPSK),
                new portal.publishers.ConstantValue(ModulationType.NONE, (byte)0));

        refreshState = PublisherDelegate.chainWithHandler(source, new TargetResolver(this, controlSource),
                new MinCombiner());

        // rowFilter holds while flagCount is ADAPTIVE or ADAPTIVE_2, and getRowStatus and its
        // aliases publish it.
        rowFilter = new portal.publishers.OperationScalar(new ModeMatcher(flagCount, new ModulationType[] {
                ModulationType.ADAPTIVE, ModulationType.ADAPTIVE_2
        }));

        // rowStatus chooses between filterState and controlState by rowFilter, so every control
        // field below follows the modulation mode.
        this.rowStatus = new portal.publishers.ChooserTable(rowFilter, filterState, controlState);

        //The control fields
        enabledFlag = portal.publishers.ColumnPublisher.publishValue(rowStatus, syviza.definition.MibDefinitions.flagModeColumn, null);

        // enabledFlag publishes the flag mode value of the chosen row, and disabledFlag publishes
        // its default.
        disabledFlag = portal.publishers.ColumnPublisher.publishDefault(rowStatus, syviza.definition.MibDefinitions.flagModeColumn, null);

        // lastRow lists the slot counts of the chosen table, and countState lists the best slot
        // counts with duplicates filtered out.
        lastRow = new portal.publishers.RowList2(rowStatus, MibDefinitions.slotCount);

        countState = Filters.wrapFilterDistinct(new portal.publishers.RowList2(rowStatus, syviza.definition.MibDefinitions.bestSlotCount));

        // NONE-style fallback here is SynceArtMode.off, returned when the scope has no synceOffset
        // object.
        portal.publishers.ValueSource2 offsetState = buildOffset(source);

        portal.publishers.ValueSource2 limitFilter = getFilteredLimit();

        // combinedState is true only when the chosen row is within its limit and the ART mode
        // equals off.
        portal.publishers.ValueSource2 fuz = LogicalAnd.and(limitFilter,
                EqualityFunction.combinePairChecked(SynceArtMode.off,
                        offsetState));

        combinedState = fuz;

        // Both ART pairs default to dpp; each combines a scope-level default with the per-member
        // channel values.
        portal.publishers.ValueSource2 artLevel = buildPair(MibDefinitions.artLevelDefault, syviza.definition.MibDefinitions.artLevelChannel,
                SynceArtOutput.dpp);

        portal.publishers.ValueSource2 artTransmit = buildPair(MibDefinitions.artTransmitDefault, MibDefinitions.artTransmitChannel, SynceArtOutput.dpp);

        // By ART mode: receive compares artBus with the level pair, Transmit compares it with the
        // transmit pair, and any other mode gives false.
        portal.publishers.SwitchPublisher alternateState = new portal.publishers.SwitchPublisher(
                    buildOffset(source), CalendarFormatter.toBoolean(false));
        alternateState.addCase(SynceArtMode.receive, EqualityFunction.combinePair(
                SynceArtOutput.artBus, artLevel));
        alternateState.addCase(SynceArtMode.Transmit, EqualityFunction.combinePair(
                SynceArtOutput.artBus, artTransmit));

        // summaryEnabled, false by default, picks between combinedState and alternateState.
        summaryState = portal.publishers.SwitchPublisher.ofChoice(combinedState, alternateState,
                factory.create(source, MibDefinitions.summaryEnabled, CalendarFormatter.toBoolean(false)));
    }

    /**
     * Gathers one field across the members of the scope into a list through KeyedResolver and
     * ListCombiner.
     */
    public static portal.publishers.ValueSource2 mapField(Scope source, syviza.definition.ObjectDef field) {
        return PublisherDelegate.chainIfLazy(source, new KeyedResolver(field), new portal.publishers.ListCombiner());
    }

    /**
     * SingleOrDefault receives both the member list and the scope default, and is re-evaluated
     * whenever either source changes.
     */
    private portal.publishers.ValueSource2 buildPair(syviza.definition.ObjectDef rangeField, syviza.definition.ObjectDef channelField, Object defaultState) {
        portal.publishers.ValueSource2 artRange = factory.create(source, rangeField, defaultState);

        portal.publishers.ValueSource2 artLevel = mapField(source, channelField);

        return portal.publishers.FunctionPublisher.of(new SingleOrDefault(this, artLevel, artRange), artLevel, artRange);
    }

    /**
     * The mode is read from the model's own source, but the presence test uses the given scope;
     * when that query finds nothing, the result is the constant off.
     */
    private portal.publishers.ValueSource2 buildOffset(Scope source) {
        portal.publishers.ValueSource2 synceMode = factory.create(this.source, MibDefinitions.synceMode, SynceArtMode.off);
        return portal.publishers.SwitchPublisher.create(source.queryFirst(MibDefinitions.synceOffset), synceMode,
                new portal.publishers.ConstantValue(SynceArtMode.off, (byte)0));
    }

    /**
     * The same measure source drives both the alternate and the primary ChannelBundle values, and
     * MinTimeout combines all three.
     */
    protected final portal.publishers.ValueSource2 buildMinTimeout(Scope source) {
        portal.publishers.ValueSource2 measure = ChannelBundle.createSource(source);

        portal.publishers.ValueSource2 src = ChannelBundle.createAlternate(source).withMeasure(measure).getValue();

        portal.publishers.ValueSource2 src2 = ChannelBundle.create(source).withMeasure(measure).getValue();

        return new portal.publishers.FunctionPublisher(new MinTimeout(this, measure, src, src2), measure, src, src2);
    }

    /** The model of one member of the context: its minimum timeout, which cachedState joins. */
    final portal.publishers.ValueSource2 createModel(Scope scope) {
        return buildMinTimeout(scope);
    }

    /**
     * The size mode of one member of the context while the control source holds, as sizeState is
     * for the model's own context.
     */
    static portal.publishers.ValueSource2 memberSizeState(portal.publishers.ValueSource2 control, Scope scope) {
        // Runs a fresh capability search for each member scope instead of using the model's
        // factory.
        CapabilityMatch match = new CapabilityIndex().findAll(unwrap(scope), Capability.DEFAULT);
        return new portal.publishers.SwitchPublisher(control,
                match.create(scope, syviza.definition.MibDefinitions.sizeMode, ModulationType.QPSK),
                new portal.publishers.ConstantValue(ModulationType.NONE, (byte)0));
    }

    /**
     * EnabledStateResolver is re-evaluated whenever the scope's SlotProtectionManager publishes a
     * change.
     */
    public static portal.publishers.ValueSource2 lazyOf(Scope source) {
        SlotProtectionManager mgr = SlotProtectionManager.getInstance(source);
        return new portal.publishers.FunctionPublisher(new EnabledStateResolver(mgr, source), mgr);
    }

    /**
     * Checks for nulls only when assertions are enabled; otherwise a null column or value is
     * stored unchecked.
     */
    private static void putEntry(Map m, portal.publishers.Column c, Object value) {
        if (checksEnabled) {
            if (c == null) {
                throw new AssertionError();
            }
            if (value == null) {
                throw new AssertionError();
            }
        }
        m.put(c, value);
    }

    public final Scope getSource() {
        return source;
    }

    public final portal.publishers.Table getTable() {
        return table;
    }

    public final portal.publishers.ValueSource2 getInitialCount() {
        return initialCount;
    }

    public final portal.publishers.ValueSource2 getFlagCount() {
        return flagCount;
    }

    public final portal.publishers.ValueSource2 getLimitCount() {
        return limitCount;
    }

    public final portal.publishers.ValueTable getControlState() {
        return controlState;
    }

    public final portal.publishers.ValueTable getRowState() {
        return rowState;
    }

    public final portal.publishers.Table getFilterState() {
        return filterResult;
    }

    public final portal.publishers.Table getFilterResult() {
        return filterState;
    }

    public final portal.publishers.Table getRowFilter() {
        return rowStatus;
    }

    public final portal.publishers.ValueSource2 getEnabledFlag() {
        return enabledFlag;
    }

    public final portal.publishers.ValueSource2 getDisabledFlag() {
        return disabledFlag;
    }

    public final portal.publishers.ValueSource2 getLastRow() {
        return lastRow;
    }

    public final portal.publishers.ValueSource2 getRowStatus() {
        return rowFilter;
    }

    public final portal.publishers.ValueSource2 getLimitSource() {
        return limitSource;
    }

    public final portal.publishers.ValueSource2 getSizeState() {
        return sizeState;
    }

    public final portal.publishers.ValueSource2 getSelectionState() {
        return selectionState;
    }

    public final portal.publishers.ValueSource2 getRefreshState() {
        return refreshState;
    }

    public final portal.publishers.ValueSource2 getCachedState() {
        return cachedState;
    }

    /**
     * Returns the min of the #of slots and best case slots positions
     */
    public static IntHolder minOfRange(portal.publishers.ValueTable range) {
        // For example, 4 slots and 2 best slots yield 2.
        IntHolder slots =  (IntHolder)range.getValue(syviza.definition.MibDefinitions.slotCount);
        IntHolder best = (IntHolder)range.getValue(MibDefinitions.bestSlotCount);
        return IntHolder.min(slots, best);
    }

    public final portal.publishers.ValueSource2 getFilteredLimit() {
        // Each call builds a new publisher over controlState's withinLimit column rather than
        // returning a cached one.
        return new portal.publishers.PublishedTableScalar(controlState, MibDefinitions.withinLimit);
    }

    public final portal.publishers.ValueSource2 getCountState() {
        return countState;
    }

    public final portal.publishers.ValueSource2 getCombinedState() {
        return combinedState;
    }

    public final portal.publishers.ValueSource2 getSummaryState() {
        return summaryState;
    }

    // Groups the path rows chosen by the given selection
    static portal.publishers.ValueSource2 buildPathSource(portal.publishers.ValueSource2 selection, Scope scope) {
        // Picks the route rows named by the selection, then publishes them as groups keyed by
        // routeKey.
        portal.publishers.Table paths = portal.publishers.ChooserTable.create(selection,
                scope.queryList(new ObjectDef[]{MibDefinitions.routeSource, MibDefinitions.routeName,
                        MibDefinitions.routeRange, MibDefinitions.routeKey}));
        return PathSources.group(paths, PathGroup.FACTORY, MibDefinitions.routeKey);
    }

    /** Whether the link runs adaptive modulation, as getRowStatus; with it ATPC is implied. */
    public final portal.publishers.ValueSource2 atpcState() {
        return getRowStatus();
    }

    /** Whether the link runs adaptive modulation, as getRowStatus. */
    public final portal.publishers.ValueSource2 buildPublisher() {
        return getRowStatus();
    }

    /** Whether the link runs adaptive modulation, as getRowStatus. */
    public final portal.publishers.ValueSource2 getConditionFlag() {
        return getRowStatus();
    }

    /** Whether the synchronous Ethernet ART mode is on: its mode is anything but off. */
    public final portal.publishers.ValueSource2 getMappingFlag() {
        return BooleanInverter.inverted(EqualityFunction.combinePairChecked(SynceArtMode.off, buildOffset(source)));
    }

    /** The modulation mode (fixed or adaptive), as getFlagCount. */
    public final portal.publishers.ValueSource2 fadeState() {
        return getFlagCount();
    }

    /** The modulation the link runs at, as getSizeState. */
    public final portal.publishers.ValueSource2 linkState() {
        return getSizeState();
    }

    /** The capability rows, one a modulation, as getTable. */
    public final portal.publishers.Table channels() {
        return getTable();
    }

    /**
     * The link configuration each modulation's threshold is tested against. No terminal object
     * gives the link's standard, so the configuration is the one of unknown standard.
     */
    public final portal.publishers.ValueSource2 remoteState() {
        return new portal.publishers.ConstantValue(new wmt.common.framework.LinkConfig(), (byte)0);
    }

    /**
     * The unit's adaptive modulation maximum power table, as CalcBuilders.calculate reads it: a
     * map from the row's EtsiConfig (ETSI flag, mask and operational modulation) to the maximum
     * power, read in tenths and published in dB with one decimal.
     */
    public final portal.publishers.ValueSource2 localState() {
        portal.publishers.OverrideTable powers = new portal.publishers.OverrideTable(source.queryList(new ObjectDef[]{
                MibDefinitions.amMaxPowerIsEtsi, MibDefinitions.amMaxPowerMask,
                MibDefinitions.amMaxPowerOperational, MibDefinitions.amMaxPower}));
        powers.putScaler(MibDefinitions.amMaxPower, new DecimalScaler(1));
        return new portal.publishers.FunctionPublisher(new ExtractorContainsEvaluator(powers, EtsiConfig.FACTORY, MibDefinitions.amMaxPower), powers);
    }

    /** The path rows that share one route key; FACTORY makes each group. */
    static final class PathGroup {
        /** Makes the groups; it is itself the group of no rows. */
        static final PathGroup FACTORY = new PathGroup(null, new ArrayList());

        /**
         * The key shared by every row in rows; FACTORY has a null key and an empty list.
         */
        final Object key;
        final java.util.List rows;

        PathGroup(Object key, java.util.List rows) {
            this.key = key;
            this.rows = rows;
        }

        /**
         * Uses no state of the receiver, so FACTORY serves only as the object that makes groups.
         */
        PathGroup create(Object key, java.util.List rows) {
            return new PathGroup(key, rows);
        }
    }

    /** Publishes the rows of a path table grouped by a key column: a map from key to group. */
    static final class PathSources implements portal.publishers.Evaluator2 {
        private final portal.publishers.Table paths;
        private final PathGroup factory;
        private final portal.publishers.Column key;

        /**
         * Only group() creates instances, each wrapped in a publisher that re-evaluates when the
         * path table changes.
         */
        private PathSources(portal.publishers.Table paths, PathGroup factory, portal.publishers.Column key) {
            this.paths = paths;
            this.factory = factory;
            this.key = key;
        }

        static portal.publishers.ValueSource2 group(portal.publishers.Table paths, PathGroup factory, portal.publishers.Column key) {
            return new portal.publishers.FunctionPublisher(new PathSources(paths, factory, key), paths);
        }

        /**
         * Ignores the passed sources and reads the path table directly; an empty table yields an
         * empty map.
         */
        public final Object evaluate(portal.publishers.ValueSource2[] sources) {
            Map rowsByKey = new HashMap();
            // The first pass buckets rows by key, keeping table order within each bucket; rows
            // keyed A, B, A give A two rows and B one. Rows with a null key share one bucket.
            for (int i = 0; i < paths.getRowCount(); i++) {
                portal.publishers.RowMap row = new portal.publishers.RowMap(paths, i);
                ((java.util.List) CollectionUtils.putIfAbsent(rowsByKey, row.get(key), new ArrayList())).add(row);
            }
            // The second pass turns each bucket into a group through the factory, keyed the same
            // way.
            Map groups = new HashMap();
            for (java.util.Iterator it = rowsByKey.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                groups.put(entry.getKey(), factory.create(entry.getKey(), (java.util.List) entry.getValue()));
            }
            return groups;
        }
    }
}
