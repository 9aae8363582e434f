package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import syviza.definition.ObjectDef;
import wmt.common.gui.views.CountOp;

/**
 * Static helpers that build publishers and tables over circuit rows, each of which holds two
 * endpoint pairs described in PAIRS.
 */
public final class SynchChannels
{
    /**
     * The two endpoints, in order. pairAt, channelSize and indexOfContext depend on this order and
     * on there being exactly two.
     */
    public static final PublisherPair[] PAIRS = { new PublisherPair(new portal.publishers.NamedColumn("connectable1", true), new portal.publishers.NamedColumn("range1", true)), new PublisherPair(new portal.publishers.NamedColumn("connectable2", true), new portal.publishers.NamedColumn("range2", true))
    };


    public static final portal.publishers.Column nameColumn = new portal.publishers.NamedColumn("bname", true);


    public static final portal.publishers.Column contextColumn = ContextFactory.context3;


    public static final portal.publishers.Column blankColumn = new portal.publishers.NamedColumn(false);


    public static final portal.publishers.Column validColumn = new portal.publishers.NamedColumn("valid", false);

    /** The columns under the names the circuit code reads them by. */
    public static final portal.publishers.Column bNameKey = nameColumn;
    public static final portal.publishers.Column circuitNamesColumn = nameColumn;
    public static final portal.publishers.Column validKey = validColumn;
    /** The bandwidth size of a circuit row. */
    public static final portal.publishers.Column falseDefault = blankColumn;
    /** The port category of a channel row. */
    public static final portal.publishers.Column categoryColumn = new portal.publishers.NamedColumn("category", false);


    private static final ScopeKey typeKey = new ScopeKey();
    public static final portal.publishers.NamedColumn capacityColumn = new portal.publishers.NamedColumn("Capacity", false);
    private static final ScopeKey synchKey = new ScopeKey();
    private static final PublisherFactory10 sizeFactory = new PublisherFactory10(new PortCountResolver(), synchKey);
    private static final ScopeKey flagKey = new ScopeKey();
    /** The Mode values of the capacity column, as capacityColumn. */
    public static final portal.publishers.Column capacityKey = capacityColumn;

    /**
     * The non-short-circuit | still evaluates both sides, which is harmless here because both are
     * plain null tests.
     */
    public static boolean isEthTdmPair(CircuitKey first, CircuitKey second) { if ((first == null) | (second == null)) {
            return false;
        }
        if ((first.equals(second)) && (first.getSubConnectable() == ChannelType2.ETH_TDM))
        {
            return true;
        }

        return false;
    }

    /**
     * Every row must hold a CircuitKey in each pair's first column; a null there throws.
     */
    public static Set collectCircuitKeys(portal.publishers.MutableTable table)
    {
        Set types = new HashSet();
        for (int row = 0; row < table.getRowCount(); row++) {
            PublisherPair[] pairs;
            int count = (pairs = PAIRS).length; for (int index = 0; index < count; index++) { PublisherPair pair = pairs[index];
                types.add(((CircuitKey)table.getValue(row, pair.first)).getCircuitType());
            }

        }

        return types;
    }

    public static portal.publishers.Table createChannelTable(Scope scope)
    {
        portal.publishers.TableView view = scope.withFramework(ContextId.terminal).queryList(new ObjectDef[] { syviza.definition.MibDefinitions.statusDef, syviza.definition.MibDefinitions.tdmDef, syviza.definition.MibDefinitions.auxDef, syviza.definition.MibDefinitions.waysideDef
        });

        portal.publishers.OverrideTable table = new portal.publishers.OverrideTable(portal.publishers.TableFactory.build(view, new SeverityOp()));

        table.putOverride(capacityColumn, syviza.definition.MibDefinitions.statusDef, Mode.standard);
        return table;
    }

    public static portal.publishers.MutableTable circuitTable(Scope scope)
    {
        return CircuitBuilder.createCircuitTable(scope);
    }

    public static portal.publishers.ValueSource2 filteredSource(Scope scope, ObjectFilter filter)
    {
        portal.publishers.MutableTable table;
        return new portal.publishers.FunctionPublisher(new SizeCostCalculator(table = CircuitBuilder.createCircuitTable(scope), filter), table);
    }

    /**
     * Only keys whose channel type reports isChannel7 are added. Their value sets are merged into
     * one sorted set per key, so duplicates collapse.
     */
    protected static void collectSizes(portal.publishers.MutableTable table, int row, Map sizes)
    {
        PublisherPair[] pairs; int count = (pairs = PAIRS).length; for (int index = 0; index < count; index++) { PublisherPair pair = pairs[index];
            CircuitKey key = (CircuitKey)table.getValue(row, pair.first);

            ValueSet values = (ValueSet)table.getValue(row, pair.second);
            if (key.getSubConnectable().isChannel7()) {
                SortedSet set = (SortedSet)CollectionUtils.putIfAbsent(sizes, key, new TreeSet());

                set.addAll(values.getValues());
            }
        }
    }

    public static portal.publishers.ValueSource2 tdmCount(Scope scope) {
        return selectCount(scope, syviza.definition.MibDefinitions.tdmDef);
    }

    public static portal.publishers.ValueSource2 auxCount(Scope scope) {
        return selectCount(scope, syviza.definition.MibDefinitions.auxDef);
    }

    /**
     * The switch on the aux time condition gives the count fallback constant when it selects, and
     * the wayside count otherwise.
     */
    public static portal.publishers.ValueSource2 waysideCount(Scope scope) {
        InterfaceType type = InterfaceType.aux;
        portal.publishers.MutableTable table;
        portal.publishers.FunctionPublisher condition = new portal.publishers.FunctionPublisher(new TimeOp(table = CircuitBuilder.createCircuitTable(scope), type), table);

        return new portal.publishers.SwitchPublisher(condition, portal.publishers.ConstantValue.countFallback, selectCount(scope, syviza.definition.MibDefinitions.waysideDef));
    }

    private static portal.publishers.ValueSource2 selectCount(Scope scope, portal.publishers.Column column)
    {
        return CollectionUtils.choose(new portal.publishers.ConstantValue(column), countRows(scope), IntHolder.ZERO);
    }

    public static portal.publishers.ValueSource2 countForKey(Scope scope, CircuitKey key) {
        InterfaceType type = key.getCircuitType();
        // aux maps to the aux column, wayside to the wayside column, and any other type to tdm.
        portal.publishers.Column column = type == InterfaceType.aux ? syviza.definition.MibDefinitions.auxDef : type == InterfaceType.wayside ? syviza.definition.MibDefinitions.waysideDef : syviza.definition.MibDefinitions.tdmDef;

        return CollectionUtils.choose(new portal.publishers.ConstantValue(column), countRows(scope), IntHolder.ZERO);
    }

    /**
     * The counter is run under flagKey in the root scope, not in the given scope.
     */
    public static portal.publishers.ValueSource2 countRows(Scope scope) {
        portal.publishers.ValueSource2 typeSource = circuitTypeSource(scope);
        portal.publishers.Table table = createChannelTable(scope);


        portal.publishers.FunctionPublisher counter = new portal.publishers.FunctionPublisher(new CountOp(typeSource, table), table, typeSource);

        return (portal.publishers.ValueSource2)scope.rootScope().executeWith(counter, flagKey);
    }

    public static portal.publishers.ValueSource2 circuitTypeSource(Scope scope)
    {
        Scope terminalScope = scope.withFramework(ContextId.terminal);
        portal.publishers.ValueSource2 source = terminalScope.valueFor(syviza.definition.MibDefinitions.circuitTypeDef, Mode.standard);

        return (portal.publishers.ValueSource2)terminalScope.executeWith(source, typeKey);
    }

    public static portal.publishers.ValueSource2 sizeSource(Scope scope) {
        return sizeFactory.buildPublisher(scope);
    }

    public static portal.publishers.ValueSource2 publisherSource(Scope scope) {
        return PublisherResolver.publisherFor(scope);
    }

    public static portal.publishers.ValueSource2 missingSource(Scope scope) {
        return MissingItemsOperator.create(scope);
    }

    public static portal.publishers.ValueSource2 booleanSource(Scope scope, Boolean flag) {
        portal.publishers.MutableTable table;
        return new portal.publishers.FunctionPublisher(new BooleanOp(table = CircuitBuilder.createCircuitTable(scope), flag), table);
    }

    public static portal.publishers.ValueSource2 portSource(InterfaceType type, Scope scope) {
        return CircuitBuilder.createPortProvider(type, scope);
    }

    public static portal.publishers.ValueSource2 combinedSource(Scope scope, InterfaceType type)
    {
        portal.publishers.MutableTable table = CircuitBuilder.createCircuitTable(scope);
        portal.publishers.ValueSource2 pipeline = PipelineFactory.build(scope);
        portal.publishers.ValueSource2 sizes = sizeFactory.buildPublisher(scope);

        return new portal.publishers.FunctionPublisher(new ModeOp(table, type, pipeline, sizes), table, pipeline, sizes);
    }

    /**
     * Returns null when neither endpoint has the context; the context check uses reference
     * equality.
     */
    public static Integer indexOfContext(portal.publishers.ValueTable table, ContextId context)
    {
        for (int index = 0; index < PAIRS.length; index++)
        {
            CircuitKey key = (CircuitKey)table.getValue(PAIRS[index].first);

            if (key.getContextId() == context) {
                return ValueHolder3.boxInt(index);
            }
        }

        return null;
    }

    /**
     * Returns the other endpoint: index 0 gives PAIRS[1] and index 1 gives PAIRS[0].
     */
    public static PublisherPair pairAt(int index) {
        return PAIRS[((index + 1) % 2)];
    }


    /**
     * Equal keys add nothing; otherwise each isChannel7 endpoint adds 1, so the result is 0 to 2.
     */
    private static int ethPairCount(CircuitKey first, CircuitKey second)
    {
        if (first.equals(second)) {
            return 0;
        }

        int count = 0;

        if (first.getSubConnectable().isChannel7()) {
            count++;
        }
        if (second.getSubConnectable().isChannel7()) {
            count++;
        }

        return count;
    }

    /* Halved when the row's unidirectional flag is set. */
    public static int channelSize(int size, int row, portal.publishers.MutableTable table) {
        // For example, size 10 with one channel7 endpoint gives 10 * 3 = 30, or 15 when the
        // unidirectional flag is set.
        int factor = 2 + ethPairCount((CircuitKey)table.getValue(row, PAIRS[0].first), (CircuitKey)table.getValue(row, PAIRS[1].first));

        // The multiplication is done before the division, so an odd product is truncated: 3 * 3 /
        // 2 = 4.
        return size * factor / (((Boolean)table.getValue(row, CircuitBuilder.uniFlagKey)).booleanValue() ? 2 : 1);
    }



    public static int sizeFor(CircuitKey first, CircuitKey second, int size)
    {
        return size * (2 + ethPairCount(first, second));

    }



    public static portal.publishers.ValueSource2 synchSizes(Scope scope)
    {
        portal.publishers.ValueSource2 binding = ObjectBinding.sourceFor(scope);



        return new portal.publishers.SwitchPublisher("createSynchChannelSizes", binding, BooleanInverter.inverted(PortPublisher.createSink(scope)), portal.publishers.ConstantValue.sizesFallback);
    }

    /**
     * Unlike collectSizes, this groups every key with no channel-type filter.
     */
    public static Map groupByKey(portal.publishers.Table table)
    {
        HashMap groups = new HashMap();

        for (int row = 0; row < table.getRowCount(); row++) {
            PublisherPair[] pairs;
            int count = (pairs = PAIRS).length; for (int index = 0; index < count; index++) { PublisherPair pair = pairs[index];
                CircuitKey key = (CircuitKey)table.getValue(row, pair.first);

                SortedSet set = (SortedSet)CollectionUtils.putIfAbsent(groups, key, new TreeSet());

                ValueSet values = (ValueSet)table.getValue(row, pair.second);
                set.addAll(values.getValues());
            }
        }

        return groups;
    }

    // The circuit table under the names its callers use.

    public static portal.publishers.MutableTable createTable(Scope scope) {
        return circuitTable(scope);
    }

    public static portal.publishers.MutableTable getTable(Scope scope) {
        return circuitTable(scope);
    }

    private static final ScopeKey auxPortsKey = new ScopeKey();

    /**
     * The aux ports that carry network management, one row each in AuxPortTable's columns (the
     * local NMS port, the circuit end and port of the aux card, the name); the terminal's
     * catalogue holds no object for them, so they are kept for the terminal while it is open.
     */
    public static portal.publishers.MutableTable getAuxTable(Scope scope) {
        Scope terminalScope = scope.withFramework(ContextId.terminal);
        return (portal.publishers.MutableTable)terminalScope.executeWith(new portal.publishers.MemoryTable(new portal.publishers.Column[] { AuxPortTable.localPortColumn, AuxPortTable.remoteColumn, AuxPortTable.remotePortColumn, AuxPortTable.nameColumn }), auxPortsKey);
    }

    public static portal.publishers.MutableTable portTable(Scope scope) {
        return circuitTable(scope);
    }

    public static portal.publishers.MutableTable createContextTable(Scope scope) {
        return circuitTable(scope);
    }

    /** The circuit table whose rows a circuit migration rewrites. */
    public static portal.publishers.MutableTable migrationKey(Scope scope) {
        return circuitTable(scope);
    }

    /** The circuits of the enabled interfaces, whose sizes the range allocation works on. */
    public static portal.publishers.MutableTable enabledInterfaces(Scope scope) {
        return circuitTable(scope);
    }

    /** The channel table, whose capacity column lists the circuit types, as createChannelTable. */
    public static portal.publishers.Table createCircuitTable(Scope scope) {
        return createChannelTable(scope);
    }

    /** The channel table, as createChannelTable. */
    public static portal.publishers.Table tableFor(Scope scope) {
        return createChannelTable(scope);
    }

    public static portal.publishers.Table tableOf(Scope scope) {
        return createChannelTable(scope);
    }

    // Row and size arithmetic under the names its callers use.

    public static void collectPorts(portal.publishers.MutableTable table, int row, Map sizes) {
        collectSizes(table, row, sizes);
    }

    public static int sizeCost(int size, int row, portal.publishers.MutableTable table) {
        return channelSize(size, row, table);
    }

    public static int getLocalUsage(int size, int row, portal.publishers.MutableTable table) {
        return channelSize(size, row, table);
    }

    public static int getLinkUsage(CircuitKey first, CircuitKey second, int size) {
        return sizeFor(first, second, size);
    }

    public static boolean isSynchronized(CircuitKey first, CircuitKey second) {
        return isEthTdmPair(first, second);
    }

    /** The interface types of the circuit ends, as collectCircuitKeys. */
    public static Set interfaceTypes(portal.publishers.MutableTable table) {
        return collectCircuitKeys(table);
    }

    public static Set getConnectedTypes(portal.publishers.MutableTable table) {
        return collectCircuitKeys(table);
    }

    // The channels of the circuits, as maps from each end's key to the values it uses.

    public static portal.publishers.ValueSource2 allChannels(Scope scope) {
        portal.publishers.MutableTable table = CircuitBuilder.createCircuitTable(scope);
        ObjectFilter filter = new ValueMatchFilter(new InterfaceType[] { InterfaceType.ethernetAndTdm, InterfaceType.aux, InterfaceType.wayside, InterfaceType.tdm });

        return new portal.publishers.FunctionPublisher(new FilterOp(table, filter), table);
    }

    public static portal.publishers.ValueSource2 channelsOf(Scope scope) {
        return allChannels(scope);
    }

    public static portal.publishers.ValueSource2 createChannels(Scope scope) {
        return allChannels(scope);
    }

    /** The channel count of each connectable, by its key, as sizeSource (ConnectableFilter). */
    public static portal.publishers.ValueSource2 getSynchTable(Scope scope) {
        return sizeSource(scope);
    }

    /** The port count of each connectable, by its key, as sizeSource (MultiCastCircuitModuleTableReader). */
    public static portal.publishers.ValueSource2 createConnectionSource(Scope scope) {
        return sizeSource(scope);
    }

    public static portal.publishers.ValueSource2 objectPublisher(Scope scope) {
        return allChannels(scope);
    }

    // The channels the circuits of some interface types take up, as filteredSource.

    public static portal.publishers.ValueSource2 filteredChannels(Scope scope, ValueMatchFilter filter) {
        return filteredSource(scope, filter);
    }

    public static portal.publishers.ValueSource2 filteredSetting(Scope scope, ValueMatchFilter filter) {
        return filteredSource(scope, filter);
    }

    public static portal.publishers.ValueSource2 createFilteredRowValue(Scope scope, ValueMatchFilter filter) {
        return filteredSource(scope, filter);
    }

    /** Whether a circuit has an end of the type, as combinedSource. */
    public static portal.publishers.ValueSource2 createRowValue(Scope scope, InterfaceType type) {
        return combinedSource(scope, type);
    }

    // Whether circuits exist, as booleanSource and combinedSource.

    /** A null flag counts as TRUE: whether any circuit exists. */
    public static portal.publishers.ValueSource2 activePorts(Scope scope, Boolean flag) {
        return booleanSource(scope, flag == null ? Boolean.TRUE : flag);
    }

    /** The circuit keys of the circuits' ends, those the filter of the flag passes (ProductFilter). */
    public static portal.publishers.ValueSource2 withFlag(Scope scope, Boolean flag) {
        portal.publishers.MutableTable table = CircuitBuilder.createCircuitTable(scope);
        portal.publishers.ValueSource2 keys = new portal.publishers.FunctionPublisher(new FilterOp(table, new ProductFilter(flag.booleanValue())), table);
        return new portal.publishers.FunctionPublisher(new KeySetOp(keys), keys);
    }

    public static portal.publishers.ValueSource2 flagOf(Scope scope) {
        return booleanSource(scope, Boolean.TRUE);
    }

    /** The aux channels the circuit mode allows, the limit a radio's service channels take (ServiceChannelOperation). */
    public static portal.publishers.ValueSource2 falseDefault(Scope scope) {
        return auxCount(scope);
    }

    public static portal.publishers.ValueSource2 getPluginState(Scope scope) {
        return missingSource(scope);
    }

    /** The terminal's circuit mode, whose rates size the circuits, as circuitTypeSource. */
    public static portal.publishers.ValueSource2 create(Scope scope) {
        return circuitTypeSource(scope);
    }

    public static portal.publishers.ValueSource2 create(InterfaceType type, Scope scope) {
        return combinedSource(scope, type);
    }

    /**
     * The ports each circuit end takes, by end (ContextFactory.createAccessor: context, type and
     * connectable), as a protection's result (ResultOperation, BindingSetFilter) looks up the ports
     * its two sides' circuits already take; the type is in each end's key.
     */
    public static portal.publishers.ValueSource2 createForType(InterfaceType type, Scope scope) {
        return ContextFactory.createAccessor(scope);
    }

    // The circuit mode of the terminal, as circuitTypeSource.

    public static portal.publishers.ValueSource2 activeChannel(Scope scope) {
        return circuitTypeSource(scope);
    }

    public static portal.publishers.ValueSource2 channelKey(Scope scope) {
        return circuitTypeSource(scope);
    }

    public static portal.publishers.ValueSource2 portKey(Scope scope) {
        return circuitTypeSource(scope);
    }

    public static portal.publishers.ValueSource2 modeOf(Scope scope) {
        return circuitTypeSource(scope);
    }

    public static portal.publishers.ValueSource2 getConfig(Scope scope) {
        return circuitTypeSource(scope);
    }

    public static portal.publishers.ValueSource2 createModeSource(Scope scope) {
        return circuitTypeSource(scope);
    }

    /** The TDM channels of the circuit type, that the circuit summary counts against. */
    public static portal.publishers.ValueSource2 createModeValue(Scope scope) {
        return tdmCount(scope);
    }

    /** The aux channels, that the aux circuit summary counts against. */
    public static portal.publishers.ValueSource2 createEditValue(Scope scope) {
        return auxCount(scope);
    }

    /** The circuit mode whose rate gives a port's rate for its channel count. */
    public static portal.publishers.ValueSource2 rateModel(Scope scope) {
        return circuitTypeSource(scope);
    }

    /** The circuit mode whose choice the sensors follow. */
    public static portal.publishers.ValueSource2 createSyncSource(Scope scope) {
        return circuitTypeSource(scope);
    }

    /** The free channels of each connectable, by its key, as missingSource (ConnectableSource). */
    public static portal.publishers.ValueSource2 createKeyValue(Scope scope) {
        return missingSource(scope);
    }

    public static portal.publishers.ValueSource2 createSettingsSource(Scope scope) {
        return circuitTypeSource(scope);
    }

    /** The link mode the circuit table is built for; it reads no circuit table itself. */
    public static portal.publishers.ValueSource2 createLinkProvider(Scope scope) {
        return circuitTypeSource(scope);
    }

    // Channel counts, as countRows and the per-type counts.

    /** The terminal's circuit mode as its number, that the performance monitor (ProblemsView) decodes. */
    public static portal.publishers.ValueSource2 channelValue(Scope scope) {
        portal.publishers.ValueSource2 mode = circuitTypeSource(scope);
        return new portal.publishers.FunctionPublisher(new ModeNumber(mode), mode);
    }

    /** A circuit mode as its number (its code). */
    static final class ModeNumber implements portal.publishers.Evaluator2 {
        private final portal.publishers.ValueSource2 mode;

        ModeNumber(portal.publishers.ValueSource2 mode) {
            this.mode = mode;
        }

        public final Object evaluate(portal.publishers.ValueSource2[] sources) {
            return new IntHolder(((Mode) mode.getValue()).getCode());
        }
    }

    public static portal.publishers.ValueSource2 valueFor(Scope scope) {
        return countRows(scope);
    }

    /** The channel count of each connectable, by its key, as sizeSource (MissingItemsOperator). */
    public static portal.publishers.ValueSource2 createCounter(Scope scope) {
        return sizeSource(scope);
    }

    public static portal.publishers.ValueSource2 createChannelSource(Scope scope) {
        return countRows(scope);
    }

    /** The TDM channel capacity the circuit table is built for; it reads no circuit table itself. */
    public static portal.publishers.ValueSource2 createCapacityProvider(Scope scope) {
        return tdmCount(scope);
    }

    public static portal.publishers.ValueSource2 getRackBank(Scope scope) {
        return tdmCount(scope);
    }

    public static portal.publishers.ValueSource2 getEdsd(Scope scope) {
        return auxCount(scope);
    }

    public static portal.publishers.ValueSource2 getClassicTiming(Scope scope) {
        return waysideCount(scope);
    }

    /** The channel count for the key's interface type, as countForKey. */
    public static portal.publishers.ValueSource2 getMaxSize(Scope scope, CircuitKey key) {
        return countForKey(scope, key);
    }

    // Channel sizes, as sizeSource and synchSizes.

    public static portal.publishers.ValueSource2 capacityKey(Scope scope) {
        return sizeSource(scope);
    }

    /** The wayside channels, that the circuit summary counts against. */
    public static portal.publishers.ValueSource2 createSpeedValue(Scope scope) {
        return waysideCount(scope);
    }

    /** The channel count of each circuit end, by its key, as sizeSource. */
    public static portal.publishers.ValueSource2 getMaxSizes(Scope scope) {
        return sizeSource(scope);
    }

    /**
     * The synch channel sizes: each ethernet/TDM end's key mapped to the channels it uses (the
     * endpoints ConnectableTablePanel works out, the map DialogLauncher hands on), which is also a
     * Quantity, the rate of the circuit mode (rateModel) that ProgressStatusPanel.bindLinks scales
     * a circuit's channel count by: ConnectableTablePanel hands the one value to both.
     */
    public static portal.publishers.ValueSource2 getSynchKeys(Scope scope) {
        portal.publishers.MutableTable table = CircuitBuilder.createCircuitTable(scope);
        portal.publishers.ValueSource2 mode = rateModel(scope);

        return new portal.publishers.FunctionPublisher(new SynchSizes(table, mode), table, mode);
    }

    /** The synch keys CircuitTableView binds its direction bar to, as getSynchKeys for ConnectableTablePanel's details. */
    public static portal.publishers.ValueSource2 forModel(Scope scope) {
        return getSynchKeys(scope);
    }

    // The terminal state that circuits depend on.

    /** Whether circuits may be built: the terminal is in any state but offline. */
    public static portal.publishers.ValueSource2 createAllowProvider(Scope scope) {
        return ObjectBinding.createModes(scope, new ResourceStatus[] { ResourceStatus.BASIC, ResourceStatus.STANDARD, ResourceStatus.ACTIVE, ResourceStatus.STANDBY, ResourceStatus.ENABLED, ResourceStatus.SPECIAL });
    }

    /** Whether the terminal runs in the active mode. */
    public static portal.publishers.ValueSource2 getTimedMode(Scope scope) {
        return ObjectBinding.activeOf(scope);
    }

    /**
     * The connection size of each circuit end (CircuitKey), from its context's slot definitions,
     * which the circuit table writes back the port counts to (PublisherFactory6).
     */
    public static portal.publishers.ValueSource2 createUnitPortMapProvider(Scope scope) {
        return PublisherFactory6.publisherFor(scope);
    }

    /** The connection size of each circuit end, as createUnitPortMapProvider: what routing maps. */
    public static portal.publishers.ValueSource2 createSyncLink(Scope scope) {
        return createUnitPortMapProvider(scope);
    }

    /**
     * The circuit type chosen among those of the channel table, whose line rate sizes the circuit
     * summary: the terminal's circuit type, as circuitTypeSource.
     */
    public static portal.publishers.ValueSource2 createFilterValue(Scope scope) {
        return circuitTypeSource(scope);
    }

    /** Collects the synch channel sizes of every circuit row, as collectSizes, at the mode's rate. */
    static final class SynchSizes implements portal.publishers.Evaluator2 {
        private final portal.publishers.MutableTable table;
        private final portal.publishers.ValueSource2 mode;

        SynchSizes(portal.publishers.MutableTable table, portal.publishers.ValueSource2 mode) {
            this.table = table;
            this.mode = mode;
        }

        public final Object evaluate(portal.publishers.ValueSource2[] sources) {
            Map sizes = new SynchKeys(((wmt.common.framework.Quantity) mode.getValue()).longValue());
            for (int row = 0; row < table.getRowCount(); row++) {
                collectSizes(table, row, sizes);
            }
            return sizes;
        }
    }

    /** The synch channel sizes by key, read as a Quantity for the rate of one channel. */
    static final class SynchKeys extends HashMap implements wmt.common.framework.Quantity {
        private final long rate;

        SynchKeys(long rate) {
            this.rate = rate;
        }

        public final long longValue() {
            return rate;
        }

        /** Equal sizes at another rate are another value, so a change of the mode is published. */
        public final boolean equals(Object other) {
            return super.equals(other) && other instanceof SynchKeys && ((SynchKeys) other).rate == rate;
        }
    }

    /** The descriptor publisher of the scope's circuits. */
    static final class PublisherResolver {
        static portal.publishers.ValueSource2 publisherFor(Scope scope) {
            return Publisher.createPricer(scope);
        }
    }
}
