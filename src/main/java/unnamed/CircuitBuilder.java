/*
 * Turns the raw circuit table into checked display rows and writes edited rows back. Each raw row
 * is one circuit with a size, and for each of its two ends a start port, a context and a channel
 * type. getRows2 first counts how often each port endpoint is claimed and gathers overlaps between
 * unidirectional and other circuits. For each row it then resolves both ends through the
 * descriptor provider, checks ports against capacity and conflicts, and collects messages. Rows
 * that pass but still carry port messages are split by addSegments into runs of free and busy
 * ports. filterRows goes the other way, rebuilding the circuit and name tables from rows and
 * pushing grown port counts to the unit port map provider.
 */
package unnamed;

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
import portal.publishers.CombinedTable;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedTable3;
import portal.publishers.RefreshAction4;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.MessageList;
import wmt.common.framework.ModuleType;
import wmt.common.framework.TypedName;
import wmt.common.framework.UnitType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class CircuitBuilder implements RowSource
{
	/**
	 * One key/range column pair per circuit end: first holds the resolved CircuitKey, second the
	 * ValueSet of ports; index i lines up with ContextFactory.contextBindings[i].
	 */
	public static final PublisherPair[] endpoints = SynchChannels.PAIRS;
	public static final Column circuitNameKey = SynchChannels.bNameKey;
	/**
	 * Holds the merged unit value that getRows2 stores and filterRows reads back as a
	 * BandwidthSize.
	 */
	private static Column unitKey = SynchChannels.falseDefault;

	/**
	 * Holds the row's MessageList; makeSegment puts an empty list on free segments.
	 */
	public static final Column statusKey = SynchChannels.validKey;
	/**
	 * Boolean that is true when the row's interface type is unidirectional; isUniFlag reads it
	 * back.
	 */
	public static final Column uniFlagKey = new NamedColumn("uni", true);
	/**
	 * IndexValue of the zero-based source row and the offset of a segment within that row's ports,
	 * so split rows can be traced to their source.
	 */
	public static final Column rawIndexKey = new NamedColumn("rawIndex",
	    false);
	/** Whether a circuit row is in use, as a UsageState; only used rows hold a circuit. */
	public static final Column USAGE = new NamedColumn("usage", false);

	/**
	 * Columns queried for the name table; each label's id is its circuit row index plus one.
	 */
	private static ObjectDef[] pathFields = new ObjectDef[] {
	    MibDefinitions.id,
	    MibDefinitions.circuitLabel };

	public static final Column directionKey;
	static
	{
		// Same column that getRows2 and findConflicts read as ContextFactory.context3; filterRows
		// writes tdm here for unidirectional rows.
		directionKey = ContextFactory.context3;
	}

	/**
	 * Raw circuit rows: read by getRows2 and the conflict scans, rewritten row by row by
	 * filterRows.
	 */
	private MutableTable circuitTable;
	private Table circuitNameTable;
	private final ValueSource2 linkProvider;
	private final ValueSource2 descriptorProvider;
	private final ValueSource2 allowProvider;
	private final ValueSource2 unitPortMapProvider;
	private final ValueSource2 capacityProvider;
	private final ValueSource2 auxProvider;

	private static final ScopeKey wrapperKey = new ScopeKey();

	/**
	 * Private; builders are made only by createCircuitTable, which wraps them in a table.
	 */
	private CircuitBuilder(MutableTable circuitTable,
	    Table circuitNameTable, ValueSource2 linkProvider,
	    ValueSource2 capacityProvider,
	    ValueSource2 descriptorProvider, ValueSource2 allowProvider,
	    ValueSource2 unitPortMapProvider, ValueSource2 auxProvider)
	{
		this.circuitTable = circuitTable;
		this.circuitNameTable = circuitNameTable;
		this.linkProvider = linkProvider;
		this.capacityProvider = capacityProvider;
		this.descriptorProvider = descriptorProvider;
		this.allowProvider = allowProvider;
		this.unitPortMapProvider = unitPortMapProvider;
		this.auxProvider = auxProvider;
	}

	/**
	 * Columns carried by every row that getRows2 produces.
	 */
	public Column[] getColumns3()
	{
		return new Column[] { endpoints[0].first, endpoints[1].first,
		    endpoints[0].second, uniFlagKey, endpoints[1].second,
		    circuitNameKey, unitKey, rawIndexKey, statusKey, };
	}

	/**
	 * Every table and provider this builder reads values from.
	 */
	public Observable[] getChildSources()
	{
		return new Observable[] { circuitTable, circuitNameTable,
		    linkProvider, descriptorProvider, unitPortMapProvider,
		    allowProvider, capacityProvider, auxProvider };
	}

	public List getRows2()
	{
		// Maps each ConnectionEndpoint to the number of circuit ends claiming it; assignPorts
		// treats any count other than one as a port conflict.
		Map countMap = new HashMap();
		for (int r = 0; r < circuitTable.getRowCount(); r++)
		{
			ValueTable row = new IndexedRow(circuitTable, r);
			int count = ((IntHolder)row.getValue(MibDefinitions.circuitSize))
			    .intValue();
			// Zero-size rows add nothing to the counts.
			if (count > 0)
			{
				int terminalCount = 2;
				CircuitKey key0 = resolvePort(
				    ContextFactory.contextBindings[0], row);
				CircuitKey key1 = resolvePort(
				    ContextFactory.contextBindings[1], row);
				// When both ends resolve to the same ETH_TDM key and start on the same port, the
				// ports are counted once so the circuit does not conflict with itself.
				if (key0.getCircuitType() == InterfaceType.ethernetAndTdm
				    && key0.getSubConnectable() == ChannelType2.ETH_TDM
				    && key0.equals(key1))
				{
					boolean checkEquality = ((IntHolder)row
					    .getValue(ContextFactory.contextBindings[0].primary))
					    .equals(row
					        .getValue(ContextFactory.contextBindings[1].primary));
					if (checkEquality) terminalCount = 1;
				}
				for (int i = 0; i < terminalCount; i++)
				{
					PublisherTriple binding = ContextFactory.contextBindings[i];
					CircuitKey key = resolvePort(binding, row);
					int minPort = ((IntHolder)row.getValue(binding.primary))
					    .intValue();
					// This pass uses the raw start port; the second pass clamps it to at least 1.
					ValueSet blocksUsed = new ValueSet(minPort, minPort + count
					    - 1);
					for (Iterator iterator = blocksUsed.getValues().iterator(); iterator
					    .hasNext();)
					{
						int portNumber = ((Integer)iterator.next())
						    .intValue();
						ConnectionEndpoint endpoint = new ConnectionEndpoint(
						    key, portNumber);
						Integer current = ValueHolder3.boxInt(0);
						// Reads the existing count, or zero for a new endpoint, then stores it
						// plus one.
						current = (Integer)CollectionUtils.putIfAbsent(
						    countMap, endpoint, current);
						countMap.put(endpoint, ValueHolder3.boxInt(
						    current.intValue() + 1));
					}
				}
			}
		}
		// Built once before the per-row pass, since all three scan every row.
		Collection knownTypes = collectPortTypes();
		Map cache = groupNamesById();
		Set conflicts = findConflicts();
		ArrayList result = new ArrayList();
		for (int r = 0; r < circuitTable.getRowCount(); r++)
		{
			ValueMap subResult = new ValueMap();
			ValueTable row = new IndexedRow(circuitTable, r);
			int count = ((IntHolder)row.getValue(MibDefinitions.circuitSize))
			    .intValue();
			MessageList msgs = new MessageList();
			List portMaps = new ArrayList();
			// One busy-port set per end, filled by assignPorts and consulted by addSegments.
			portMaps.add(new TreeSet());
			portMaps.add(new TreeSet());
			// A zero-size circuit is flagged as a problem from the start.
			boolean problem = count == 0;

			boolean activeCircuit = ContextFactory
			    .isUnidirectional((InterfaceType)row
			        .getValue(ContextFactory.context3));

			EdgeDirection defaultDirection = EdgeDirection.OUT;
			for (int i = 0; i < 2; i++)
			{
				// End 0 passes OUT and end 1 passes IN; select combines that with the
				// unidirectional flag.
				EdgeDirection direction = EdgeDirection.select(activeCircuit,
				    defaultDirection);
				PublisherTriple binding = ContextFactory.contextBindings[i];
				PublisherPair keySet = endpoints[i];
				CircuitKey key = resolvePort(binding, row);
				subResult.put(keySet.first, key);
				// Example: a start port of 0 and size 3 give the range 1..3.
				int minPort = Math.max(1,
				    ((IntHolder)row.getValue(binding.primary))
				        .intValue());
				ValueSet blocksUsed = new ValueSet(minPort, minPort + count
				    - 1);
				subResult.put(keySet.second, blocksUsed);
				assignPorts(key, blocksUsed, countMap, msgs,
				    (Set)portMaps.get(i), direction, conflicts);
				// Only reportDuplicates marks the row as a problem here; messages from assignPorts
				// alone leave it feasible.
				problem |= RangeCollector.reportDuplicates(key, msgs,
				    knownTypes);
				defaultDirection = EdgeDirection.IN;
			}
			CircuitKey key0 = (CircuitKey)subResult.get(
			    endpoints[0].first);
			CircuitKey key1 = (CircuitKey)subResult.get(
			    endpoints[1].first);
			boolean loopback = false;
			// The same key on both ends with different port ranges is reported as a loopback.
			if (key0.equals(key1))
			{
				ValueSet ports0 = (ValueSet)subResult
				    .get(endpoints[0].second);
				ValueSet ports1 = (ValueSet)subResult
				    .get(endpoints[1].second);
				if (!ports0.equals(ports1))
				{
					problem = true;
					loopback = true;
					msgs.add(new TypedName(
					    ModuleType.PRIMARY,
					    "Loopback"
					        + key0.getContextId().getName() + " "
					        + ports0.getDisplayString() + " to"
					        + ports1.getDisplayString()));
				}
			}
			// the size is only checked when no loopback was reported
			if (!loopback
			    && ((ValueSet)subResult.get(endpoints[0].second)).getSize() < 1)
			{
				// A zero circuit size gives a range such as 4..3, which reaches this check.
				problem = true;

				ValueSet ports0 = (ValueSet)subResult
				    .get(endpoints[0].second);
				ValueSet ports1 = (ValueSet)subResult
				    .get(endpoints[1].second);
				msgs.add(new TypedName(ModuleType.PRIMARY, "Size too small"
				    + key0.getContextId().getName() + " Ports"
				    + ports0.getDisplayString() + " to" + key1.getContextId()
				        .getName()
				    + " Ports" + ports1.getDisplayString()));
			}
			// Snapshot of the problem flag before the terminal check below.
			boolean bad = problem;

			CircuitKey key00 = (CircuitKey)subResult
			    .get(endpoints[0].first);
			CircuitKey key01 = (CircuitKey)subResult
			    .get(endpoints[1].first);
			// A circuit touching a terminal or IDU context needs at least one end whose mode
			// allows terminals.
			if (key00.getContextId().isIduOrTerminal()
			    || key01.getContextId().isIduOrTerminal())
			{
				if (!key00.getMode().allowsTerminal()
				    && !key01.getMode().allowsTerminal())
				{
					msgs.add(new TypedName(
					    ModuleType.PRIMARY,
					    "Terminal Aux Circuit"
					        + key00.getContextId().getName() + " "
					        + " to" + key01.getContextId().getName()));
					problem = true;
				}
			}

			// True when any check above flagged the row; such rows are never split.
			boolean unfeasible = problem || bad;
			subResult.put(statusKey, msgs);
			// Labels are padded or trimmed to exactly count entries.
			subResult.put(circuitNameKey, buildCircuitNames(row, r,
			    count, cache));
			subResult.put(uniFlagKey, CalendarFormatter
			    .toBoolean(activeCircuit));
			subResult.put(unitKey, RangeCollector.mergeVisibility(
			    (CircuitKey)subResult.get(endpoints[0].first),
			    (CircuitKey)subResult.get(endpoints[1].first),
			    (Mode)linkProvider.getValue()));
			// The row's index is the first part of its dotted index less one, so index 3 gives row
			// 2.
			addSegments(((DottedValue)circuitTable.getValue(r,
			    PublishedTable3.index)).getIntPart(0) - 1, result,
			    subResult, unfeasible, portMaps);
		}
		return result;
	}

	private void addSegments(int index, ArrayList result,
	    ValueMap subResult, boolean unfeasible, List portMaps)
	{
		// Whole-row output carries offset 0.
		subResult.put(rawIndexKey, new IndexValue(index, 0));
		// Unfeasible rows and rows with no messages are emitted whole; only feasible rows with
		// port messages are split.
		if (unfeasible
		    || ((MessageList)subResult.get(statusKey))
		        .isEmpty())
		{
			result.add(new RowMap(subResult));
		}
		else
		{
			// split the row into runs of free and busy ports
			ValueSet blocksUsed = (ValueSet)subResult.get(endpoints[0].second);
			// Ranges on both ends have the same length, so offsets into end 0 also index end 1.
			int size = blocksUsed.getSize();
			boolean open = true;
			int segment0 = 0;
			int i = 0;
			// A port offset is busy when either end marks it. Example: range 5..9 with end 0 busy
			// on {7,8} gives segments at offsets 0..1 free, 2..3 busy and 4..4 free.
			while (i < size)
			{
				boolean valid = true;
				for (int c = 0; c < 2; c++)
				{
					ValueSet otherValues = (ValueSet)subResult
					    .get(endpoints[c].second);
					Set busyPorts = (Set)portMaps.get(c);
					Integer num = ValueHolder3
					    .boxInt(otherValues.getMin() + i);
					if (busyPorts.contains(num))
					{
						valid = false;
						break;
					}
				}
				// At each change between free and busy the finished run is emitted, unless it is
				// empty at offset 0.
				if (open != valid)
				{
					if (i > segment0)
					    result.add(makeSegment(index, subResult,
					        segment0, i - 1, open));
					segment0 = i;
				}
				open = valid;
				i++;
			}
			// Emits the last run, which the loop never closes.
			if (size > segment0)
			{
				result.add(makeSegment(index, subResult, segment0,
				    size - 1, open));
			}
		}
	}

	/**
	 * Copies the row and narrows both ends to offsets start..end from each end's minimum. For
	 * example, start 2 and end 3 on ranges 5..9 and 20..24 give 7..8 and 22..23.
	 */
	private static RowMap makeSegment(int index, ValueMap subResult,
	    int start, int end, boolean open)
	{
		ValueMap segment = new ValueMap(subResult);
		for (int s = 0; s < 2; s++)
		{
			ValueSet blocksUsed = (ValueSet)segment
			    .get(endpoints[s].second);
			blocksUsed = new ValueSet(blocksUsed.getMin() + start,
			    blocksUsed.getMin() + end);
			segment.put(endpoints[s].second, blocksUsed);
		}
		CircuitNames names = (CircuitNames)segment.get(circuitNameKey);
		names = names.extract(start, end);
		segment.put(circuitNameKey, names);
		segment.put(rawIndexKey, new IndexValue(index, start));
		// Free segments get an empty message list; busy ones keep every message of the whole row.
		if (open) segment.put(statusKey, new MessageList());
		return new RowMap(segment);
	}

	/**
	 * Groups name-table labels by id, in table order, for buildCircuitNames to fetch by row index
	 * plus one.
	 */
	private Map groupNamesById()
	{
		HashMap cache = new HashMap();
		for (int i = 0; i < circuitNameTable.getRowCount(); i++)
		{
			Integer id = ((IntHolder)circuitNameTable.getValue(i,
			    MibDefinitions.id)).intValue();
			id = ValueHolder3.boxInt(id.intValue());
			List pre = (List)CollectionUtils.putIfAbsent(cache, id,
			    new ArrayList());
			pre.add(circuitNameTable.getValue(i,
			    MibDefinitions.circuitLabel));
		}
		return cache;
	}

	/**
	 * Fits the labels for circuit row index (looked up as index + 1) to exactly count entries and
	 * pairs them with the circuit name.
	 */
	private static CircuitNames buildCircuitNames(ValueTable row,
	    int index, int count, Map cache)
	{
		String name = (String)row.getValue(MibDefinitions.circuitName);
		List circuitNames = (List)cache.get(ValueHolder3
		    .boxInt(index + 1));
		if (circuitNames == null)
		{
			circuitNames = new ArrayList();
		}
		// Example: count 3 with labels [a] becomes [a, "", ""]; five labels are trimmed to the
		// first three.
		for (int i = circuitNames.size(); i < count; i++)
		{
			circuitNames.add("");
		}
		for (int i = circuitNames.size(); i > Math.max(0, count); i--)
		{
			circuitNames.remove(i - 1);
		}
		return new CircuitNames(name, circuitNames);
	}

	/**
	 * Checks one end's port range and adds ports to portMap when they should be shown as busy,
	 * with a message for each reason. It returns early when the key cannot be connected or rejects
	 * directed use.
	 */
	private void assignPorts(CircuitKey key, ValueSet blocksUsed, Map conflictMap,
	    MessageList msgs, Set portMap, EdgeDirection direction, Set conflicts)
	{
		for (Iterator iter = blocksUsed.getValues()
		    .iterator(); iter.hasNext();)
		{
			int i = ((Integer)iter.next()).intValue();
			Integer conflictCount = (Integer)conflictMap.get(new ConnectionEndpoint(key, i));
			// Null means the first pass did not record this endpoint; any count other than one is
			// reported only when direction is NONE.
			if (conflictCount == null || conflictCount.intValue() != 1)
			{
				if (EdgeDirection.NONE.equals(direction))
				{
					portMap.add(ValueHolder3.boxInt(i));
					msgs.add(new TypedName(
					    ModuleType.PRIMARY,
					    Messages.portConflict.format(new String[] {
					        key.getContextId().getName(),
					        Integer.toString(i) })));
				}
			}
			// Ports found by findConflicts are marked busy for any direction.
			if (conflicts.contains(new ConnectionEndpoint(key, i)))
			{
				msgs.add(
				    new TypedName(
				        ModuleType.PRIMARY,
				        Messages.portInUse.format(
				            new String[] {
				                Integer.toString(i),
				                key.getContextId().getName() })));
				portMap.add(ValueHolder3.boxInt(i));
			}
		}
		ConnectionSize descriptor = (ConnectionSize)((Map)unitPortMapProvider
		    .getValue()).get(key);
		// With no descriptor, or an unconnectable mode, every port of the range is busy.
		if (key.getMode() == UnitType.UNCONNECTABLE || descriptor == null)
		{
			portMap.addAll(blocksUsed.getValues());
			msgs.add(
			    new TypedName(
			        ModuleType.PRIMARY,
			        LocalizedText.unknownConnectableFormat.format(
			            new String[] { key.getContextId().getName() })));
			return;
		}
		if (direction.isDirected() && key.getSubConnectable().rejectsDirected())
		{
			portMap.addAll(blocksUsed.getValues());
			msgs.add(
			    new TypedName(
			        ModuleType.PRIMARY,
			        Messages.directedNotSupported.format(
			            new String[] { key.getContextId().getName() })));
			return;
		}
		else
		{
			// Capacity starts at the descriptor's port count; for ethernetAndTdm without high
			// capacity it is further capped by capacityProvider.
			int cap = descriptor.getPortCount();
			if (key.getCircuitType() == InterfaceType.ethernetAndTdm)
			{
				if (!descriptor.isHighCapacity())
				{
					cap = Math.min(cap, ((IntHolder)capacityProvider
					    .getValue()).intValue());
				}
			}
			if (key.getSubConnectable().requiresDirected()
			    && !direction.isDirected())
			{
				// A channel that requires directed use offers no ports to undirected circuits.
				cap = 0;
			}
			// Example: range 5..12 with cap 8 blocks 9..12, four ports; with cap 0 the block
			// starts at the range minimum, so all ports are blocked.
			if ((blocksUsed.getMax() > cap)
			    && EdgeDirection.NONE.equals(direction))
			{
				portMap.addAll(blocksUsed.newStart(Math.max(cap + 1,
				    blocksUsed.getMin())).getValues());
				ValueSet blocked = new ValueSet(Math.max(cap + 1,
				    blocksUsed.getMin()), blocksUsed.getMax());
				msgs.add(
				    new TypedName(
				        ModuleType.PRIMARY,
				        Messages.portsOutOfRange.format(
				            new String[] {
				                key.getContextId().getName(),
				                CountFormatter
				                    .format(
				                        blocked.getSize(), ""),
				                blocked.getDisplayString() })));
			}
			return;
		}
	}

	/**
	 * Normalised interface types of all rows, passed to reportDuplicates.
	 */
	private Collection collectPortTypes()
	{
		Collection types = new HashSet();
		for (int i = 0; i < circuitTable.getRowCount(); i++)
		{
			types.add(normalizeType((InterfaceType)circuitTable
			    .getValue(i, directionKey)));
		}
		return types;
	}

	/**
	 * Resolves one end from the row's normalised type and the binding's context (secondary) and
	 * channel type (tertiary) columns; the binding's primary column holds the start port.
	 */
	private CircuitKey resolvePort(PublisherTriple binding, ValueTable row)
	{
		InterfaceType type = CircuitBuilder
		    .normalizeType((InterfaceType)row.getValue(directionKey));
		ContextId context = (ContextId)row.getValue(binding.secondary);
		ChannelType2 channelType = (ChannelType2)row
		    .getValue(binding.tertiary);
		return ((Publisher)descriptorProvider.getValue()).resolve(context, type,
		    channelType);
	}

	/**
	 * Writes the given rows back into circuitTable and the name table in list order. First it
	 * grows port counts for keys with dynamic ports and passes them to
	 * unitPortMapProvider.matches. Always returns null.
	 */
	public List filterRows(List rows)
	{
		Map<CircuitKey,ConnectionSize> remaining = new HashMap<CircuitKey,ConnectionSize>();
		Map<CircuitKey,Integer> size = new HashMap<CircuitKey,Integer>();
		for (Iterator it = rows.iterator(); it.hasNext();)
		{
			RowMap map = (RowMap)it.next();
			for (PublisherPair keySet : endpoints)
			{
				ValueSet blocksUsed = (ValueSet)map.get(keySet.second);
				BandwidthSize unit = (BandwidthSize)map
				    .get(unitKey);
				CircuitKey key2 = (CircuitKey)map
				    .get(keySet.first);
				// Port counts of dynamic keys grow to the highest port any row uses. Example: rows
				// using 1..4 and 3..10 on one key give 10 ports.
				if (isSpecialPort(key2))
				{
					ConnectionSize pm = (ConnectionSize)CollectionUtils.putIfAbsent(
					    remaining, key2, new ConnectionSize(unit.getUnit(), 0L,
					        unit.getConverter(), unit.getSupported()));
					pm = pm.createPorts(
					    Math.max(blocksUsed.getMax(), pm.getPortCount()));
					remaining.put(key2, pm);
					size.put(key2, ValueHolder3.boxInt(pm
					    .getPortCount()));
				}
			}
		}
		// Keys no row used keep their provider entry, except that dynamic keys are reset to zero
		// ports.
		for (Map.Entry<CircuitKey,ConnectionSize> entry : ((Map<CircuitKey,ConnectionSize>)unitPortMapProvider
		    .getValue()).entrySet())
		{
			if (!remaining.containsKey(entry.getKey()))
			{
				if (isSpecialPort(entry.getKey()))
				{
					remaining.put(entry.getKey(), entry.getValue()
					    .createPorts(0));
				}
				else
				{
					remaining.put(entry.getKey(), entry.getValue());
				}
			}
		}
		unitPortMapProvider.matches(remaining);
		Map names = new HashMap();
		int index = 0;
		for (Iterator iterator = rows.iterator(); iterator.hasNext();)
		{
			RowMap map = (RowMap)iterator.next();
			// Rows are overwritten in place, and a row is appended when the list is longer than
			// the table.
			if (index >= circuitTable.getRowCount())
			    circuitTable.appendRow();
			CircuitNames bundle = (CircuitNames)map
			    .get(circuitNameKey);
			circuitTable.setValue(index, MibDefinitions.circuitName, bundle.getName());
			names.put(ValueHolder3.boxInt(index + 1), bundle
			    .getCircuitNames());
			CircuitKey key0 = (CircuitKey)map.get(endpoints[0].first);
			ValueSet blocksUsed = (ValueSet)map.get(endpoints[0].second);
			boolean activeCircuit = ((Boolean)map.get(uniFlagKey))
			    .booleanValue();
			// Unidirectional rows are stored as tdm, which normalizeType maps back to
			// ethernetAndTdm when they are read.
			if (activeCircuit)
			{
				circuitTable.setValue(index, directionKey, InterfaceType.tdm);
			}
			else
			{
				circuitTable.setValue(index, directionKey, key0.getCircuitType());
			}
			circuitTable.setValue(index, MibDefinitions.circuitSize,
			    new IntHolder(blocksUsed.getSize()));
			for (int i = 0; i < endpoints.length; i++)
			{
				CircuitKey key = (CircuitKey)map.get(endpoints[i].first);
				circuitTable.setValue(index,
				    ContextFactory.contextBindings[i].secondary, key.getContextId());
				circuitTable.setValue(index,
				    ContextFactory.contextBindings[i].tertiary
				    , key.getSubConnectable());
				circuitTable.setValue(index,
				    ContextFactory.contextBindings[i].primary
				    , new IntHolder(((ValueSet)map.get(endpoints[i].second)).getMin()));
			}
			index++;
		}

		// Drops leftover table rows, from the end backwards so indexes stay valid.
		for (int i = circuitTable.getRowCount() - 1; i >= index; i--)
		{
			circuitTable.removeRow(i);
		}
		writeNames(names);
		return null;
	}

	/**
	 * Writes labels into consecutive name-table rows, tagged with their circuit id. It never adds
	 * rows, so once the table is full any later labels are skipped.
	 */
	private void writeNames(Map names)
	{
		int index = 0;
		for (Iterator it2 = names.keySet().iterator(); it2.hasNext();)
		{
			int i = ((Integer)it2.next()).intValue();
			List nameList = (List)names.get(ValueHolder3.boxInt(i));
			for (Iterator iterator = nameList.iterator(); iterator.hasNext();)
			{
				String name = (String)iterator.next();
				if (index >= circuitNameTable.getRowCount())
				    continue;
				circuitNameTable.setValue(index, MibDefinitions.id,
				    new IntHolder(i));
				circuitNameTable.setValue(index, MibDefinitions.circuitLabel, name);

				index++;
			}
		}
		// Unused rows get id 0, which no circuit looks up because lookups use row index plus one.
		while (index < circuitNameTable.getRowCount())
		{
			circuitNameTable.setValue(index, MibDefinitions.id, new IntHolder(0.0));
			index++;
		}
	}

	/**
	 * True only for channels with dynamic ports, when the resolved mode is DYNAMIC or VIRTUAL, or
	 * else when allowProvider's flag is set.
	 */
	private boolean isSpecialPort(CircuitKey key)
	{
		if (key.getSubConnectable().hasDynamicPorts())
		{
			CircuitKey descriptor = ((Publisher)descriptorProvider
			    .getValue()).resolve(
			        key.getContextId(), key.getCircuitType(), key.getSubConnectable());
			if (descriptor.getMode() == UnitType.DYNAMIC
			    || descriptor.getMode() == UnitType.VIRTUAL)
			{
				return true;
			}
			return ((Boolean)allowProvider.getValue())
			    .booleanValue();
		}
		return false;
	}

	public Integer getCount()
	{
		return ValueHolder3.boxInt(circuitTable.rowCount());
	}

	/**
	 * Builds a builder over a terminal-framework session of the scope and returns it wrapped in a
	 * mutable table. Every call shares the one static wrapperKey.
	 */
	public static MutableTable createCircuitTable(Scope scope)
	{
		scope = scope.withFramework(ContextId.terminal);
		MutableTable circuitTable = ContextFactory
		    .createSession(scope);

		Table circuitNameTable = scope.queryList(pathFields);
		ValueSource2 descriptorProvider = Publisher
		    .create(scope);
		ValueSource2 allowProvider = SynchChannels
		    .createAllowProvider(scope);
		ValueSource2 unitPortMapProvider = SynchChannels
		    .createUnitPortMapProvider(scope);

		RowSource link = new CircuitBuilder(circuitTable,
		    circuitNameTable, SynchChannels.createLinkProvider(scope),
		    SynchChannels.createCapacityProvider(scope),
		    descriptorProvider, allowProvider, unitPortMapProvider, ContextFactory
		        .createAuxProvider(scope, null));
		CombinedTable wrapped = new CombinedTable(link);
		return (MutableTable)scope.executeWith(wrapped,
		    wrapperKey);
	}

	static public ValueSource2 createPortProvider(
	    InterfaceType theInterfaceType, Scope scope)
	{
		MutableTable circuitTable = ContextFactory
		    .createSession(scope);
		ContextIdBuilder contextIdBuilder = new ContextIdBuilder(
		    circuitTable, theInterfaceType);
		return new FunctionPublisher(contextIdBuilder,
		    circuitTable);
	}

	/**
	 * Maps tdm to ethernetAndTdm and leaves every other type unchanged.
	 */
	protected static InterfaceType normalizeType(
	    InterfaceType theInterfaceType)
	{
		if (theInterfaceType == InterfaceType.tdm)
		    theInterfaceType = InterfaceType.ethernetAndTdm;
		return theInterfaceType;
	}

	public static ValueSource2 createUnitProvider(Scope scope)
	{
		MutableTable circuitTable = ContextFactory
		    .createSession(scope);
		ExtractUnitFunction tableFunction = new ExtractUnitFunction(scope, circuitTable);
		return new OperationScalar(tableFunction);
	}

	/**
	 * The unfeasable argument is stored under uniFlagKey, and rawIndexKey is left unset.
	 */
	public static RowMap createSegment(CircuitKey key0, ValueSet blocksUsed0,
	    CircuitKey key1, ValueSet blocksUsed1, CircuitNames names,
	    BandwidthSize unit, MessageList msgs, boolean unfeasable)
	{
		ValueMap map = new ValueMap();
		map.put(endpoints[0].first, key0);
		map.put(endpoints[1].first, key1);
		map.put(endpoints[0].second, blocksUsed0);
		map.put(endpoints[1].second, blocksUsed1);
		map.put(uniFlagKey, CalendarFormatter.toBoolean(unfeasable));
		map.put(circuitNameKey, names);
		map.put(unitKey, unit);
		map.put(statusKey, msgs);
		return new RowMap(map);
	}

	public static boolean isUniFlag(ValueTable row0)
	{
		return ((Boolean)row0.getValue(uniFlagKey)).booleanValue();
	}

	/**
	 * Returns endpoints that unidirectional circuits contend for, starting from findOverlaps. A
	 * destination port (end 1) claimed twice is added. So is a source port (end 0) sent twice to
	 * the same destination context.
	 */
	private Set findConflicts()
	{
		Map sourceMap = new HashMap();
		HashSet set = findOverlaps();
		Map honored = new HashMap();
		for (Iterator iterator = PublisherGroup.iteratorOf(RefreshAction4
		    .create(circuitTable)); iterator.hasNext();)
		{
			ValueTable row = (ValueTable)iterator.next();
			if (!ContextFactory
			    .isUnidirectional((InterfaceType)row
			        .getValue(ContextFactory.context3))) continue;
			int srcPort0 = ((IntHolder)row
			    .getValue(ContextFactory.contextBindings[0].primary))
			    .intValue();
			int srcPort1 = ((IntHolder)row
			    .getValue(ContextFactory.contextBindings[1].primary))
			    .intValue();
			int size = ((IntHolder)row
			    .getValue(MibDefinitions.circuitSize))
			    .intValue();
			// Example: two unidirectional rows both targeting port 5 of one key make the second
			// count reach 2, so that endpoint is added.
			for (int i = 0; i < size; i++)
			{
				int srcIndex0 = i + srcPort0;
				int srcIndex1 = i + srcPort1;
				CircuitKey srcKey1 = resolvePort(
				    ContextFactory.contextBindings[1], row);
				ConnectionEndpoint dst = new ConnectionEndpoint(
				    srcKey1, srcIndex1);
				Integer count = ValueHolder3.boxInt(0);
				count = (Integer)CollectionUtils.putIfAbsent(honored, dst,
				    count);
				count = ValueHolder3.boxInt(count
				    .intValue() + 1);
				honored.put(dst, count);
				if (count.intValue() > 1)
				{
					set.add(dst);
				}
				CircuitKey key = resolvePort(
				    ContextFactory.contextBindings[0], row);
				ConnectionEndpoint src = new ConnectionEndpoint(key,
				    srcIndex0);
				Pair pair = Pair.create(src, srcKey1
				.getContextId());
				count = ValueHolder3.boxInt(0);
				count = (Integer)CollectionUtils.putIfAbsent(sourceMap, pair,
				    count);
				count = ValueHolder3.boxInt(count
				    .intValue() + 1);
				sourceMap.put(pair, count);
				if (count.intValue() > 1)
				{
					set.add(src);
				}
			}
		}
		return set;
	}

	/**
	 * Returns endpoints used by a unidirectional circuit that a non-unidirectional circuit also
	 * uses. The first loop records every port of both ends of non-unidirectional rows; the second
	 * checks unidirectional rows against that record.
	 */
	private HashSet findOverlaps()
	{
		HashSet result = new HashSet();
		Set _dst = new HashSet();
		for (Iterator iterator = PublisherGroup.iteratorOf(RefreshAction4
		    .create(circuitTable)); iterator.hasNext();)
		{
			ValueTable row = (ValueTable)iterator.next();
			if (ContextFactory
			    .isUnidirectional((InterfaceType)row
			        .getValue(ContextFactory.context3))) continue;
			PublisherTriple[] thePublisherTriples = ContextFactory.contextBindings;
			for (int k = 0, indexed = thePublisherTriples.length; k < indexed; k++)
			{
				PublisherTriple binding = thePublisherTriples[k];
				int srcPort0 = ((IntHolder)row
				    .getValue(binding.primary))
				    .intValue();
				int size = ((IntHolder)row
				    .getValue(MibDefinitions.circuitSize))
				    .intValue();
				for (int i = 0; i < size; i++)
				{
					int srcIndex0 = i + srcPort0;
					CircuitKey key = resolvePort(binding, row);
					ConnectionEndpoint src = new ConnectionEndpoint(
					    key, srcIndex0);
					_dst.add(src);
				}
			}
		}
		for (Iterator iterator = PublisherGroup.iteratorOf(RefreshAction4
		    .create(circuitTable)); iterator.hasNext();)
		{
			ValueTable row = (ValueTable)iterator.next();
			if (!ContextFactory
			    .isUnidirectional((InterfaceType)row
			        .getValue(ContextFactory.context3))) continue;
			PublisherTriple[] thePublisherTriples = ContextFactory.contextBindings;
			for (int k = 0, indexed = thePublisherTriples.length; k < indexed; k++)
			{
				PublisherTriple binding = thePublisherTriples[k];
				int srcPort0 = ((IntHolder)row
				    .getValue(binding.primary))
				    .intValue();
				int size = ((IntHolder)row
				    .getValue(MibDefinitions.circuitSize))
				    .intValue();
				for (int i = 0; i < size; i++)
				{
					int srcIndex0 = i + srcPort0;
					CircuitKey key = resolvePort(binding, row);
					ConnectionEndpoint src = new ConnectionEndpoint(
					    key, srcIndex0);
					if (_dst.contains(src))
					{
						result.add(src);
					}
				}
			}
		}
		return result;
	}

	static public ValueSource2 createAuxProvider(Scope scope)
	{
		SlotProtectionManager builder = SlotProtectionManager.getInstance(scope);
		ValueSource2 ethernetPorts = createPortProvider(
		    InterfaceType.ethernetAndTdm, scope);
		return new FunctionPublisher(new LastValueFunction(scope, builder, ethernetPorts),
		        builder, ethernetPorts);
	}

	static public ValueSource2 createDescriptorProvider(Scope scope, ContextId context,
	    ChannelType2 channelType)
	{
		// Each call builds its own circuit table through createCircuitTable.
		MutableTable circuitTable = createCircuitTable(scope);
		Evaluator2 tableFunction = new MatchFunction(circuitTable, context, channelType);
		return new FunctionPublisher(tableFunction, circuitTable);
	}

	static public ValueSource2 createTypeProvider(Scope scope)
	{
		// Uses the scope's framework context, whereas createCircuitTable switches its own scope to
		// the terminal framework.
		MutableTable circuitTable = createCircuitTable(scope);
		ContextId context = scope.getFramework();

		ContainsFunction  tableFunction = new ContainsFunction(circuitTable, context);

		return
	        new FunctionPublisher(tableFunction, circuitTable);
	}

	/**
	 * The number of ports that circuits take on the Ethernet channel of the scope's unit, summed
	 * over the circuit ends on it.
	 */
	static public ValueSource2 createSource(Scope scope)
	{
		MutableTable circuitTable = createCircuitTable(scope);
		return new FunctionPublisher(new UsedPortsFunction(circuitTable, scope.getFramework()),
		    circuitTable);
	}

	/**
	 * Counts the ports of the circuit ends on one context's unmapped Ethernet/TDM channel.
	 */
	static final class UsedPortsFunction implements Evaluator2
	{
		private final Table circuits;
		private final ContextId context;

		UsedPortsFunction(Table circuits, ContextId context)
		{
			this.circuits = circuits;
			this.context = context;
		}

		public final Object evaluate(ValueSource2[] sources)
		{
			// The sources argument is not read; the count comes straight from the circuit table's
			// cells.
			int used = 0;
			for (int row = 0; row < circuits.getRowCount(); row++)
			{
				for (int end = 0; end < endpoints.length; end++)
				{
					Object key = circuits.getValue(row, endpoints[end].first);
					Object ports = circuits.getValue(row, endpoints[end].second);
					// Cells that are not a CircuitKey and a ValueSet add nothing to the count.
					if (!(key instanceof CircuitKey) || !(ports instanceof ValueSet)) continue;
					CircuitKey circuitKey = (CircuitKey)key;
					if (context.equals(circuitKey.getContextId())
					    && circuitKey.getCircuitType() == InterfaceType.ethernetAndTdm
					    && circuitKey.getSubConnectable() == ChannelType2.UNMAPPED)
					{
						used += ((ValueSet)ports).getSize();
					}
				}
			}
			return ValueHolder3.boxInt(used);
		}
	}
}
