/*
 * Translates between the rows of a circuit table and per-module rows for display and editing, for
 * the one circuit key held by moduleSource. rowsFor walks each table row touching that key and
 * emits one row per paired index, or one whole-range row when the row has no role, then adds a
 * blank row at the first free local index. rowsWith takes such rows back, rebuilds a segment for
 * each, and overwrites, appends or leaves table rows, then deletes flagged rows that no edited row
 * referred to. Both first derive lookup maps from the table: roles per index, used and disabled
 * indices, and contexts reached per port. Allowed index ranges come from the per-key counts in
 * connectionSource, and the src column carries the table row index, with -1 marking a row not yet
 * in the table.
 */
package portal.config.circuits.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.RefreshAction4;
import portal.publishers.RowMap;
import portal.publishers.TableSource;
import portal.publishers.TableUtil;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.publishers.ValueMap;

import unnamed.CalendarFormatter;
import unnamed.CircuitBuilder;
import unnamed.CircuitKey;
import unnamed.EdgeDirection;
import unnamed.CircuitNames;
import unnamed.Mode;
import unnamed.ConnectionEndpoint;
import unnamed.EdgeDirection;
import unnamed.LocalizedText;
import unnamed.PublisherPair;
import unnamed.CollectionUtils;
import unnamed.PortInfo;
import unnamed.Pair;
import unnamed.PublisherGroup;
import unnamed.RangeAllocator2;
import unnamed.ValueHolder3;
import unnamed.ValueRange;
import unnamed.ChannelType2;
import unnamed.ValueSet;

import wmt.common.framework.MessageList;

public final class MultiCastCircuitModuleTableReader implements TableSource
{
    /**
     * Circuit table read and written by both conversions; each row holds two endpoints, each a key
     * and an index set, plus a flag read through uniFlagKey.
     */
    private final MutableTable table;
    /**
     * Supplies the CircuitKey of the module whose connections are shown; it is the local side of
     * every produced row.
     */
    private final ValueSource2 moduleSource;
    private final ValueSource2 displaySource;
    private final ValueSource2 settingsSource;
    /**
     * Maps each CircuitKey to the count of indices it offers; getRangeFor turns that count into
     * the range 1..count.
     */
    private final ValueSource2 connectionSource;
    
    public MultiCastCircuitModuleTableReader(final ValueSource2 moduleSource, final MutableTable table, final ValueSource2 displaySource, final ValueSource2 settingsSource, final ValueSource2 connectionSource) {
        this.moduleSource = moduleSource;
        this.table = table;
        this.displaySource = displaySource;
        this.settingsSource = settingsSource;
        this.connectionSource = connectionSource;
    }
    
    /**
     * Maps (endpoint-0 key, index) to the context ids of the endpoint-1 key, over flagged rows
     * only. Example: a flagged row from A indices {2,3} to B yields (A,2) and (A,3), each mapping
     * to a set holding B's context id; a second such row from A to C adds C's id to the same sets.
     */
    private Map collectConnectionsByPort() {
        final HashMap hashMap = new HashMap();
        final Iterator iteratorOf = PublisherGroup.iteratorOf(RefreshAction4.create(this.table));
        while (iteratorOf.hasNext()) {
            final ValueTable valueTable;
            if ((boolean)(valueTable = (ValueTable)iteratorOf.next()).getValue(CircuitBuilder.uniFlagKey)) {
                final CircuitKey connectable = (CircuitKey)valueTable.getValue(CircuitBuilder.endpoints[0].first);
                final CircuitKey connectable2 = (CircuitKey)valueTable.getValue(CircuitBuilder.endpoints[1].first);
                for (final Iterator iterator = ((ValueSet)valueTable.getValue(CircuitBuilder.endpoints[0].second)).iterator(); iterator.hasNext();) {
                    final Integer n = (Integer)iterator.next();
                    final int intValue = n;
                    ((Set)CollectionUtils.putIfAbsent(hashMap, new ConnectionEndpoint(connectable, intValue), new HashSet())).add(connectable2.getContextId());
                }
            }
        }
        return hashMap;
    }
    
    /**
     * Maps each endpoint key to index to the list of roles found there, one entry per row and
     * endpoint covering the index. The first endpoint is taken as OUT and later ones as IN, each
     * passed through EdgeDirection.select with the row's flag. Every integer from the set's min to
     * its max is filled, so a set {2..4} gives entries for 2, 3 and 4.
     */
    private Map buildDirectionMap() {
        final HashMap hashMap = new HashMap();
        for (int i = 0; i < this.table.getRowCount(); ++i) {
            EdgeDirection edgeDirection = EdgeDirection.OUT;
            final PublisherPair[] endpoints;
            final int length = (endpoints = CircuitBuilder.endpoints).length;
            int j = 0;
            while (j < length) {
                final PublisherPair publisherPair = endpoints[j];
                final EdgeDirection select = EdgeDirection.select((boolean)this.table.getValue(i, CircuitBuilder.uniFlagKey), edgeDirection);
                final Map map = (Map)CollectionUtils.putIfAbsent(hashMap, this.table.getValue(i, publisherPair.first), new HashMap());
                final ValueSet set;
                for (int min = (set = (ValueSet)this.table.getValue(i, publisherPair.second)).getMin(); min <= set.getMax(); ++min) {
                    ((List)CollectionUtils.putIfAbsent(map, ValueHolder3.boxInt(min), new ArrayList())).add(select);
                }
                // Every endpoint after the first gets the IN role.
                edgeDirection = EdgeDirection.IN;
                ++j;
            }
        }
        return hashMap;
    }
    
    /**
     * Returns the smallest index in the key's range 1..count that is not disabled and, when b is
     * true, not used; it returns null when none remain or the key has no count. Example: count 4,
     * used {1,2} and disabled {3} give 4 with b true and 1 with b false.
     */
    private Integer firstAvailableIndex(final Map map, final Map map2, final CircuitKey circuitKey, final boolean b) {
        // putIfAbsent leaves an empty set in both maps for a key seen for the first time.
        final Set set = (Set)CollectionUtils.putIfAbsent(map, circuitKey, new HashSet());
        final Set set2 = (Set)CollectionUtils.putIfAbsent(map2, circuitKey, new HashSet());
        final ValueSet rangeFor = this.getRangeFor(circuitKey);
        // A TreeSet keeps the candidates sorted, so first() is the lowest.
        final TreeSet<Integer> set3 = new TreeSet<Integer>(rangeFor.getValues());
        if (b) {
            set3.removeAll(set);
        }
        set3.removeAll(set2);
        return set3.isEmpty() ? null : set3.first();
    }
    
    /**
     * Gathers, per endpoint key, the indices of every endpoint whose selected role is anything
     * other than OUT, using the same first-OUT-then-IN order as buildDirectionMap.
     */
    private Map buildUsedValues() {
        final HashMap hashMap = new HashMap();
        for (int i = 0; i < this.table.getRowCount(); ++i) {
            EdgeDirection edgeDirection = EdgeDirection.OUT;
            final PublisherPair[] endpoints;
            final int length = (endpoints = CircuitBuilder.endpoints).length;
            int j = 0;
            while (j < length) {
                final PublisherPair publisherPair = endpoints[j];
                final EdgeDirection select = EdgeDirection.select((boolean)this.table.getValue(i, CircuitBuilder.uniFlagKey), edgeDirection);
                if (!EdgeDirection.OUT.equals(select)) {
                    ((Set)CollectionUtils.putIfAbsent(hashMap, this.table.getValue(i, publisherPair.first), new HashSet())).addAll(((ValueSet)this.table.getValue(i, publisherPair.second)).getValues());
                }
                edgeDirection = EdgeDirection.IN;
                ++j;
            }
        }
        return hashMap;
    }
    
    /**
     * Gathers, per endpoint key, all indices on both endpoints of rows whose flag is false.
     */
    private Map collectDisabledValues() {
        final HashMap hashMap = new HashMap();
        for (int i = 0; i < this.table.getRowCount(); ++i) {
            if (!(boolean)this.table.getValue(i, CircuitBuilder.uniFlagKey)) {
                PublisherPair[] endpoints;
                for (int length = (endpoints = CircuitBuilder.endpoints).length, j = 0; j < length; ++j) {
                    final PublisherPair publisherPair = endpoints[j];
                    ((Set)CollectionUtils.putIfAbsent(hashMap, this.table.getValue(i, publisherPair.first), new HashSet())).addAll(((ValueSet)this.table.getValue(i, publisherPair.second)).getValues());
                }
            }
        }
        return hashMap;
    }
    
    private static Set getSetFor(final Map map, final CircuitKey circuitKey) {
        return (Set)CollectionUtils.getOrDefault(map, circuitKey, new HashSet());
    }
    
    /**
     * Lists the context ids reached from the ports a row covers, minus the remote's own context.
     * For OUT the local range is looked up under the module key; for IN the remote range is looked
     * up under the remote key, and a null remote range yields nothing. A null portInfo is passed
     * only with OUT, where it is read only after the null check.
     */
    private Set collectInvalidContexts(final PortInfo portInfo, final EdgeDirection edgeDirection, final Map map, final ValueRange set, final ValueRange valueRange) {
        final HashSet set2 = new HashSet();
        if (EdgeDirection.OUT.equals(edgeDirection)) {
            final Iterator iterator = set.getRange().iterator();
            while (iterator.hasNext()) {
                final int intValue = (Integer)iterator.next();
                // putIfAbsent stores an empty set for ports not yet in the map, so later lookups
                // share that set.
                set2.addAll((Collection)CollectionUtils.putIfAbsent(map, new ConnectionEndpoint((CircuitKey)this.moduleSource.getValue(), intValue), new HashSet()));
            }
        }
        else if (EdgeDirection.IN.equals(edgeDirection) && valueRange != null) {
            final Iterator iterator2 = valueRange.getRange().iterator();
            while (iterator2.hasNext()) {
                final int intValue = (Integer)iterator2.next();
                set2.addAll((Collection)CollectionUtils.putIfAbsent(map, new ConnectionEndpoint(portInfo.getConnectable(), intValue), new HashSet()));
            }
        }
        if (portInfo != null) {
            set2.remove(portInfo.getConnectable().getContextId());
        }
        return set2;
    }
    
    /**
     * For IN the result is used plus disabled plus every index holding an OUT role, while any
     * other direction returns a new set of used plus disabled.
     */
    private static Set mergeSets(final Set set, final Set set2, final EdgeDirection edgeDirection, final Map map) {
        // Copies the first set, so the caller's sets stay as they were.
        final HashSet merged = new HashSet(set);
        merged.addAll(set2);
        if (EdgeDirection.IN.equals(edgeDirection)) {
            for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                if (((List)entry.getValue()).contains(edgeDirection.opposite())) {
                    merged.add(entry.getKey());
                }
            }
            return merged;
        }
        merged.addAll(merged);
        return merged;
    }
    
    /**
     * Returns the live role list for the key and index inside directionMap, creating empty entries
     * when they are absent, so the map grows with each new lookup; a null key gets a detached
     * empty list.
     */
    private static List getIndexList(final CircuitKey circuitKey, final int i, final Map map) {
        if (circuitKey == null) {
            return new ArrayList();
        }
        return (List)CollectionUtils.putIfAbsent((Map)CollectionUtils.putIfAbsent(map, circuitKey, new HashMap()), ValueHolder3.boxInt(i), new ArrayList());
    }
    
    /**
     * A direction counts as changeable when it is IN, or when no IN role is recorded at that
     * index. Example: list [IN] with OUT gives false; list [OUT] with OUT gives true.
     */
    private boolean isAllowed(final List list, final EdgeDirection direction, final ChannelType2 channelType, final int i) {
        if (EdgeDirection.IN.equals(direction)) {
            return true;
        }
        if (!list.contains(EdgeDirection.IN)) {
            return true;
        }
        return false;
    }
    
    /**
     * Builds the port value for index n: n alone as the first set, the key's range as the second
     * with its max, and the given indices to exclude. If n lies outside the range, both collapse
     * to n..n. Example: count 8 and n 3 give 1..8 and max 8; n 12 gives 12..12 and max 12.
     */
    private ValueRange createRange(final CircuitKey circuitKey, final int n, final Set set) {
        ValueSet rangeFor;
        if (!(rangeFor = this.getRangeFor(circuitKey)).contains(n)) {
            rangeFor = new ValueSet(n, n);
        }
        return new ValueRange(new ValueSet(n, n), rangeFor, 1, set, rangeFor.getMax(), null);
    }
    
    /**
     * An absent key yields ValueSet.NONE, so no index can be chosen; a count of 4 yields 1..4.
     */
    private ValueSet getRangeFor(final CircuitKey circuitKey) {
        final Integer n = (Integer)((Map)this.connectionSource.getValue()).get(circuitKey);
        ValueSet notFound;
        if (n == null) {
            notFound = ValueSet.NONE;
        }
        else {
            notFound = new ValueSet(1, n);
        }
        return notFound;
    }
    
    /**
     * Wraps an existing index set as both value and range, with nothing excluded, for rows shown
     * with no role.
     */
    private ValueRange createRangeWith(final CircuitKey obj, final ValueSet set) {
        ((Map)this.connectionSource.getValue()).get(obj);
        return new ValueRange(set, set, 1, new HashSet(), 1, null);
    }
    
    /**
     * Collects the indices of flagged table rows that touch the module; rowsWith strikes off each
     * one an edited row refers to, and deletes the rest.
     */
    private List collectValidIndices() {
        final ArrayList list = new ArrayList<Object>();
        for (int i = 0; i < this.table.getRowCount(); ++i) {
            int n;
            if ((n = RangeAllocator2.findKeyIndex((CircuitKey)this.moduleSource.getValue(), i, this.table)) >= 0 && (boolean)this.table.getValue(i, CircuitBuilder.uniFlagKey)) {
                list.add(ValueHolder3.boxInt(i));
            }
        }
        return list;
    }
    
    /**
     * Orders two columns' values so the first element comes from the first column when b is true
     * and from the second column otherwise; rowsWith uses this to put the OUT side first.
     */
    private static Pair pairValues(final boolean b, final Column column, final Column column2, final RowMap rowMap) {
        return new Pair(b ? rowMap.get(column) : rowMap.get(column2), b ? rowMap.get(column2) : rowMap.get(column));
    }
    
    @Override
    public final Observable[] getOperands() {
        // These are the inputs whose changes affect the rows this source produces.
        return new Observable[] { this.table, this.displaySource, this.moduleSource, this.settingsSource, this.connectionSource };
    }
    
    @Override
    public final Integer getCount() {
        return null;
    }
    
    /**
     * Applies edited rows back to the table and returns them, some updated. All lookup maps are
     * taken from the table before any write, so they reflect its state at entry.
     */
    @Override
    public final List rowsWith(final List list, final Object o) {
        final MultiCastCircuitModuleTable multiCastCircuitModuleTable = (MultiCastCircuitModuleTable)o;
        final Map directionMap = this.buildDirectionMap();
        final Map collectConnectionsByPort = this.collectConnectionsByPort();
        final List<RowMap> list2 = new ArrayList<RowMap>();
        final Set<Integer> set = new HashSet<Integer>();
        final Map usedValues = this.buildUsedValues();
        final Map collectDisabledValues = this.collectDisabledValues();
        final List collectValidIndices = this.collectValidIndices();
        // Each row's src is the table row it came from; -1 marks a new row.
        for (RowMap rowMap : (List<RowMap>)list) {
            final int intValue = (int)rowMap.get(multiCastCircuitModuleTable.src());
            final EdgeDirection obj = (EdgeDirection)rowMap.get(multiCastCircuitModuleTable.direction());
            // A referenced row is kept; the boxed Integer makes this a removal by value, not by
            // position.
            collectValidIndices.remove(ValueHolder3.boxInt(intValue));
            // Rows with direction NONE leave the table untouched and are returned as they came.
            if (!EdgeDirection.NONE.equals(obj)) {
                final boolean b = EdgeDirection.OUT.equals(obj);
                final CircuitKey connectable = ((PortInfo)rowMap.get(multiCastCircuitModuleTable.remote())).getConnectable();
                // Picks the key on the OUT side: the module when sending, otherwise the remote.
                final CircuitKey circuitKey = b ? (CircuitKey)this.moduleSource.getValue() : connectable;
                final Pair pairValues = pairValues(b, multiCastCircuitModuleTable.local(), multiCastCircuitModuleTable.remote(), rowMap);
                final Pair pairValues2 = pairValues(b, multiCastCircuitModuleTable.localPort(), multiCastCircuitModuleTable.remotePort(), rowMap);
                // Builds a segment from the OUT side's key and port range to the other side's key
                // and range, named from the row and carrying the module's connection for the
                // current settings.
                final RowMap rowMap2 = CircuitBuilder.createSegment(circuitKey, ((ValueRange)pairValues2._x).getRange(), ((PortInfo)pairValues._y).getConnectable(), ((ValueRange)pairValues2._y).getRange(), (CircuitNames)rowMap.get(multiCastCircuitModuleTable.name()), ((CircuitKey)this.moduleSource.getValue()).toConnection((Mode)this.settingsSource.getValue()), new MessageList(), true);
                // A src already written in this pass means rowsFor split one table row into
                // several index rows; the first overwrites the original row and each later one is
                // appended. Example: src 4 seen twice writes row 4, then appends a row.
                if (intValue < 0 || set.contains(ValueHolder3.boxInt(intValue))) {
                    // Records the table's current row count, which is the index an appended row
                    // takes.
                    set.add(ValueHolder3.boxInt(this.table.getRowCount()));
                    if (intValue >= 0) {
                        this.table.addRow(rowMap2);
                    }
                    else if (((PortInfo)rowMap.get(multiCastCircuitModuleTable.remote())).isConnected()) {
                        // new connected row: assign the first free index on the remote side
                        final Integer firstAvailableIndex = this.firstAvailableIndex(usedValues, collectDisabledValues, connectable, EdgeDirection.OUT.equals(obj));
                        // With OUT the remote's used indices are excluded too; with IN only its
                        // disabled ones are. A null result adds nothing.
                        if (firstAvailableIndex != null) {
                            // The index goes on endpoint 1 when sending and on endpoint 0 when
                            // receiving, which is the remote side either way, and the row gets the
                            // default unnamed title.
                            this.table.addRow(rowMap2.set(CircuitBuilder.endpoints[(b ? 1 : 0)].second, new ValueSet(firstAvailableIndex, firstAvailableIndex)).set(CircuitBuilder.circuitNameKey, new CircuitNames(LocalizedText.unnamedAlt.join(new String[0]), 1)));
                        }
                    }
                    else {
                        // An unconnected new row stays out of the table; only its direction,
                        // changeability and invalid contexts are refreshed for display.
                        final int min = ((ValueRange)rowMap.get(multiCastCircuitModuleTable.localPort())).getMin();
                        final List indexList = getIndexList((CircuitKey)this.moduleSource.getValue(), min, directionMap);
                        ((CircuitKey)this.moduleSource.getValue()).getSubConnectable();
                        final int n = min;
                        // When an IN role already sits at this local index, the direction is
                        // forced to OUT.
                        final boolean b2 = !this.isAllowed(getIndexList((CircuitKey)this.moduleSource.getValue(), n, directionMap), EdgeDirection.OUT, ((CircuitKey)this.moduleSource.getValue()).getSubConnectable(), n);
                        if (b2) {
                            rowMap = rowMap.set(multiCastCircuitModuleTable.direction(), EdgeDirection.OUT);
                        }
                        final RowMap updatedRow = rowMap.set(multiCastCircuitModuleTable.directionModifyable(), CalendarFormatter.toBoolean(this.isAllowed(indexList, (EdgeDirection)rowMap.get(multiCastCircuitModuleTable.direction()), ((CircuitKey)this.moduleSource.getValue()).getSubConnectable(), min)));
                        rowMap = updatedRow.set(multiCastCircuitModuleTable.invalidContexts(), this.collectInvalidContexts((PortInfo)updatedRow.get(multiCastCircuitModuleTable.remote()), (EdgeDirection)updatedRow.get(multiCastCircuitModuleTable.direction()), collectConnectionsByPort, (ValueRange)updatedRow.get(multiCastCircuitModuleTable.localPort()), (ValueRange)updatedRow.get(multiCastCircuitModuleTable.remotePort())));
                    }
                }
                else {
                    // On the first use of an existing src, that table row is overwritten in place.
                    rowMap2.setRow(this.table, intValue);
                    set.add(ValueHolder3.boxInt(intValue));
                }
            }
            list2.add(rowMap);
        }
        // Appended rows lie past all indices gathered at entry, and overwrites keep positions, so
        // the leftover indices still name rows that no edited row referred to.
        TableUtil.removeIndices(this.table, collectValidIndices);
        return list2;
    }
    
    /**
     * Builds the display rows for the module from the current table, ending with a blank row when
     * a free local index exists.
     */
    public final List rowsFor(final Object o) {
        final MultiCastCircuitModuleTable multiCastCircuitModuleTable = (MultiCastCircuitModuleTable)o;
        final Map directionMap = this.buildDirectionMap();
        final Map collectConnectionsByPort = this.collectConnectionsByPort();
        final List<RowMap> list = new ArrayList<RowMap>();
        final Map usedValues = this.buildUsedValues();
        final Map collectDisabledValues = this.collectDisabledValues();
        for (int i = 0; i < this.table.getRowCount(); ++i) {
            final int keyIndex;
            // keyIndex is the endpoint, 0 or 1, holding the module key; a negative value means the
            // row does not touch the module.
            if ((keyIndex = RangeAllocator2.findKeyIndex((CircuitKey)this.moduleSource.getValue(), i, this.table)) >= 0) {
                final int n;
                // (keyIndex + 1) % 2 picks the other endpoint: 0 gives 1 and 1 gives 0.
                final PortInfo makeDisplay = PortInfo.makeDisplay((Map)this.displaySource.getValue(), (CircuitKey)this.table.getValue(i, CircuitBuilder.endpoints[n = (keyIndex + 1) % 2].first));
                final ValueSet set = (ValueSet)this.table.getValue(i, CircuitBuilder.endpoints[keyIndex].second);
                final ValueSet set2 = (ValueSet)this.table.getValue(i, CircuitBuilder.endpoints[n].second);
                EdgeDirection edgeDirection;
                // A row with no role is shown whole, with its ranges as they are, direction NONE
                // and not changeable.
                if ((edgeDirection = RangeAllocator2.getRole(i, keyIndex, this.table)) == EdgeDirection.NONE) {
                    final CircuitNames circuitNames = (CircuitNames)this.table.getValue(i, CircuitBuilder.circuitNameKey);
                    final int j = i;
                    final ValueMap valueMap = new ValueMap();
                    valueMap.put(multiCastCircuitModuleTable.local(), PortInfo.makeDisplay((Map)this.displaySource.getValue(), (CircuitKey)this.moduleSource.getValue()));
                    valueMap.put(multiCastCircuitModuleTable.remote(), makeDisplay);
                    valueMap.put(multiCastCircuitModuleTable.localPort(), this.createRangeWith((CircuitKey)this.moduleSource.getValue(), set));
                    valueMap.put(multiCastCircuitModuleTable.remotePort(), this.createRangeWith(makeDisplay.getConnectable(), set2));
                    valueMap.put(multiCastCircuitModuleTable.direction(), EdgeDirection.NONE);
                    valueMap.put(multiCastCircuitModuleTable.directionModifyable(), CalendarFormatter.toBoolean(false));
                    valueMap.put(multiCastCircuitModuleTable.name(), circuitNames);
                    valueMap.put(multiCastCircuitModuleTable.src(), ValueHolder3.boxInt(j));
                    valueMap.put(multiCastCircuitModuleTable.invalidContexts(), new HashSet());
                    valueMap.put(multiCastCircuitModuleTable.valid(), new MessageList());
                    list.add(new RowMap(valueMap));
                }
                else {
                    // one row per index of the local range
                    for (int k = 0; k < set.getSize(); ++k) {
                        // Local and remote indices advance together from each set's min. Example:
                        // local {5..7} and remote {1..3} give the pairs (5,1), (6,2) and (7,3),
                        // all with src i.
                        final int n2 = set.getMin() + k;
                        final int n3 = set2.getMin() + k;
                        final CircuitNames circuitNames2 = (CircuitNames)this.table.getValue(i, CircuitBuilder.circuitNameKey);
                        final MessageList validity = (MessageList)this.table.getValue(i, CircuitBuilder.statusKey);
                        final int n4 = k;
                        final int n5 = n3;
                        final int n6 = n2;
                        final int l = i;
                        final ValueMap valueMap2 = new ValueMap();
                        valueMap2.put(multiCastCircuitModuleTable.local(), PortInfo.makeDisplay((Map)this.displaySource.getValue(), (CircuitKey)this.moduleSource.getValue()));
                        valueMap2.put(multiCastCircuitModuleTable.remote(), makeDisplay);
                        // These are the indices the local port may not move to: the module's used
                        // and disabled indices, plus, for IN, those holding an OUT role.
                        final Set mergeSets = mergeSets(getSetFor(usedValues, (CircuitKey)this.moduleSource.getValue()), getSetFor(collectDisabledValues, (CircuitKey)this.moduleSource.getValue()), edgeDirection, (Map)CollectionUtils.getOrDefault(directionMap, this.moduleSource.getValue(), new HashMap()));
                        final Set set5;
                        final ValueRange range;
                        valueMap2.put(multiCastCircuitModuleTable.localPort(), range = this.createRange((CircuitKey)this.moduleSource.getValue(), n6, mergeSets));
                        edgeDirection.opposite();
                        // The remote side is judged under the opposite role.
                        set5 = mergeSets(getSetFor(usedValues, makeDisplay.getConnectable()), getSetFor(collectDisabledValues, makeDisplay.getConnectable()), edgeDirection.opposite(), (Map)CollectionUtils.getOrDefault(directionMap, makeDisplay.getConnectable(), new HashMap()));
                        final ValueRange range2;
                        valueMap2.put(multiCastCircuitModuleTable.remotePort(), range2 = this.createRange(makeDisplay.getConnectable(), n5, set5));
                        valueMap2.put(multiCastCircuitModuleTable.direction(), edgeDirection);
                        // The direction is changeable only when both the local index under this
                        // role and the remote index under the opposite role allow it.
                        valueMap2.put(multiCastCircuitModuleTable.directionModifyable(), CalendarFormatter.toBoolean((this.isAllowed(getIndexList((CircuitKey)this.moduleSource.getValue(), n6, directionMap), edgeDirection, ((CircuitKey)this.moduleSource.getValue()).getSubConnectable(), n6) && this.isAllowed(getIndexList(makeDisplay.getConnectable(), n5, directionMap), edgeDirection.opposite(), makeDisplay.getConnectable().getSubConnectable(), n5))));
                        // A nameless row gets the default unnamed title; otherwise the name is cut
                        // to position k.
                        valueMap2.put(multiCastCircuitModuleTable.name(), CircuitNames.isNone(circuitNames2) ? new CircuitNames(LocalizedText.unnamedAlt.join(new String[0]), 1) : circuitNames2.extract(n4, n4));
                        valueMap2.put(multiCastCircuitModuleTable.src(), ValueHolder3.boxInt(l));
                        valueMap2.put(multiCastCircuitModuleTable.invalidContexts(), this.collectInvalidContexts(makeDisplay, edgeDirection, collectConnectionsByPort, range, range2));
                        valueMap2.put(multiCastCircuitModuleTable.valid(), validity);
                        list.add(new RowMap(valueMap2));
                    }
                }
            }
        }
        // extra unconnected row offering the first free local index
        final Integer firstAvailableIndex;
        // Used indices are not excluded here, since b is false, so only disabled indices are
        // skipped.
        if ((firstAvailableIndex = this.firstAvailableIndex(usedValues, collectDisabledValues, (CircuitKey)this.moduleSource.getValue(), false)) != null) {
            final int intValue = firstAvailableIndex;
            final int i2 = intValue;
            final ValueMap valueMap3 = new ValueMap();
            valueMap3.put(multiCastCircuitModuleTable.local(), PortInfo.makeDisplay((Map)this.displaySource.getValue(), (CircuitKey)this.moduleSource.getValue()));
            valueMap3.put(multiCastCircuitModuleTable.remote(), PortInfo.makeNone(false));
            ((CircuitKey)this.moduleSource.getValue()).getSubConnectable();
            final EdgeDirection out = EdgeDirection.OUT;
            final Set mergeSets3;
            (mergeSets3 = getSetFor(usedValues, (CircuitKey)this.moduleSource.getValue())).remove(ValueHolder3.boxInt(i2));
            final ValueRange range3;
            valueMap3.put(multiCastCircuitModuleTable.localPort(), range3 = this.createRange((CircuitKey)this.moduleSource.getValue(), i2, mergeSets3));
            valueMap3.put(multiCastCircuitModuleTable.remotePort(), ValueRange.NONE);
            valueMap3.put(multiCastCircuitModuleTable.direction(), out);
            valueMap3.put(multiCastCircuitModuleTable.directionModifyable(), CalendarFormatter.toBoolean(this.isAllowed(getIndexList((CircuitKey)this.moduleSource.getValue(), i2, directionMap), out, ((CircuitKey)this.moduleSource.getValue()).getSubConnectable(), i2)));
            valueMap3.put(multiCastCircuitModuleTable.name(), CircuitNames.NONE);
            // A src of -1 makes rowsWith treat the row as new.
            valueMap3.put(multiCastCircuitModuleTable.src(), ValueHolder3.boxInt(-1));
            // With no remote and OUT, the contexts come from the module's own port only.
            valueMap3.put(multiCastCircuitModuleTable.invalidContexts(), this.collectInvalidContexts(null, out, collectConnectionsByPort, range3, null));
            valueMap3.put(multiCastCircuitModuleTable.valid(), new MessageList());
            list.add(new RowMap(valueMap3));
        }
        return list;
    }
}
