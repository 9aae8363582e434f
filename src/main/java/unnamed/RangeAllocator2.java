/*
 * Presents the channel ranges that an owner circuit uses on its connections as editable table
 * rows, and writes edits back into the shared connections table. getRows2 reads each connection
 * row that has the owner on one end and registers every end's range per circuit key. From those
 * ranges it works out free space and capacity, sorts the rows and fills the holes between them
 * with unconnected gap rows. filterRows takes the edited rows back: resolveMoves rewrites or
 * reallocates existing connections, recordFreeSpace turns newly connected gap rows into connection
 * rows and notes resized gaps, rows connected to nothing are removed, and the gaps are rebuilt.
 * The emptyRanges map carries the gaps emitted by one pass into the next filterRows, which is how
 * an untouched gap is told apart from a resized one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.MinOperator;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OverrideTable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.MessageList;

/**
 * Each row is a RowMap keyed by the static columns below. The publisher fields are read afresh on
 * every call; emptyRanges is the only state kept between calls.
 */
public final class RangeAllocator2 implements RowSource
{
        /**
         * One row per connection, with two ends PAIRS[0] and PAIRS[1]. Each end has a CircuitKey
         * (first) and its channel ValueSet (second), and the row also holds name, uni-flag,
         * visibility and validation columns. filterRows writes into this table directly.
         */
        private final MutableTable connections;
        /**
         * Must hold a CircuitKey: nearly every method casts its value without a null check.
         */
        private final ValueSource2 owner;
        /**
         * Maps each gap row's start to its size, as produced by createSpanEntry. getRows2 only
         * adds to it, and filterRows reads it in recordFreeSpace before clearing it. A gap whose
         * start and size still match an entry is treated as unedited.
         */
        private SortedMap emptyRanges = new TreeMap();
        /**
         * Map from CircuitKey to Integer channel count. getCappedMaxSize treats a missing key as
         * 0, but findLimit unboxes the entry directly, so that key must be present.
         */
        private final ValueSource2 maxSizes;
        /**
         * IntHolder capacity: doubled into the local budget and used as the cap on ethernetAndTdm
         * max sizes.
         */
        private final ValueSource2 limit;
        private final ValueSource2 config;
        private final ValueSource2 displays;
        /**
         * Map from CircuitKey to PriorityBands, looked up for the owner and for each alternate
         * end.
         */
        private final ValueSource2 prioritySizes;
        private final ValueSource2 dppEnabled;
        /**
         * Map from CircuitFilter to Long, read by canFit; a missing or negative limit means no
         * limit.
         */
        private final ValueSource2 licenceLimits;
        private final ValueSource2 cannotUse;
        /**
         * Map from CircuitFilter to a collection of values merged into the used-value sets.
         */
        private final ValueSource2 extraValues;
        /**
         * Row columns, built in the static block. getColumns3 returns all of them except
         * layoutFactory, which create fills through an override.
         */
        public static final Column range;
        public static final Column layoutFactory;
        public static final Column type;
        public static final Column display;
        private static Column ownDisplay;
        public static final Column alternateRange;
        public static final Column index;
        public static final Column group;
        public static final Column role;
        static final Column source;
        public static final Column messages;
        /**
         * Set from desiredAssertionStatus; the assertion checks in createEntry and swapRanges only
         * throw when this is false.
         */
        private static boolean assertionsDisabled;

        private RangeAllocator2(Scope scope, ValueSource2 owner, ValueSource2 dppEnabled)
        {
            // Pulls every input from the scope. The limit comes from createChoicePublisher,
            // licence limits from RouteTimingOperation, cannotUse from the tariff source and
            // extraValues from the context accessor.
            this(SynchChannels.getTable(scope), owner, dppEnabled, SynchChannels.getMaxSizes(scope), createChoicePublisher(scope, owner), SynchChannels.getConfig(scope), Priorities.getSizes(scope), PortInfo.createDisplayMap(scope), RouteTimingOperation.create(scope), ConnectionMonitor.createTariffSource(scope), ContextFactory.createAccessor(scope));
        }

        private RangeAllocator2(final MutableTable connections, final ValueSource2 owner, ValueSource2 dppEnabled, final ValueSource2 maxSizes, final ValueSource2 limit, ValueSource2 config, ValueSource2 prioritySizes, ValueSource2 displays, ValueSource2 licenceLimits, ValueSource2 cannotUse, ValueSource2 extraValues)
        {
            this.connections = connections;
            this.owner = owner;
            this.dppEnabled = dppEnabled;
            this.maxSizes = maxSizes;
            this.limit = limit;
            this.config = config;
            this.displays = displays;
            this.prioritySizes = prioritySizes;
            this.licenceLimits = licenceLimits;
            this.cannotUse = cannotUse;
            this.extraValues = extraValues;
        }

        /**
         * The limit publisher: ChoiceByMode picks from the owner, rack bank, classic timing and
         * edsd sources. All four are also passed as the publisher's sources.
         */
        public static ValueSource2 createChoicePublisher(Scope scope, ValueSource2 owner)
        {
            ValueSource2 rackBank = SynchChannels.getRackBank(scope);
            ValueSource2 edsd = SynchChannels.getEdsd(scope);
            ValueSource2 classicTiming = SynchChannels.getClassicTiming(scope);
            return new FunctionPublisher(new ChoiceByMode(owner, rackBank, classicTiming, edsd), rackBank, edsd, classicTiming, owner);
        }

        @Override
        public final Column[] getColumns3()
        {
            // Column order of the produced rows, with the connection index first and messages
            // last.
            return (new Column[] {
                index, ownDisplay, range, type, display, source, alternateRange, group, role, messages
            });
        }

        /**
         * Rows appear only for connections that have the owner on one end. Rows are sorted and
         * interleaved with gap rows, and with no owner publisher the connection list stays empty.
         */
        @Override
        public final List getRows2()
        {
            List list1 = new ArrayList();
            // Local budget in half-units: twice the limit, reduced below by the local usage of
            // every connection whose end 0 has the owner's circuit type.
            int maxLocal = getLimit() << 1;
            Map rangesByKey = new HashMap();
            if(owner != null)
            {
                for(int x = 0; x < connections.getRowCount(); x++)
                {
                    // Both ends of every row are registered before any free-range search, so
                    // findFreeRange sees all ranges held on each key.
                    int size = registerRange(rangesByKey, x, 0);
                    if(((CircuitKey)connections.getValue(x, SynchChannels.PAIRS[0].first)).getCircuitType() == ((CircuitKey)owner.getValue()).getCircuitType())
                    {
                        maxLocal -= SynchChannels.getLocalUsage(size, x, connections);
                    }
                    registerRange(rangesByKey, x, 1);
                }

                // Owner ranges already emitted for directed connections.
                Set alternateRange = new HashSet();
                for(int c = 0; c < connections.getRowCount(); c++)
                {
                    // Returns -1 when the owner is on neither end; such rows only contribute to
                    // the ranges map and the budget.
                    int keyIndex = getKeyIndex(c);
                    if(keyIndex != -1)
                    {
                        // Picks the opposite end: keyIndex 0 gives 1, and 1 gives 0.
                        int otherIndex = (keyIndex + 1) % 2;
                        ValueSet ownerRange = (ValueSet)connections.getValue(c, SynchChannels.PAIRS[keyIndex].second);
                        CircuitKey alternate = (CircuitKey)connections.getValue(c, SynchChannels.PAIRS[otherIndex].first);
                        ValueSet otherRange = (ValueSet)connections.getValue(c, SynchChannels.PAIRS[otherIndex].second);
                        ValueSet ownerFreeRange = findFreeRange(rangesByKey, (CircuitKey)owner.getValue(), ownerRange);
                        ValueSet alternateFreeRange = findFreeRange(rangesByKey, alternate, otherRange);
                        // Usable size is bounded by the smaller of the two free spans. For
                        // example, free spans of 12 and 10 give 10.
                        int range = Math.min(ownerFreeRange.getSize(), alternateFreeRange.getSize());
                        // Adds this connection's link usage back to the remaining budget before
                        // halving. With maxLocal 20 and link usage 8, (20+8)/2 = 14, capped to the
                        // span of 10.
                        int maxSize = Math.min((maxLocal + SynchChannels.getLinkUsage(alternate, (CircuitKey)owner.getValue(), ownerRange.getSize())) / 2, range);
                        MessageList valid;
                        (valid = new MessageList()).copyFrom((MessageList)connections.getValue(c, SynchChannels.validKey));
                        CircuitNames bName = (CircuitNames)connections.getValue(c, SynchChannels.bNameKey);
                        // The owner range is shown widened to its free span only when that span
                        // contains it.
                        ValueSet ownerDisplayRange = ownerFreeRange.contains(ownerRange) ? ownerFreeRange : ownerRange;
                        Set ownerValues = collectValues(rangesByKey, (CircuitKey)owner.getValue(), (Map)extraValues.getValue());
                        Set alternateValues = collectValues(rangesByKey, alternate, (Map)extraValues.getValue());
                        Map prioritySizes = (Map)this.prioritySizes.getValue();
                        EdgeDirection direction;
                        if(isRoleSet(direction = getRole(c, keyIndex, connections)))
                        {
                            // a directed connection is listed only once per range
                            if(alternateRange.contains(ownerRange))
                                continue;
                            alternateRange.add(ownerRange);
                        }
                        // Existing connections carry their row index c. Gap rows carry a null
                        // index, which is how filterRows tells them apart.
                        list1.add(createEntry(ValueHolder3.valueOf(c), (BandwidthSize)connections.getValue(c, SynchChannels.falseDefault), new ValueRange(ownerRange, ownerDisplayRange, maxSize, ownerValues, getMaxSize((CircuitKey)owner.getValue()).intValue(), getOwnerPrioritySizes()), alternate, direction, new ValueRange(otherRange, otherRange, maxSize, alternateValues, getMaxSize(alternate).intValue(), (PriorityBands)prioritySizes.get(alternate)), bName, valid, false, rangesByKey));
                    }
                }

                // fillGaps relies on the rows being in ascending range order.
                Collections.sort(list1, new RowKeyComparator(this));
            }
            // Half the remaining local budget becomes the capacity shown on gap rows.
            return fillGaps(maxLocal / 2, list1, collectOwnerValues(rangesByKey), rangesByKey);
        }

        private int getLimit()
        {
            // The limit publisher must hold an IntHolder.
            return ((IntHolder)limit.getValue()).intValue();
        }

        /**
         * Adds one end's range to the per-key sorted set, creating the set on first use, and
         * returns that range's size.
         */
        private int registerRange(Map range, int circuitKey, int keyIndex)
        {
            CircuitKey alternate = (CircuitKey)connections.getValue(circuitKey, SynchChannels.PAIRS[keyIndex].first);
            SortedSet myRangeSet = null;

            if((myRangeSet = (SortedSet)range.get(alternate)) == null)
            {
                myRangeSet = new TreeSet();
                range.put(alternate, myRangeSet);
            }
            ValueSet xs = (ValueSet)connections.getValue(circuitKey, SynchChannels.PAIRS[keyIndex].second);

            myRangeSet.add(xs);
            return xs.getSize();
        }

        /**
         * Walks the sorted rows and inserts a gap row wherever the next row starts more than one
         * past the previous end. For example, a previous max of 4 and a next min of 9 insert a gap
         * 5..8.
         */
        private List fillGaps(int capacity, List list, Set set, Map range1)
        {
            ArrayList list1 = new ArrayList();
            int i = 0;
            int size = getMaxSize((CircuitKey)owner.getValue());
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                RowMap rowmap = (RowMap)iterator.next();
                // i starts at 0, so a first row beginning at 1 leaves no leading gap.
                if(i + 1 < ((ValueRange)rowmap.get(range)).getMin())
                    list1.add(createGapEntry(capacity, size, i + 1, ((ValueRange)rowmap.get(range)).getMin() - 1, false, set, range1));
                i = ((ValueRange)rowmap.get(range)).getMax();
                list1.add(rowmap);
            }

            // A trailing gap up to the owner's max size is added only when the owner's type cannot
            // pair with any connected type. That gap is the only one flagged true.
            if(!((CircuitKey)owner.getValue()).getCircuitType().canPairWithAny(SynchChannels.getConnectedTypes(connections)) && i < size)
                list1.add(createGapEntry(capacity, size, i + 1, size, true, set, range1));
            return list1;
        }

        private RowMap createGapEntry(int i, int j, int k, int l, boolean flag, Set set, Map range)
        {
            // A plain gap displays exactly its own range.
            return createSpanEntry(i, j, k, l, k, l, flag, set, range);
        }

        /**
         * Builds a gap row: k..l is its own range, i1..j1 the display range, i the capacity and j
         * the owner's max size. The start and size are recorded in emptyRanges.
         */
        private RowMap createSpanEntry(int i, int j, int k, int l, int i1,
                        int j1, boolean flag, Set set, Map range)
        {
            ValueSet valueset = new ValueSet(k, l);
            emptyRanges.put(ValueHolder3.valueOf(valueset.getMin()), ValueHolder3.valueOf(valueset.getSize()));
            // Gap rows are named NONE_DPP when DPP is enabled; createEntry may still reduce this
            // to NONE.
            CircuitNames bName = ((Boolean)dppEnabled.getValue()).booleanValue() ? CircuitNames.NONE_DPP : CircuitNames.NONE;
            return createEntry(null, ((CircuitKey)owner.getValue()).toConnection((Mode)config.getValue()), new ValueRange(valueset, new ValueSet(i1, j1), i, set, j, getOwnerPrioritySizes()), CircuitKey.DEFAULT, EdgeDirection.NONE, ValueRange.NONE, bName, new MessageList(), flag, range);
        }

        /**
         * Only rows whose uni flag is true are directed: end 0 is OUT and end 1 is IN. A null or
         * false flag gives NONE.
         */
        public static EdgeDirection getRole(int circuitKey, int keyIndex, MutableTable connections)
        {
            Boolean isUniCircuit;
            if((isUniCircuit = (Boolean)connections.getValue(circuitKey, CircuitBuilder.uniFlagKey)) != null && isUniCircuit.booleanValue())
                if(keyIndex == 0)
                    return (EdgeDirection.OUT);
                else
                    return (EdgeDirection.IN);
            else
                return (EdgeDirection.NONE);
        }

        private PriorityBands getOwnerPrioritySizes()
        {
            // Yields null when the owner has no bands entry.
            return (PriorityBands)((Map)prioritySizes.getValue()).get(owner.getValue());
        }

        /**
         * Union of every value in the key's registered ranges plus the extra values matched by a
         * CircuitFilter on the key, which default to empty.
         */
        private static Set collectValues(Map map, CircuitKey key, Map extra)
        {
            HashSet hashset = new HashSet();
            SortedSet sortedset;
            if((sortedset = (SortedSet)map.get(key)) != null)
                for(Iterator iterator1 = sortedset.iterator(); iterator1.hasNext();)
                {
                    ValueSet valueset = (ValueSet)iterator1.next();
                    hashset.addAll(valueset.getValues());
                }
            hashset.addAll((Collection)CollectionUtils.getOrDefault(extra, new CircuitFilter(key), new HashSet()));
            return hashset;
        }

        /**
         * Finds the span a range may grow into on one key: from just after the last range ordered
         * before it, up to just before the next range, or up to the key's max size when none
         * follows. The key must already have a set in the map. Example: ranges {1..4, 5..8,
         * 13..16}, value 5..8, max 32 give 5..12.
         */
        private ValueSet findFreeRange(Map map, CircuitKey circuit, ValueSet value)
        {
            int j1 = 1;
            SortedSet sortedset = ((SortedSet)map.get(circuit)).headSet(value);
            SortedSet sortedset1 = ((SortedSet)map.get(circuit)).tailSet(value);
            int l1 = getMaxSize(circuit);
            if(!sortedset.isEmpty())
                j1 = ((ValueSet)sortedset.last()).getMax() + 1;
            // tailSet includes the value itself, so a size above one means another range follows
            // it.
            if(sortedset1.size() > 1)
            {
                Iterator iterator1;
                (iterator1 = sortedset1.iterator()).next();
                ValueSet valueset = (ValueSet)iterator1.next();
                // The max with the value's own end keeps the span from ending before the value.
                l1 = Math.max(value.getMax(), valueset.getMin() - 1);
            }

            return new ValueSet(j1, l1);
        }

        private Integer getMaxSize(CircuitKey key)
        {
            // Applies the current limit to the max-size lookup.
            return (getCappedMaxSize(key, (IntHolder)limit.getValue(), (Map)maxSizes.getValue()));
        }

        /**
         * A key missing from the map gets 0. An ethernetAndTdm key is capped by the limit: a max
         * of 32 with a limit of 16 gives 16.
         */
        public static Integer getCappedMaxSize(CircuitKey key, IntHolder limit, Map maxSizes)
        {
            Integer integer;
            if((integer = (Integer)maxSizes.get(key)) == null)
                return (ValueHolder3.valueOf(0));
            if(key.getCircuitType() == InterfaceType.ethernetAndTdm)
                integer = ValueHolder3.valueOf(Math.min(limit.intValue(), integer.intValue()));
            return (integer);
        }

        private int getKeyIndex(int row)
        {
            return findKeyIndex((CircuitKey)owner.getValue(), row, connections);
        }

        /**
         * Returns the first end whose key equals the owner, so a row with the owner on both ends
         * yields 0. -1 means the owner is not on the row.
         */
        public static int findKeyIndex(CircuitKey owner, int row, MutableTable connections)
        {
            for(int i = 0; i < SynchChannels.PAIRS.length; i++)
                if(owner.equals(connections.getValue(row, SynchChannels.PAIRS[i].first)))
                    return (i);

            return (-1);
        }

        /**
         * Assembles one row. The inDebt flag is true only for trailing gaps and for the final span
         * of a rebuilt gap; it affects naming and messages.
         */
        private RowMap createEntry(Integer index, BandwidthSize bandWidth, ValueRange ownerRange, CircuitKey alternate, EdgeDirection direction, ValueRange otherRange, CircuitNames bName, MessageList valid, boolean inDebt, Map values)
        {
            Object order = new ValueMap();

            // A null source only fails when assertions are enabled; otherwise it is stored as is.
            if(bandWidth == null)
            {
                if(!assertionsDisabled)
                {
                    throw new AssertionError();
                }
            }

            ((ValueMap) (order)).put(source, bandWidth);
            ((ValueMap) (order)).put(ownDisplay, PortInfo.makeDisplay((Map)displays.getValue(), (CircuitKey)owner.getValue()));
            ((ValueMap) (order)).put(range, ownerRange);

            boolean isPassthrough;
            // Owner connected to itself through a pass-through port: the alternate range is
            // blanked.
            if(isPassthrough = alternate.equals(owner.getValue()) && ((CircuitKey)owner.getValue()).getPort().isPassThrough())
                ((ValueMap) (order)).put(alternateRange, ValueRange.NONE);
            else
                ((ValueMap) (order)).put(alternateRange, otherRange);

            // The display row is built from the alternate key, the owner, whether the owner range
            // may hold anything, and the DPP setting.
            PortInfo display1 = PortInfo.makeDisplay((Map)displays.getValue(), alternate, (CircuitKey)owner.getValue(), ownerRange.getMaxSize() > 0, ((Boolean)dppEnabled.getValue()).booleanValue());

            // Directed rows always show the multicast placeholder instead of the alternate port.
            if(isRoleSet(direction))
                display1 = PortInfo.NONE_MULTICAST;

            ((ValueMap) (order)).put(display, display1);
            ((ValueMap) (order)).put(group, valid);
            ((ValueMap) (order)).put(role, direction);

            // The DPP placeholder name is only kept when the display is connectable.
            if(bName == CircuitNames.NONE_DPP && display1.isNotConnectable())
                bName = CircuitNames.NONE;

            // Pass-through naming wins over multicast. A non-trailing row on a pass-through owner
            // port with no alternate also counts as pass-through.
            if(isPassthrough || !inDebt && ((CircuitKey)owner.getValue()).getPort().isPassThrough() && alternate == CircuitKey.DEFAULT)
                bName = CircuitNames.PASSTHROUGH;
            else
            if(isRoleSet(direction))
                bName = CircuitNames.MULTICAST;

            ((ValueMap) (order)).put(type, bName);
            ((ValueMap) (order)).put(RangeAllocator2.index, index);
            ((ValueMap) (order)).put(messages, createMessages(values, (CircuitKey)owner.getValue(), display1, ownerRange, otherRange, bandWidth, inDebt));
            return new RowMap(((ValueMap) (order)));
        }

        /**
         * Builds the row's info, warning and error messages from its usage, licence fit and
         * whether the function is edited on another page.
         */
        private List createMessages(Map values, CircuitKey ownerKey, PortInfo display1, ValueRange ownerRange, ValueRange otherRange, BandwidthSize bandWidth, boolean inDebt)
        {
            int size = ownerRange.getRange().getSize();
            // Expected usage is two half-units per channel, so a range of 4 channels expects 8.
            int expected = size << 1;
            ArrayList list = new ArrayList();
            boolean editedElsewhere = display1.isTerminal() || ownerKey.isAuxPlugin();
            int usage;
            // A real connection uses the link usage instead. An unconnected, non-trailing row on a
            // pass-through owner port expects 0 but uses the full 2 per channel, which always
            // differs and so triggers the bandwidth message.
            if(display1.isConnected() && !display1.isPassThrough())
                usage = SynchChannels.getLinkUsage(ownerKey, display1.getConnectable(), size);
            else
            if(display1.isNotConnected() && ownerKey.getPort().isPassThrough() && !inDebt)
            {
                expected = 0;
                usage = size << 1;
            }
            else
                usage = expected;

            // The bandwidth message appears only when usage departs from expectation, or always on
            // a pass-through display.
            if(usage != expected || display1.isPassThrough())
            {
                // Integer arithmetic: half of one unit's converted bandwidth, times usage, then
                // shown in millions. If convert(1) gives 2000000 and usage is 8, the message shows
                // 8.
                long bandwidth = bandWidth.getConverter().convert(1) / 2L * usage;
                list.add(new Message(Messages.bandwidthUsage.format(new String[] {new StringBuffer().append(bandwidth / 1000000L).append("").toString()}), MessageLevel.INFO));
            }
            // Both ends are checked against the licence. The failure is a warning on an
            // unconnected non-pass-through row and an error otherwise.
            if(!canFit(ownerKey, ownerRange, values) || !canFit(display1.getConnectable(), otherRange, values))
            {
                if(!display1.isConnected() && !display1.isPassThrough())
                    list.add(new Message(Messages.licenceExceeded.format(new String[0]), MessageLevel.WARNING));
                else
                    list.add(new Message(Messages.licenceExceeded.format(new String[0]), MessageLevel.ERROR));
            }
            if(editedElsewhere)
                list.add(new Message("To edit change the function on the AUX plug-ins page", MessageLevel.INFO));
            return list;
        }

        /**
         * Anything other than EdgeDirection.NONE counts as a set role.
         */
        private static boolean isRoleSet(EdgeDirection direction)
        {
            if((!EdgeDirection.NONE.equals(direction)) == true)
            {
                return true;
            }
            return false;
        }

        /**
         * Applies edited rows to the connections table and returns a freshly gapped row list. The
         * steps must run in this order: index untouched ranges, resolve edits of existing
         * connections, turn new connections and resized gaps into records, remove rows, then
         * rebuild gaps.
         */
        @Override
        public final List filterRows(List list)
        {
            ArrayList list1 = new ArrayList();
            TreeMap treemap = new TreeMap();
            TreeSet treeset = new TreeSet(new ReverseIntegerComparator(this));
            // The ranges map excludes connections being edited, except directed ones, so their old
            // ranges do not block reallocation.
            Map map = indexEntries(list);
            Set set = getConnectionNames();
            // Existing connections are resolved before new ones are allocated, so new allocations
            // see the updated ranges.
            resolveMoves(((Collection) (list1)), ((SortedSet) (treeset)), list, map);
            // Reads emptyRanges from the previous pass; it must run before the clear below.
            recordFreeSpace(list1, treemap, list, map, set);
            Set set1 = collectOwnerValues(map);
            // Used values for the rebuilt gap rows: the owner's ranges after the edits plus its
            // extra values.
            set1.addAll((Collection)CollectionUtils.getOrDefault((Map)extraValues.getValue(), new CircuitFilter((CircuitKey)owner.getValue()), new HashSet()));

            // Removal is deferred until all edits are written. It runs in the order defined by the
            // set's comparator.
            for(Iterator iterator = treeset.iterator(); iterator.hasNext();)
            {
                Integer row = (Integer)iterator.next();
                connections.removeRow(row.intValue());
            }
            ArrayList list2 = new ArrayList();
            int i = 0;
            // Capacity is recomputed from the edited table rather than taken from getRows2.
            int j = computeCapacity();
            int k = getMaxSize((CircuitKey)owner.getValue());
            Collections.sort(list1, new RowKeyComparator(this));
            // Cleared here so that the span entries created below repopulate it for the next
            // filterRows.
            emptyRanges.clear();
            RowMap rowmap;
            for(Iterator iterator = list1.iterator(); iterator.hasNext(); list2.add(rowmap))
            {
                rowmap = (RowMap)iterator.next();
                ValueRange valuerange = (ValueRange)rowmap.get(range);
                // Fills the hole before each kept row with gap rows, split at recorded free spans.
                addRangeEntries(treemap, list2, j, k, i + 1, valuerange.getMin() - 1, set1, map);
                i = valuerange.getMax();
            }
            // The final hole runs up to the owner's max size, unlike fillGaps, which only
            // sometimes adds it.
            addRangeEntries(treemap, list2, j, k, i + 1, getMaxSize((CircuitKey)owner.getValue()).intValue(), set1, map);
            return list2;
        }

        /**
         * Union of every value in the owner's registered ranges; empty when the owner has none.
         */
        private Set collectOwnerValues(Map map)
        {
            HashSet hashset = new HashSet();
            SortedSet sortedset;
            if((sortedset = (SortedSet)map.get(owner.getValue())) != null)
                for(Iterator iterator = sortedset.iterator(); iterator.hasNext();)
                {
                    ValueSet valueset = (ValueSet)iterator.next();
                    hashset.addAll(valueset.getValues());
                }
            return (hashset);
        }

        /**
         * Names of all existing connections, used to keep new default names unique.
         */
        private Set getConnectionNames()
        {
            TreeSet treeset = new TreeSet();
            for(int i = 0; i < connections.getRowCount(); i++)
                treeset.add(((CircuitNames)connections.getValue(i, SynchChannels.bNameKey)).getName());

            return (treeset);
        }

        /**
         * Same budget as in getRows2: twice the limit, minus the local usage of each connection
         * whose end 0 has the owner's type, then halved. A limit of 16 with usage 6 gives (32-6)/2
         * = 13.
         */
        private int computeCapacity()
        {
            int maxLocal = getLimit() * 2;
            for(int circuitKey = 0; circuitKey < connections.getRowCount(); circuitKey++)
            {
                int size = ((ValueSet)connections.getValue(circuitKey, SynchChannels.PAIRS[0].second)).getSize();
                if(((CircuitKey)connections.getValue(circuitKey, SynchChannels.PAIRS[0].first)).getCircuitType() == ((CircuitKey)owner.getValue()).getCircuitType())
                    maxLocal -= SynchChannels.getLocalUsage(size, circuitKey, connections);
            }

            return maxLocal / 2;
        }

        /**
         * Only rows with no index, meaning gap rows, are examined here.
         */
        private void recordFreeSpace(Collection list, SortedMap x, List rows, Map rangesByKey, Set set)
        {
            for(Iterator iterator = rows.iterator(); iterator.hasNext();)
            {
                RowMap rowmap = (RowMap)iterator.next();
                Integer integer;
                if((integer = (Integer)rowmap.get(RangeAllocator2.index)) == null)
                {
                    if(!((PortInfo)rowmap.get(display)).isConnected())
                    {
                        ValueSet valueset = ((ValueRange)rowmap.get(range)).getRange();
                        Integer integer1;
                        // A gap whose start and size match the last emitted gap is unchanged and
                        // skipped. A resized gap is recorded in x for addRangeEntries.
                        if((integer1 = (Integer)emptyRanges.get(ValueHolder3.valueOf(valueset.getMin()))) != null && valueset.getSize() == integer1.intValue())
                            continue;

                        x.put(ValueHolder3.valueOf(valueset.getMin()), ValueHolder3.valueOf(valueset.getSize()));
                        continue;
                    }
                    RowMap rowmap1;
                    // A gap row connected in the editor becomes a new connection row; rows that
                    // cannot be allocated come back disconnected.
                    if(((PortInfo)rowmap.get(display)).isConnected())
                        rowmap1 = subRecordFreeSpace(rowmap, rangesByKey, set);
                    else
                        rowmap1 = null;
                    if(rowmap1 != null)
                        list.add(rowmap1);
                }
            }
        }

        // Adds a new connection row for a row that was connected in the editor.
        private RowMap subRecordFreeSpace(RowMap subRmap, Map rangesByKey1, Set set1)
        {
            PortInfo portInfoDisplay = (PortInfo)subRmap.get(display);
            CircuitKey connObject = portInfoDisplay.getConnectable();
            Pair pair;
            // Space is allocated on the newly chosen connectable; a null pair means nothing fits.
            if((pair = allocateRange((ValueRange)subRmap.get(range), connObject, rangesByKey1)) != null)
            {
                // The new row's index is the count before addRow, so it is appended at the end.
                int i2 = connections.getRowCount();
                connections.addRow();
                int size = ((ValueSet)pair._x).getSize();
                InterfaceType interfaceType = ((CircuitKey)owner.getValue()).getCircuitType();
                int n = 0;
                String defaultName;
                // Tries default names for n = 0, 1, 2 until one is not yet used, then reserves it
                // in the shared set.
                for(defaultName = CircuitNames.getDefaultName(interfaceType, 0); set1.contains(defaultName); defaultName = CircuitNames.getDefaultName(interfaceType, n))
                    n++;
                set1.add(defaultName);
                connections.setValue(i2, SynchChannels.bNameKey, new CircuitNames(defaultName, size));
                connections.setValue(i2, SynchChannels.PAIRS[0].first, owner.getValue());
                connections.setValue(i2, SynchChannels.PAIRS[1].first, connObject);
                connections.setValue(i2, SynchChannels.PAIRS[0].second, pair._x);
                connections.setValue(i2, SynchChannels.PAIRS[1].second, pair._y);
                // The owner is always written as end 0 and the connectable as end 1; new rows are
                // never directed.
                connections.setValue(i2, SynchChannels.falseDefault, RangeCollector.mergeVisibility(connObject, (CircuitKey)owner.getValue(), (Mode)config.getValue()));
                connections.setValue(i2, CircuitBuilder.uniFlagKey, CalendarFormatter.toBoolean(false));
                connections.setValue(i2, SynchChannels.validKey, new MessageList());
                // The returned row now carries the new index, so later steps treat it as an
                // existing connection.
                subRmap = subRmap.set(index, ValueHolder3.valueOf(i2));
                // Recording the allocated range stops later allocations in this pass from reusing
                // it.
                recordRange(rangesByKey1, connObject, (ValueSet)pair._y);
                PriorityBands bands = (PriorityBands)((Map)prioritySizes.getValue()).get(connObject);
                subRmap = subRmap.set(alternateRange, new ValueRange((ValueSet)pair._y, (ValueSet)pair._y, ((ValueSet)pair._y).getSize(), null, 0, bands));
            } else
                subRmap = subRmap.set(display, PortInfo.makeNone(false));

            return subRmap;
        }

        /**
         * Handles edited rows that already have a connection index. Directed rows are kept
         * unchanged, rows connected to nothing are marked for removal, rows on the same target are
         * resized in place, and retargeted rows are reallocated afterwards.
         */
        private void resolveMoves(Collection list, SortedSet treeset, List list1, Map rangesByKey)
        {
            List list2 = new ArrayList();
            for(Iterator iterator = list1.iterator(); iterator.hasNext();)
            {
                RowMap rowmap;
                Integer integer;
                if((integer = (Integer)(rowmap = (RowMap)iterator.next()).get(index)) == null)
                    continue;
                CircuitKey connObject = ((PortInfo)rowmap.get(display)).getConnectable();
                // The target currently stored in the table, on the end opposite the owner.
                CircuitKey xConnObject = (CircuitKey)connections.getValue(integer.intValue(), SynchChannels.PAIRS[(getKeyIndex(integer.intValue()) + 1) % 2].first);

                if(isRoleSet((EdgeDirection)rowmap.get(role)))
                    list.add(rowmap);
                // rows connected to nothing are removed
                else if(connObject == CircuitKey.DEFAULT)
                    treeset.add(integer);
                else if(xConnObject.equals(((PortInfo)rowmap.get(display)).getConnectable()))
                {
                    // Owner-side and target-side ranges as sized by the editor.
                    ValueSet bRange = ((ValueRange)rowmap.get(range)).getSizedRange();
                    ValueSet aRange = ((ValueRange)rowmap.get(alternateRange)).getSizedRange();
                    // On a self-connection both ends use the owner range.
                    if(xConnObject.equals(owner.getValue()))
                        aRange = bRange;
                    // A larger target range shrinks from its start to the owner size.
                    if(aRange.getSize() > bRange.getSize())
                        aRange = aRange.fromMin(bRange.getSize());
                    else
                    if(aRange.getSize() < bRange.getSize())
                    {
                        // A smaller one grows from its start but may not pass the next used range
                        // on the target. Example: owner size 8, target 5..8, next used range at 10
                        // gives a limit of 9; 5..12 becomes 2..9.
                        int i2 = findLimit(rangesByKey, connObject, aRange);
                        aRange = aRange.fromMin(bRange.getSize());
                        if(aRange.getMax() > i2)
                            aRange = new ValueSet((i2 - bRange.getSize()) + 1, i2);
                    }
                    applyAllocation(list, rowmap, integer, Pair.create(bRange, aRange), rangesByKey);
                }
                else
                {
                    // Retargeted rows wait until every in-place resize has recorded its range.
                    list2.add(rowmap);
                }
            }

            for(Iterator iterator1 = list2.iterator(); iterator1.hasNext();)
            {
                RowMap rowmap = (RowMap)iterator1.next();
                Integer integer = (Integer)rowmap.get(index);
                CircuitKey connObject = ((PortInfo)rowmap.get(display)).getConnectable();
                ValueSet valueset = ((ValueRange)rowmap.get(range)).getRange();
                // allocateRange is given a range sized exactly to the row's current range.
                applyAllocation(list, rowmap, integer, allocateRange(new ValueRange(valueset, valueset, valueset.getSize(), null, 0, null), connObject, rangesByKey), rangesByKey);
            }
        }

        /**
         * Highest value a range starting at aRange may reach on the key. It is the key's max size,
         * or one below the first later range that starts after aRange. The key must have a
         * max-size entry.
         */
        private int findLimit(Map rangesByKey, CircuitKey connObject, ValueSet aRange)
        {
            int i = ((Integer)((Map)maxSizes.getValue()).get(connObject)).intValue();
            SortedSet sortedset;
            if((sortedset = (SortedSet)rangesByKey.get(connObject)) != null && !sortedset.isEmpty())
                for(Iterator iterator = sortedset.tailSet(aRange).iterator(); iterator.hasNext();)
                {
                    ValueSet valueset = (ValueSet)iterator.next();
                    if(valueset.getMin() > aRange.getMin())
                    {
                        i = valueset.getMin() - 1;
                        break;
                    }
                }

            return i;
        }

        private void applyAllocation(Collection list, RowMap rowmap, Integer integer, Pair pair, Map rangesByKey)
        {
            // Both end indices are resolved before any write, since writing the target key could
            // change which end findKeyIndex matches.
            PublisherPair pi = SynchChannels.PAIRS[getKeyIndex(integer.intValue())];
            PublisherPair piReverse = SynchChannels.PAIRS[(getKeyIndex(integer.intValue()) + 1) % 2];
            // pair._x is the owner-side range and pair._y the target-side range.
            connections.setValue(integer.intValue(), pi.second, pair._x);
            connections.setValue(integer.intValue(), piReverse.second, pair._y);
            CircuitKey connObject = ((PortInfo)rowmap.get(display)).getConnectable();
            connections.setValue(integer.intValue(), piReverse.first, connObject);
            // The connection name keeps its kind but takes the new owner-side size.
            connections.setValue(integer.intValue(), SynchChannels.bNameKey, ((CircuitNames)rowmap.get(type)).makeSize(((ValueSet)pair._x).getSize()));
            // The uni flag follows the row's role, so directed rows stay directed.
            connections.setValue(integer.intValue(), CircuitBuilder.uniFlagKey, CalendarFormatter.toBoolean(!EdgeDirection.NONE.equals(rowmap.get(role))));
            // Records the target range so later allocations in the same pass avoid it.
            recordRange(rangesByKey, connObject, (ValueSet)pair._y);
            list.add(rowmap);
        }

        /**
         * Splits the hole k..l at the recorded free spans that start inside it. Each gap row
         * displays the whole hole i1..l, and only the final remainder is flagged true. Example:
         * hole 1..10 with a span {4:3} gives 1..3, 4..6, then 7..10.
         */
        private void addRangeEntries(SortedMap treemap, List list, int i, int j, int k, int l, Set set, Map rangesByKey)
        {
            int i1 = k;
            if(k <= l)
            {
                SortedMap sortedmap;
                for(Iterator iterator = (sortedmap = treemap.headMap(ValueHolder3.valueOf(l + 1)).tailMap(ValueHolder3.valueOf(k))).keySet().iterator(); iterator.hasNext();)
                {
                    int j1 = ((Integer)iterator.next()).intValue();
                    int k1 = ((Integer)sortedmap.get(ValueHolder3.valueOf(j1))).intValue();
                    if(k < j1)
                        list.add(createSpanEntry(i, j, k, j1 - 1, i1, l, false, set, rangesByKey));
                    list.add(createSpanEntry(i, j, j1, (j1 + k1) - 1, i1, l, false, set, rangesByKey));
                    // The next piece starts right after the span just emitted.
                    k = j1 + k1;
                }

                if(k <= l)
                    list.add(createSpanEntry(i, j, k, l, i1, l, true, set, rangesByKey));
            }
        }

        /** Whether the row is ticked in the selection column. */
        public static boolean isRowSelected(Table table, int row, Column selectionColumn)
        {
            return Boolean.TRUE.equals(table.getValue(row, selectionColumn));
        }

        /**
         * Appends the lowest number from 1 up that yields an unused name, and reserves it in the
         * set. With "Link 1" and "Link 2" taken the result is "Link 3".
         */
        public static String makeUniqueName(String name, Set set)
        {
            String s = (new StringBuffer(String.valueOf(name))).append(" ").append(1).toString();

            for(int i = 0; set.contains(s); s = (new StringBuffer(String.valueOf(name))).append(" ").append(i + 1).toString())
                i++;

            set.add(s);
            return (s);
        }

        // Takes the first free gap that is large enough, otherwise the largest gap found.
        private Pair allocateRange(ValueRange x, CircuitKey connObject, Map rangesByKey)
        {
            ValueSet sizedRange = x.getSizedRange();
            Pair result = null;
            int i;
            // A zero or negative requested size allocates nothing.
            if((i = sizedRange.getSize()) > 0)
            {
                SortedSet sortedset;
                if((sortedset = (SortedSet)rangesByKey.get(connObject)) == null)
                    sortedset = new TreeSet();
                int last = 0;
                ValueSet valueset = ValueSet.NONE;
                for(Iterator iterator = sortedset.iterator(); iterator.hasNext();)
                {
                    ValueSet valueset1 = (ValueSet)iterator.next();
                    int k;
                    // k is the hole between the previous range's end and this range's start. With
                    // used {1..4, 9..12} and a need of 3, the hole 5..8 holds 4, giving 5..7.
                    if((k = valueset1.getMin() - last - 1) >= i)
                    {
                        result = Pair.create(sizedRange, new ValueSet(last + 1, last + i));
                        break;
                    }
                    // Tracks the largest hole seen as a fallback.
                    if(k > valueset.getSize())
                        valueset = new ValueSet(last + 1, last + k);
                    last = valueset1.getMax();
                }

                if(result == null)
                {
                    Integer integer;
                    int l;
                    // After the last used range, the space up to the key's max size is tried.
                    if((l = (integer = getMaxSize(connObject)).intValue() - last) >= i)
                        result = Pair.create(sizedRange, new ValueSet(last + 1, last + i));
                    else
                    {
                        // When nothing fits, the largest hole is used if it is valid, and the
                        // requested range is trimmed to its size.
                        if(l > valueset.getSize() && last < integer.intValue())
                            valueset = new ValueSet(last + 1, integer.intValue());
                        if(valueset.isValid())
                            result = Pair.create(sizedRange.fromMin(valueset.getSize()), valueset);
                    }
                }
            }
            Pair pair = result;
            // On a self-connection both ends take the owner-side range.
            if(connObject.equals(owner.getValue()))
                pair = Pair.create(pair._x, pair._x);
            return pair;
        }

        /**
         * Maps each circuit key to the sorted ranges of connections not referenced by the edited
         * rows. Directed connections are always included. Every such row must hold a non-null uni
         * flag.
         */
        private Map indexEntries(List list)
        {
            HashMap hashmap = new HashMap();
            HashSet hashset = new HashSet();
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                RowMap rowmap = (RowMap)iterator.next();
                Integer integer;
                if((integer = (Integer)rowmap.get(RangeAllocator2.index)) != null)
                    hashset.add(integer);
            }

            // Both ends of each included row are recorded.
            for(int i = 0; i < connections.getRowCount(); i++)
                if(!hashset.contains(ValueHolder3.valueOf(i)) || ((Boolean)connections.getValue(i, CircuitBuilder.uniFlagKey)).booleanValue())
                {
                    PublisherPair apublisherpair[];
                    int k = (apublisherpair = SynchChannels.PAIRS).length;
                    for(int j = 0; j < k; j++)
                    {
                        int i2 = i;
                        PublisherPair publisherpair = apublisherpair[j];
                        recordRange(hashmap, (CircuitKey)connections.getValue(i2, publisherpair.first), (ValueSet)connections.getValue(i2, publisherpair.second));
                    }
                }

            return (hashmap);
        }

        /**
         * Adds a range to the key's sorted set, creating the set on first use.
         */
        private static void recordRange(Map map, CircuitKey connectable, ValueSet valueset)
        {
            SortedSet sortedset;
            if((sortedset = (SortedSet)map.get(connectable)) == null)
            {
                sortedset = new TreeSet();
                map.put(connectable, sortedset);
            }
            sortedset.add(valueset);
        }

        @Override
        public final Observable[] getChildSources()
        {
            // Returns all eleven publisher fields this source reads.
            return new Observable[] {
                connections, maxSizes, limit, config, owner, displays, prioritySizes, dppEnabled, licenceLimits, cannotUse,
                extraValues
            };
        }

        public static Table create(Scope scope, final CircuitKey owner)
        {
            // Wraps a fixed owner key. DPP can only be enabled for ethernetAndTdm owners, and its
            // setting is read in the owner's framework.
            return create(scope, new ConstantValue(owner, (byte) 0), owner.getCircuitType() != InterfaceType.ethernetAndTdm ? ConstantValue.FALSE : SettingsPanel6.buildCachedValue(scope.withFramework(owner.getFrameworkId()), owner.getSubConnectable()));
        }

        public static Table create(Scope scope, ValueSource2 owner, ValueSource2 dppEnabled)
        {
            // The allocator is exposed through a combined table, with PortRangeRule supplied for
            // the layoutFactory column.
            OverrideTable overridetable;
            (overridetable = new OverrideTable(new CombinedTable(new RangeAllocator2(scope, owner, dppEnabled)))).putOverride(layoutFactory, new PortRangeRule());
            return (overridetable);
        }

        @Override
        public final Integer getCount()
        {
            // Counts connection rows, which need not match the number of rows getRows2 returns.
            return (ValueHolder3.valueOf(connections.rowCount()));
        }

        /**
         * Only ethernetAndTdm keys are licence-checked. The sizes of the key's ranges that end
         * before the range's start are added to the range's own size, then converted and compared
         * with the key's licence limit. A key with no ranges recorded sums to 0.
         */
        private boolean canFit(CircuitKey connObject, ValueRange valuerange, Map rangesByKey)
        {
            if(connObject.getCircuitType() != InterfaceType.ethernetAndTdm)
                return true;

            int i = 0;

            SortedSet sortedset;
            if((sortedset = (SortedSet)rangesByKey.get(connObject)) != null)
            {
                ValueSet valueset;
                for(Iterator iterator = sortedset.iterator(); iterator.hasNext();)
                    if((valueset = (ValueSet)iterator.next()).getMax() < valuerange.getMin())
                        i += valueset.getSize();

                i += valuerange.getRange().getSize();
            }
            Long mylong;
            if((mylong = (Long)((Map)licenceLimits.getValue()).get(new CircuitFilter(connObject))) == null || mylong.longValue() < 0L)
                return true;

            long c;
            // Example: ranges 1..4 and 5..8 below a range 9..12 sum to 12 before conversion.
            if((c = connObject.toConnection((Mode)config.getValue()).getLicenceConverter().convert(i)) <= mylong.longValue())
                return true;

            return false;
        }

        /**
         * Exchanges the ranges of two adjacent rows inside one transaction, keeping the combined
         * span.
         */
        public static void swapRanges(Table table, int a, int b)
        {
            TransactionManager.beginTransaction();
            try
            {
                int x = Math.min(a, b);
                int y = Math.max(a, b);

                if(!assertionsDisabled && x + 1 != y)
                    throw new AssertionError();

                ValueRange xValueRange = (ValueRange)table.getValue(x, range);
                ValueRange yValueRange = (ValueRange)table.getValue(y, range);

                ValueSet rangeOne = xValueRange.getRange();
                ValueSet rangeTwo = yValueRange.getRange();
                // Two unconnected rows keep their order and trade sizes: x 1..4 and y 5..10 become
                // x 1..6 and y 7..10.
                boolean isBlank = ((PortInfo)table.getValue(x, display)).isNotConnected() && ((PortInfo)table.getValue(y, display)).isNotConnected();

                if(isBlank)
                {
                    ValueSet newRange1 = rangeOne.fromMin(rangeTwo.getSize());
                    table.setValue(x, range, xValueRange.setRange(newRange1));
                    int newMinOne = newRange1.getMax() + 1;
                    ValueSet newRange2 = new ValueSet(newMinOne, (newMinOne + rangeOne.getSize()) - 1);
                    table.setValue(y, range, yValueRange.setRange(newRange2));
                }
                else
                {
                    // Otherwise y moves first: x 1..4 and y 5..10 become y 1..6 and x 7..10. Both
                    // rows take x's cannotUse set and priority bands.
                    PriorityBands priorityBands = xValueRange.getPrioritySizes();
                    setRange(table, y, rangeOne.getMin(), rangeTwo.getSize(), xValueRange.getCannotUse(), priorityBands);
                    setRange(table, x, rangeOne.getMin() + rangeTwo.getSize(), rangeOne.getSize(), xValueRange.getCannotUse(), priorityBands);
                }
            } finally
            {
                TransactionManager.endTransaction();
            }
        }

        /**
         * Writes a range of k values starting at j, shown unwidened.
         */
        private static void setRange(Table table, int i, int j, int k, Set set, PriorityBands priorityBands)
        {
            ValueSet valueset = new ValueSet(j, (j + k) - 1);
            table.setValue(i, range, new ValueRange(valueset, valueset, valueset.getSize(), set, 0, priorityBands));
        }

        public static ValueSource2 getRangeOf(Table table)
        {
            // Built from the range and display columns of the table.
            return (wrapRange(table, range, display));
        }

        public static ValueSource2 wrapRange(Table table, Column Column, Column cNewColumnName)
        {
            // The second column is passed to DistinctCountFunction first, and the table is the
            // publisher's source.
            return (new FunctionPublisher(new DistinctCountFunction(table, cNewColumnName, Column), table));
        }

        public static ValueSource2 getRangeFor(Scope scope, CircuitKey key)
        {
            // The lower of the key's max-size lookup and SynchChannels' own max size for it.
            return (MinOperator.min(wrapDisplay(scope, new ConstantValue(key, (byte) 0)), SynchChannels.getMaxSize(scope, key)));
        }

        /** The display range of the connectable the given publisher holds, following it as it changes. */
        public static ValueSource2 getConnectableRange(Scope scope, FunctionPublisher key)
        {
            return wrapDisplay(scope, key);
        }

        public static ValueSource2 wrapDisplay(Scope scope, ValueSource2 key)
        {
            ValueSource2 allDisplays;
            // Looks the key's value up in the scope's max-size map, with both the map and the key
            // as sources.
            return (new FunctionPublisher(new MapLookupFunction(allDisplays = SynchChannels.getMaxSizes(scope), key), new ValueSource2[] {allDisplays, key}));
        }

    /**
     * The priority bands of each connectable, by its key: one band as large as the connectable's
     * channel count, all of it still available.
     */
    static final class Priorities implements portal.publishers.Evaluator2
    {
        /**
         * The scope's max-size map publisher.
         */
        private final ValueSource2 sizes;

        private Priorities(ValueSource2 sizes)
        {
            this.sizes = sizes;
        }

        static ValueSource2 getSizes(Scope scope)
        {
            ValueSource2 sizes = SynchChannels.getMaxSizes(scope);
            // The bands publisher has the max-size map as its source.
            return new FunctionPublisher(new Priorities(sizes), sizes);
        }

        /**
         * Reads the stored max-size publisher rather than the sources argument; every value must
         * be an Integer.
         */
        public final Object evaluate(ValueSource2[] sources)
        {
            Map bands = new HashMap();
            for (Iterator it = ((Map) sizes.getValue()).entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = (Map.Entry) it.next();
                int size = ((Integer) entry.getValue()).intValue();
                bands.put(entry.getKey(), new PriorityBands(size, false, size, false));
            }
            return bands;
        }
    }

    static boolean isConnected(Table table, int i, Column column)
    {
        // The cell must hold a PortInfo.
        int i1 = i;
        return ((PortInfo)table.getValue(i1, column)).isConnected();
    }

    static
    {
        // Assertion status is read first, before any column is created.
        assertionsDisabled = !RangeAllocator2.class.desiredAssertionStatus();
        range = new NamedColumn(true);
        layoutFactory = new NamedColumn(true);
        type = new NamedColumn(true);
        display = new NamedColumn("RemoteConnectable", true);
        ownDisplay = new NamedColumn(false);
        alternateRange = new NamedColumn(false);
        index = new NamedColumn(false);
        group = new NamedColumn("valid", false);
        role = new NamedColumn("direction", false);
        source = new NamedColumn(false);
        messages = new NamedColumn(false);
    }
}
