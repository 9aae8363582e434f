package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.ethernet.ce.SynchSettings;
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


    private static final Listener2 typeKey = new Listener2();
    public static final portal.publishers.NamedColumn capacityColumn = new portal.publishers.NamedColumn("Capacity", false);
    private static final Listener2 synchKey = new Listener2();
    private static final PublisherFactory10 sizeFactory = new PublisherFactory10(new SynchSettings(), synchKey);
    private static final Listener2 flagKey = new Listener2();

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
        portal.publishers.FunctionPublisher publisher = new portal.publishers.FunctionPublisher(new FilterOp(table = CircuitBuilder.createCircuitTable(scope), filter), table);

        return publisher;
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
        return CollectionUtils.choose(column, countRows(scope), IntHolder.ZERO);
    }

    public static portal.publishers.ValueSource2 countForKey(Scope scope, CircuitKey key) {
        InterfaceType type = key.getCircuitType();
        // aux maps to the aux column, wayside to the wayside column, and any other type to tdm.
        portal.publishers.Column column = type == InterfaceType.aux ? syviza.definition.MibDefinitions.auxDef : type == InterfaceType.wayside ? syviza.definition.MibDefinitions.waysideDef : syviza.definition.MibDefinitions.tdmDef;

        return CollectionUtils.choose(column, countRows(scope), IntHolder.ZERO);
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
        portal.publishers.FunctionPublisher publisher = new portal.publishers.FunctionPublisher(new BooleanOp(table = CircuitBuilder.createCircuitTable(scope), flag), table);

        return publisher;
    }

    public static portal.publishers.ValueSource2 portSource(InterfaceType type, Scope scope) {
        return CircuitBuilder.createPortProvider(type, scope);
    }

    public static portal.publishers.ValueSource2 combinedSource(Scope scope, InterfaceType type)
    {
        portal.publishers.MutableTable table = CircuitBuilder.createCircuitTable(scope);
        portal.publishers.ValueSource2 pipeline = PipelineFactory.build(scope);
        portal.publishers.ValueSource2 sizes = sizeFactory.buildPublisher(scope);

        portal.publishers.FunctionPublisher publisher = new portal.publishers.FunctionPublisher(new ModeOp(table, type, pipeline, sizes), table, pipeline, sizes);

        return publisher;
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
}
