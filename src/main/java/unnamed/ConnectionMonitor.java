/*
 * Computes one table row per port found in the connectionsByNode map. Each row combines the port's
 * fixed value from rowTable, port loads counted from baseLoad, the tariff mode's size for that
 * load, per-circuit device limits and protected flags, and optionally slot power history or an
 * override value, into label, port, fixed, price, line, cost and warning columns. getRows2 drives
 * the work: portCounts, maxSubLoads and mapByPort turn per-circuit data into per-port maps, and
 * createRow then assembles each row. Static factories wire the inputs from a Scope, and
 * createMonitor places the monitor behind a ChooserTable with an empty fallback table. filterRows
 * either recomputes the rows or writes edited rows back into rowTable.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import portal.publishers.ArrayTable;
import portal.publishers.ChooserTable;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.FilteredPublisher;
import portal.publishers.LazyPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.RowMap;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.RowSource;
import portal.publishers.SimpleTable2;
import portal.publishers.Table;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.Severity;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ConnectionMonitor implements RowSource {

	/**
	 * Column keys of the rows built by createRow; getColumns3 lists them in display order, after
	 * the shared label column.
	 */
	public static final Column fixedColumn = new NamedColumn(true);

	public static final Column portColumn = new NamedColumn(true);

	public static final Column costColumn = new NamedColumn(false);

	public static final Column priceColumn = new NamedColumn(false);

	public static final Column lineColumn = new NamedColumn(
			LocalizedText.wantedMbps.join(new String[0]), false);

	public static final Column warningColumn = new NamedColumn(false);

	/**
	 * Key under which createMonitor registers its chooser table with the root scope.
	 */
	private static final ScopeKey listener = new ScopeKey();

	/**
	 * All instance fields are inputs returned by getChildSources; createMonitor shows which source
	 * fills each one.
	 */
	private final ValueSource2 tariffRate;

	private final ValueSource2 connectionsByNode;

	private final ValueSource2 deviceLimits;

	private final ValueSource2 priorityFactor;

	private final ValueSource2 usageCounts;

	private final SlotProtectionManager state;

	private final Table powerHistory;

	/**
	 * Threshold for createLimitSource, whose flag is TRUE once capacity reaches 2.
	 */
	private static final IntHolder two = new IntHolder(2.0);

	/**
	 * Key under which createPortBus registers the port table.
	 */
	private static final ScopeKey portListener = new ScopeKey();

	private final ValueSource2 enabledFlag;

	private final Table rowTable;

	private final ValueSource2 overrideFlag;

	private final ValueSource2 overrideValue;

	private final Table baseLoad;

	/**
	 * Private, and within this class only createMonitor calls it; the parameter order differs from
	 * the field order, so match arguments by parameter name when changing it.
	 */
	private ConnectionMonitor(Table rowTable, ValueSource2 connectionsByNode,
			ValueSource2 deviceLimits, ValueSource2 priorityFactor,
			Table baseLoad, SlotProtectionManager state,
			ValueSource2 tariffRate, ValueSource2 usageCounts,
			Table powerHistory, ValueSource2 enabledFlag,
			ValueSource2 overrideFlag, ValueSource2 overrideValue) {
		this.rowTable = rowTable;
		this.connectionsByNode = connectionsByNode;
		this.deviceLimits = deviceLimits;
		this.priorityFactor = priorityFactor;
		this.baseLoad = baseLoad;
		this.state = state;
		this.tariffRate = tariffRate;
		this.usageCounts = usageCounts;
		this.powerHistory = powerHistory;
		this.enabledFlag = enabledFlag;
		this.overrideFlag = overrideFlag;
		this.overrideValue = overrideValue;
	}

	public Column[] getColumns3() {
		return new Column[] { WidgetPanel2.labelColumn, portColumn, fixedColumn,
				priceColumn, lineColumn, costColumn, warningColumn, };
	}

	/**
	 * Follows protection peers for as long as the id is protected and its protection info is
	 * active. It returns the first id that is unprotected or whose protection is inactive.
	 */
	private ContextId resolveRoot(ContextId id) {
		while (id.isProtected()) {
			ProtectionInfo mg = this.state.getProtectionInfo2(id);
			if (!mg.isActive()) {
				break;
			}
			id = mg.getPeer();
		}
		return id;
	}

	private boolean isEnabled() {
		return ((Boolean) this.enabledFlag.getValue()).booleanValue();
	}

	/**
	 * Returns the slot of a non-logical id, or 0 when it has none. For a logical id it recurses
	 * into the active protection peer, or returns 0 when the protection is inactive. The while
	 * body runs at most once, because both of its branches return.
	 */
	private int findDepth(ContextId id) {
		while (!id.isLogical()) {
			if (id.hasSlot()) {
				return id.getSlot();
			}
			return 0;
		}
		ProtectionInfo mg = this.state.getProtectionInfo2(id);
		if (mg.isActive()) {
			return findDepth(mg.getPeer());
		}
		return 0;
	}

	/**
	 * Lists all twelve instance fields, including usageCounts, which no other method here reads.
	 */
	public Observable[] getChildSources() {
		return new Observable[] { rowTable, baseLoad, tariffRate,
				connectionsByNode, deviceLimits, priorityFactor, usageCounts,
				state, powerHistory, enabledFlag, overrideFlag, overrideValue };
	}

	public List getRows2() {
		// Union of all port sets, so a port that appears in several circuits still yields only one
		// row.
		Set connectedNodes = new HashSet();
		for (Set value2 : (Collection<Set>) ((Map) this.connectionsByNode
				.getValue()).values()) {
			connectedNodes.addAll(value2);
		}
		// Fixed value for each connected port from the row table; if a port is listed twice, the
		// later row's value wins.
		Map portKeys = new HashMap();
		for (int i = 0; i < this.rowTable.getRowCount(); i++) {
			ContextId id = (ContextId) this.rowTable.getValue(i, portColumn);
			if (connectedNodes.contains(id)) {
				portKeys.put(id, this.rowTable.getValue(i,
						ConnectionMonitor.fixedColumn));
			}
		}
		List rows3 = new ArrayList();
		// Per-port maps: summed counts from non-channelized circuits, the largest count from
		// channelized ones, and the device limit and protected flag of the circuits containing the
		// port.
		Map numPortsDeep = portCounts();
		Map localPortCounts = maxSubLoads();
		Map deferredCosts = mapByPort((Map) this.deviceLimits.getValue());
		Map protectedStates = mapByPort((Map) this.priorityFactor.getValue());
		for (Iterator it = connectedNodes.iterator(); it.hasNext();) {
			IntHolder usageCount;
			ContextId device = (ContextId) it.next();
			// A port missing from the row table uses IntHolder.ZERO as its fixed value.
			IntHolder adjUsage = (usageCount = (IntHolder) portKeys.get(device)) == null ? IntHolder.ZERO
					: usageCount;
			// Asks the tariff mode for the size of the port's total load. localPortCounts needs no
			// orZero guard here, because maxSubLoads gives every port of every circuit an entry.
			Long usage = RankTable.valueOf(((Mode) this.tariffRate.getValue())
					.sizeFor(orZero((Integer) numPortsDeep.get(device))
							.intValue()
							+ ((Integer) localPortCounts.get(device))
									.intValue()));
			int localPorts = orZero((Integer) localPortCounts.get(device))
					.intValue();
			// A port without a priority entry counts as unprotected.
			Boolean isProtected = (Boolean) protectedStates.get(device);
			ConnectionSize deferredCost = (ConnectionSize) deferredCosts
					.get(device);
			rows3.add(createRow(adjUsage, device, usage, localPorts,
					deferredCost,
					isProtected != null && isProtected.booleanValue()));
		}
		// Rows come back ordered by port, through indexByKey's TreeMap.
		return new ArrayList(indexByKey(rows3).values());
	}

	/**
	 * getRows2 passes the row table's fixed value as usage, the tariff size as usageSize, the
	 * local port count as deferredCosts, the device limit as protectedStates and the protected
	 * flag as countMap.
	 */
	private RowMap createRow(IntHolder usage, ContextId device, Long usageSize,
			int deferredCosts, ConnectionSize protectedStates, boolean countMap) {
		ValueMap deferredCost = new ValueMap();
		boolean currentDeferredCostFlag = isEnabled();
		// The label is an optional protected prefix and a space, then the slot prefix, then the
		// id's own slot, or findDepth's result when the id has no slot.
		String nodeCostEvalKey = (device.isProtected() ? LocalizedText.protectedState
				.join(new String[0]) + " " : "")
				+ Messages.slotPrefix.join(new String[0])
				+ (device.hasSlot() ? Integer.valueOf(device.getSlot()) : Integer
						.valueOf(findDepth(device)));
		// Requested amount in display units: usageSize divided by 1,000,000 and rounded up at one
		// decimal, so 1,234,567 gives 1.3.
		IntHolder requestedCostEvalKey = toPowerValue(RankTable.valueOf(usageSize));
		deferredCost.put(WidgetPanel2.labelColumn, nodeCostEvalKey);
		deferredCost.put(portColumn, device);
		// When enabled, the available amount no longer comes from the row table. It is the
		// override value when overrideFlag is set; otherwise it is the power history of the slot
		// reached through resolveRoot, or zero when there is no slot or no matching history row.
		if (currentDeferredCostFlag) {
			ContextId nodeCost = resolveRoot(device);
			if (!((Boolean) this.overrideFlag.getValue()).booleanValue()) {
				if (nodeCost.hasSlot()) {
					// Slots count from 1, while history rows count from 0.
					int childIndex = nodeCost.getSlot() - 1;
					if (this.powerHistory.getRowCount() > childIndex) {
						// slotPower is multiplied by 100,000 before toPowerValue divides by
						// 1,000,000, so the net effect is a division by 10: 125 gives 12.5.
						usage = toPowerValue(RankTable
								.valueOf(((IntHolder) this.powerHistory.getValue(
										childIndex, MibDefinitions.slotPower))
										.longValue() * 1000000L / 10L));
					} else {
						usage = IntHolder.ZERO;
					}
				} else {
					usage = IntHolder.ZERO;
				}
			} else {
				usage = (IntHolder) this.overrideValue.getValue();
			}
		}
		deferredCost.put(fixedColumn, usage);
		deferredCost.put(priceColumn, requestedCostEvalKey);
		List messages = new ArrayList();
		// Without a device limit, the cost is 0.0 for protected ports and NaN for the rest, and
		// the line column equals the requested amount.
		if (protectedStates == null) {
			IntHolder usageSizeForBadRate = new IntHolder(DecimalMath.ZERO.setScale(1,
					3));
			IntHolder priceForBadRate = new IntHolder(InfiniteDecimal.NAN);
			deferredCost.put(costColumn,
					countMap == true ? usageSizeForBadRate : priceForBadRate);
			deferredCost.put(lineColumn, requestedCostEvalKey);
		} else {
			// Ports already covered by usageSize, counted in units of the one-port size; a
			// one-port size of 0 yields 0 instead of dividing by zero. For example, 6,000,000 over
			// a one-port size of 2,000,000 covers 3 ports.
			int maxPorts = ((Mode) this.tariffRate.getValue()).sizeFor(1) == 0L ? 0
					: (int) (usageSize.longValue() / ((Mode) this.tariffRate
							.getValue()).sizeFor(1));
			// Still-needed ports are the limit's port count minus the covered ports plus the local
			// ports, floored at 0: a count of 5 with 3 covered and 1 local gives 3.
			maxPorts = Math.max(0, protectedStates.getPortCount() - maxPorts
					+ deferredCosts);
			long minSize = protectedStates.getDisplaySizeConverter().convert(
					maxPorts);
			BigDecimal minSizeDisplay = toPowerValue(RankTable.valueOf(minSize))
					.bigDecimalValue();
			// Headroom is the available amount minus the requested one, clamped between 0.0 and
			// the still-needed amount; a warning is added when it falls short of that amount.
			BigDecimal price = usage.bigDecimalValue().subtract(
					requestedCostEvalKey.bigDecimalValue());
			BigDecimal costToTime = price.min(minSizeDisplay).max(
					DecimalMath.ZERO.setScale(1, 3));
			if (costToTime.compareTo(minSizeDisplay) < 0) {
				SeverityMessage msg3 = new SeverityMessage(
						LocalizedText.notAllDppTrafficLicensed
								.join(new String[0]),
						Severity.WARNING);
				messages.add(msg3);
			}
			// The line column shows the still-needed amount added on top of the requested one.
			IntHolder requestedPower = new IntHolder(minSizeDisplay);
			IntHolder newRequestedPower = requestedPower
					.add(requestedCostEvalKey);
			deferredCost.put(lineColumn, newRequestedPower);
			deferredCost.put(costColumn, new IntHolder(costToTime));
		}
		// Any row that requests more than is available also gets a critical message, whether or
		// not a device limit exists.
		if (requestedCostEvalKey.compareTo(usage) > 0) {
			SeverityMessage msg2 = new SeverityMessage(
					LocalizedText.requestExceedsAvailable.join(new String[0]),
					Severity.CRITICAL);
			messages.add(msg2);
		}
		// The warning column always holds a list, which is empty when nothing was flagged.
		deferredCost.put(warningColumn, messages);
		return new RowMap(deferredCost);
	}

	/**
	 * A null size stays null instead of failing here.
	 */
	private static IntHolder toPowerValue(Long l) {
		if (l == null) {
			return null;
		}
		return new IntHolder(DecimalMath.fromLong(l.longValue())
				.setScale(1).divide(DecimalMath.fromLong(1000000),
						BigDecimal.ROUND_UP));
	}

	/**
	 * The entry of the map under the source's current value.
	 */
	static Object entryFor(ValueSource2 key, Map map) {
		return map.get(key.getValue());
	}

	private static Integer orZero(Integer i) {
		if (i == null) {
			i = Integer.valueOf(0);
		}
		return i;
	}

	/**
	 * Spreads a per-circuit map over ports: each port of a circuit with a non-null entry gets that
	 * entry, and a port in several such circuits keeps whichever entry was visited last in the key
	 * set's order.
	 */
	private Map mapByPort(Map map) {
		Map result = new HashMap();
		for (CircuitFilter key : (Set<CircuitFilter>) ((Map) this.connectionsByNode
				.getValue()).keySet()) {
			Object limit;
			if ((limit = map.get(key)) != null) {
				for (ContextId thing : (Set<ContextId>) ((Map) this.connectionsByNode
						.getValue()).get(key)) {
					result.put(thing, limit);
				}
			}
		}
		return result;
	}

	/**
	 * Sums, for each port, the load counts of the non-channelized circuits containing it; ports of
	 * channelized circuits still get an entry, which stays at 0 if nothing else adds to it.
	 */
	private Map portCounts() {
		Map deviceLevelPortCounts = buildLoadMap(this.baseLoad);
		Map result = new HashMap();
		Iterator i = ((Map) this.connectionsByNode.getValue()).keySet()
				.iterator();
		while (i.hasNext()) {
			CircuitFilter deviceEntry = (CircuitFilter) i.next();
			// A circuit absent from the load map counts as 0.
			int portCount = ((Integer) CollectionUtils.putIfAbsent(
					deviceLevelPortCounts, deviceEntry,
					Integer.valueOf(0))).intValue();
			for (ContextId portId : (Set<ContextId>) ((Map) this.connectionsByNode
					.getValue()).get(deviceEntry)) {
				int basePortCount = ((Integer) CollectionUtils.putIfAbsent(
						result, portId, Integer.valueOf(0))).intValue();
				if (!deviceEntry.getSubConnectable().isChannelized()) {
					result.put(portId,
							Integer.valueOf(basePortCount + portCount));
				}
			}
		}
		return result;
	}

	/**
	 * For each port, the largest load count among the channelized circuits containing it;
	 * non-channelized circuits contribute 0, and every port gets an entry.
	 */
	private Map maxSubLoads() {
		Map deviceLevelPortCounts = buildLoadMap(this.baseLoad);
		Map result = new HashMap();
		Iterator i = ((Map) this.connectionsByNode.getValue()).keySet()
				.iterator();
		while (i.hasNext()) {
			CircuitFilter deviceEntry = (CircuitFilter) i.next();
			int portCount;
			if (deviceEntry.getSubConnectable().isChannelized()) {
				portCount = ((Integer) CollectionUtils.putIfAbsent(
						deviceLevelPortCounts, deviceEntry,
						Integer.valueOf(0))).intValue();
			} else {
				portCount = 0;
			}
			for (ContextId portId : (Set<ContextId>) ((Map) this.connectionsByNode
					.getValue()).get(deviceEntry)) {
				result.put(portId, Integer.valueOf(Math.max(
						((Integer) CollectionUtils.putIfAbsent(result, portId,
								Integer.valueOf(0))).intValue(), portCount)));
			}
		}
		return result;
	}

	/**
	 * Counts ports per circuit from rows of type ethernetAndTdm or tdm. Each binding triple names
	 * the columns holding a start port, a context and a channel type, and the ports start .. start
	 * + circuitSize - 1 go into that circuit's set, so overlapping ranges count once. Channelized
	 * circuits report their highest port and the others their number of distinct ports: start 3
	 * with size 4 gives {3,4,5,6}, so 6 or 4.
	 */
	private static Map buildLoadMap(Table endpointTable) {
		Map loadMap = new HashMap();
		for (int i = 0; i < endpointTable.getRowCount(); i++) {
			if ((endpointTable.getValue(i,
					ContextFactory.context3) != InterfaceType.ethernetAndTdm)
					&& (endpointTable.getValue(i,
							ContextFactory.context3) != InterfaceType.tdm)) {
				continue;
			}
			int bandwidth = ((IntHolder) endpointTable.getValue(i,
					MibDefinitions.circuitSize)).intValue();
			PublisherTriple[] bindings;
			int j = (bindings = ContextFactory.contextBindings).length;
			for (int k = 0; k < j; k++) {
				PublisherTriple binding = bindings[k];
				int portCount = ((IntHolder) endpointTable.getValue(i,
						binding.primary)).intValue();
				// Keys always use ethernetAndTdm, so tdm rows and ethernetAndTdm rows with the
				// same context and channel type share one set.
				Set portEntry = (Set) CollectionUtils.putIfAbsent(loadMap,
						new CircuitFilter((ContextId) endpointTable.getValue(i,
								binding.secondary), InterfaceType.ethernetAndTdm,
								(ChannelType2) endpointTable.getValue(i,
										binding.tertiary)), new HashSet());
				addRange(portEntry, portCount, bandwidth);
			}
		}
		Map portCounts = new HashMap();
		Iterator i = loadMap.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			if (((CircuitFilter) entry.getKey()).getSubConnectable()
					.isChannelized()) {
				portCounts.put(entry.getKey(),
						maxValue((Set) entry.getValue()));
			} else {
				portCounts.put(entry.getKey(),
						Integer.valueOf(((Set) entry.getValue()).size()));
			}
		}
		return portCounts;
	}

	/**
	 * Starts from 0, so an empty set, or one holding only negative values, gives 0.
	 */
	private static Integer maxValue(Set objects) {
		int max = 0;
		for (Integer value : (Set<Integer>) objects) {
			max = Math.max(max, value.intValue());
		}
		return Integer.valueOf(max);
	}

	/**
	 * Adds start .. start + count - 1; a count of 0 or less adds nothing.
	 */
	private static void addRange(Set set, int start, int count) {
		for (int i = 0; i < count; i++) {
			set.add(Integer.valueOf(start + i));
		}
	}

	/**
	 * Publishes MapLookupFunction2 over a session table and a rank source, and passes both to the
	 * publisher as its inputs.
	 */
	public static ValueSource2 createTariffSource(Scope scope) {
		ValueSource2 defaultRank = RankSource.create(scope);
		MutableTable sessionContextSelector = ContextFactory
				.createSession(scope);
		return new FunctionPublisher(new MapLookupFunction2(
				sessionContextSelector, defaultRank), sessionContextSelector,
				defaultRank);
	}

	// Spreads the ports start .. start + count - 1 over the channels whose
	// upper port bounds are listed; without bounds everything goes to channel 0.
	static void addChannelRanges(Map channels, int start, int count,
			IntList bounds) {
		// bounds needs at least two entries, and its last entry never serves as a channel bound.
		// With bounds 4, 8, 12, channel 0 takes ports 1 .. 4 and channel 1 takes ports 5 .. 8, so
		// start 3 and count 4 (end 6) put 3 and 4 in channel 0 and 5 and 6 in channel 1.
		int end = start + count - 1;
		if (bounds != null && bounds.size() >= 2) {
			int lower = 0;
			for (int channel = 0; channel < bounds.size() - 1; channel++) {
				int upper = bounds.get(channel);
				// Channel 0 starts at port 1, so port 0 is dropped whenever bounds are given.
				int from = Math.max(lower + 1, start);
				int to = Math.min(upper, end);
				// Each channel's set is created even when no port falls into it, so every channel
				// appears with a count.
				Set set = (Set) CollectionUtils.putIfAbsent(channels,
						Integer.valueOf(channel), new HashSet());
				if (from <= to) {
					set.addAll(new ValueSet(from, to).getValues());
				}
				lower = upper;
			}
			return;
		}
		((Set) CollectionUtils.putIfAbsent(channels, Integer.valueOf(0),
				new HashSet())).addAll(new ValueSet(start, end).getValues());
	}

	/**
	 * Combines a tariff source, SynchChannels and route timing through AdjustedCountFunction, and
	 * passes all three to the publisher as its inputs.
	 */
	public static ValueSource2 createCompositeSource(Scope scope) {
		ValueSource2 tariffFilter = createTariffSource(scope);
		ValueSource2 delegate = SynchChannels.create(scope);
		ValueSource2 timing = RouteTimingOperation.create(scope);
		return new FunctionPublisher(
				new AdjustedCountFunction(timing, scope, tariffFilter,
						delegate), delegate, timing, tariffFilter);
	}

	/**
	 * Takes the first enabled object of the root scope and wraps it in a FilteredPublisher with a
	 * Boolean false argument; isEnabled unboxes this value.
	 */
	public static ValueSource2 createEnableSource(Scope scope) {
		ValueSource2 enableSource = scope.rootScope().queryFirst(
				MibDefinitions.enabled);
		enableSource = new FilteredPublisher(enableSource,
				CalendarFormatter.toBoolean(false));
		return enableSource;
	}

	/**
	 * Source of the override value: the overrideValue object, queried through queryLimit with 5000
	 * and scaled by DecimalScaler(1).
	 */
	public static ConvertedValue createTimer(Scope scope) {
		return new ConvertedValue(scope.queryLimit(
				MibDefinitions.overrideValue, 5000), new DecimalScaler(1));
	}

	public static Table createMonitor(Scope scope) {
		// Builds the monitor on the root scope and wraps it as a CombinedTable. A ChooserTable
		// then picks between that table and an empty ArrayTable with the same columns, according
		// to createLimitSource's flag.
		Scope root = scope.rootScope();
		OverrideTable d = createPortBus(root);
		Scope sourceScope = root.rootScope();

		// By position, the arguments fill rowTable, connectionsByNode, deviceLimits,
		// priorityFactor, baseLoad (the session table), state, tariffRate (SynchChannels),
		// usageCounts (RankSource), powerHistory (slotPower rows), enabledFlag, overrideFlag and
		// overrideValue.
		ConnectionMonitor n = new ConnectionMonitor(d, new LazyPublisher(
				new CircuitPortFunction(CircuitSource.create(sourceScope),
						PortSource.create(sourceScope))),
				ConnectionSizeSource.create(root),
				ActiveFilter2.create(root), ContextFactory
						.createSession(root), SlotProtectionManager
						.getInstance(root), SynchChannels.create(root),
				RankSource.create(root), root.queryIndexed(5000,
						new ObjectDef[] { MibDefinitions.slotPower }),
				createEnableSource(root), ObjectBinding.create(root),
				createTimer(root));
		CombinedTable combined = new CombinedTable(n);
		ArrayTable backup = new ArrayTable(n.getColumns3());
		SimpleTable2 backupPub = new SimpleTable2(backup);
		ValueSource2 count = createLimitSource(root);
		ChooserTable chooser = new ChooserTable(count, combined,
				backupPub);
		return (Table) root.executeWith(chooser, listener);
	}

	/**
	 * Table of portContext and fixedValue objects: fixedValue is scaled by DecimalScaler(1) into
	 * fixedColumn, and portContext goes into portColumn. createMonitor passes this table as
	 * rowTable, which filterRows writes into.
	 */
	public static OverrideTable createPortBus(Scope scope) {
		scope = scope.rootScope();
		OverrideTable table = new OverrideTable(scope.queryList(
				new ObjectDef[] { MibDefinitions.portContext,
						MibDefinitions.fixedValue }));
		table.bindColumn(ConnectionMonitor.fixedColumn,
				MibDefinitions.fixedValue, new DecimalScaler(1));
		table.bindColumn(ConnectionMonitor.portColumn,
				MibDefinitions.portContext, new DefaultConverter());
		return (OverrideTable) scope.executeWith(table,
				portListener);
	}

	@SuppressWarnings("unchecked")
	public List filterRows(List from) {
		int i = 0;
		if (isEnabled()) {
			return getRows2();
		}
		Map map = indexByKey(from);
		Iterator it = map.values().iterator();
		while (it.hasNext()) {
			RowMap r = (RowMap) it.next();
			// Incoming rows beyond the table's size are dropped, but they still advance i.
			if (i < this.rowTable.getRowCount()) {
				this.rowTable.setValue(i, ConnectionMonitor.portColumn, r
						.get(ConnectionMonitor.portColumn));
				this.rowTable.setValue(i, ConnectionMonitor.fixedColumn, r
						.get(ConnectionMonitor.fixedColumn));
			}
			i++;
		}
		// Leftover table rows get an invalid port, while their fixed value is left unchanged.
		while (i < this.rowTable.getRowCount()) {
			this.rowTable.setValue(i, ConnectionMonitor.portColumn,
					ContextId.invalid);
			i++;
		}
		return null;
	}

	/**
	 * A later row with the same port replaces an earlier one, and the order follows ContextId's
	 * natural ordering.
	 */
	private static TreeMap indexByKey(List rows) {
		TreeMap indexedRows = new TreeMap();
		for (Iterator r = rows.iterator(); r.hasNext();) {
			RowMap row = (RowMap) r.next();
			indexedRows.put(row.get(portColumn), row);
		}
		return indexedRows;
	}

	public Integer getCount() {
		return null;
	}

	/**
	 * TRUE while the capacity object, queried through queryLimit with 5000, is at least 2.
	 */
	public static ValueSource2 createLimitSource(Scope scope) {
		ValueSource2 capacitySource = scope.rootScope().queryLimit(
				MibDefinitions.capacity, 5000);
		return new FilteredPublisher(Comparisons.greaterOrEqualTo(
				capacitySource, two), CalendarFormatter.toBoolean(false));
	}

	/**
	 * A negative value means absent. If both are absent the result is -1; otherwise it is the
	 * smallest of base and the present values, so a = -1, b = 7, base = 5 gives 5.
	 */
	protected static long minPositive(long a, long b, long base) {
		if ((a < 0L) && (b < 0L)) {
			return -1L;
		}
		if (a < 0L) {
			return Math.min(base, b);
		}
		if (b < 0L) {
			return Math.min(base, a);
		}
		return Math.min(Math.min(base, a), b);
	}

	/**
	 * Highest element of the sorted set, or 0 for a null or empty set; the elements must be
	 * Integers.
	 */
	protected static int lastOrZero(SortedSet set) {
		if ((set == null) || (set.isEmpty())) {
			return 0;
		}
		return ((Integer) set.last()).intValue();
	}

	/**
	 * Works like buildLoadMap but only on ethernetAndTdm rows, spreading each port range over
	 * channels using the bounds reindexed by circuit. The result maps each circuit to a map from
	 * channel index to that channel's number of distinct ports.
	 */
	static Map buildChannelLoadMap(Table endpointTable, Map channelBounds) {
		Map loadMap = new HashMap();
		Map boundsByCircuit = CircuitFilter.reindex(channelBounds);
		for (int i = 0; i < endpointTable.getRowCount(); i++) {
			if (endpointTable.getValue(i, ContextFactory.context3) == InterfaceType.ethernetAndTdm) {
				int bandwidth = ((IntHolder) endpointTable.getValue(i,
						MibDefinitions.circuitSize)).intValue();
				PublisherTriple[] bindings;
				int j = (bindings = ContextFactory.contextBindings).length;
				for (int k = 0; k < j; k++) {
					PublisherTriple binding = bindings[k];
					int portCount = ((IntHolder) endpointTable.getValue(i,
							binding.primary)).intValue();
					CircuitFilter circuit = new CircuitFilter(
							(ContextId) endpointTable.getValue(i,
									binding.secondary),
							InterfaceType.ethernetAndTdm,
							(ChannelType2) endpointTable.getValue(i,
									binding.tertiary));
					addChannelRanges((Map) CollectionUtils.putIfAbsent(
							loadMap, circuit, new HashMap()), portCount,
							bandwidth, (IntList) boundsByCircuit.get(circuit));
				}
			}
		}
		HashMap result = new HashMap();
		for (Map.Entry entry : (Set<Map.Entry>) loadMap.entrySet()) {
			Map channelCounts = new HashMap();
			for (Map.Entry channel : (Set<Map.Entry>) ((Map) entry.getValue())
					.entrySet()) {
				channelCounts.put(channel.getKey(),
						Integer.valueOf(((Set) channel.getValue()).size()));
			}
			result.put(entry.getKey(), channelCounts);
		}
		return result;
	}

	/**
	 * Comparisons of a published number with a fixed one.
	 */
	static final class Comparisons {
		private Comparisons() {
		}

		/**
		 * TRUE while the source's number is at least the limit, FALSE while it is below.
		 */
		static ValueSource2 greaterOrEqualTo(ValueSource2 source, IntHolder limit) {
			return new FunctionPublisher(new AtLeast(source, limit), source);
		}
	}

	/**
	 * Ignores the sources array and compares the captured source instead; a value that is not an
	 * IntHolder fails with ClassCastException.
	 */
	private static final class AtLeast implements portal.publishers.Evaluator2 {
		private final ValueSource2 source;
		private final IntHolder limit;

		AtLeast(ValueSource2 source, IntHolder limit) {
			this.source = source;
			this.limit = limit;
		}

		public final Object evaluate(ValueSource2[] sources) {
			return CalendarFormatter.toBoolean(((IntHolder) source.getValue()).compareTo(limit) >= 0);
		}
	}
}
