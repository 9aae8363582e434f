/*
 * Builds one table row per slot definition from the circuit rows of a mutable port table. Each row
 * gets a label, described port ranges, the number of TDM ports still free, and a bandwidth licence
 * status with its problem list. getRows2 reads the circuit rows and groups them by the slot name
 * of their SLOT3 key. filterRows writes back to the same table: for each count row it creates or
 * updates one circuit row per channel and deletes duplicates. The static factories build the value
 * sources for the table and for the related sink and link values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OperationScalar;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.MessageList;
import wmt.common.framework.Problem;
import wmt.common.framework.ProblemList;
import wmt.common.framework.Severity;
import wmt.common.gui.views.LicenseStatus;

public final class PortPublisher implements RowSource {


	/**
	 * Row keys: ANY_FLAG_KEY holds a PortCountRange, NAME_KEY the row label, PORT_KEY and
	 * DIRECTION_KEY the described SLOT3 and SLOT1 ranges, and STATUS_KEY the licence status.
	 */
	public static final Column ANY_FLAG_KEY = new NamedColumn(true);
	public static final Column NAME_KEY = new NamedColumn(false);
	public static final Column PORT_KEY = new NamedColumn(false);
	public static final Column DIRECTION_KEY = new NamedColumn(false);
	public static final Column STATUS_KEY = new NamedColumn(false);

	/**
	 * Holds each row's ProblemList, filled by getStatus.
	 */
	private static Column GROUP_KEY = new NamedColumn(false);
	private final MutableTable portSource;
	private final ValueSource2 firstSource;
	private final ValueSource2 portCountSource;
	private final ValueSource2 secondSource;
	private final ValueSource2 linkSource;
	private final ValueSource2 offsetSource;

	/**
	 * Key of the boolean state value read by createFlagSource.
	 */
	private static final FlagKey sentinel = new FlagKey();

	public static final ContextId SLOT3 = ContextId.slot3;
	public static final ContextId SLOT2 = ContextId.slot2;
	public static final ContextId SLOT1 = ContextId.slot1;

	/** The table's columns under the names of the views that show them. */
	public static final Column PORT_COLUMN = NAME_KEY;
	public static final Column STATE_COLUMN = STATUS_KEY;
	public static final Column RADIO_PORT_COLUMN = PORT_KEY;
	public static final Column EXTRA_COLUMN = DIRECTION_KEY;

	/** The three slot contexts of a circuit: SLOT1 the TDM end, SLOT3 the channelled ethernet end. */
	public static final ContextId SLOT_A = SLOT1;
	public static final ContextId SLOT_B = SLOT2;
	public static final ContextId SLOT_C = SLOT3;

	/** The channelled end of a circuit. */
	public static final ContextId channelPort = SLOT3;
	/** The unchannelled radio end of a circuit. */
	public static final ContextId startPort = SLOT2;
	/** The TDM end that every circuit has. */
	public static final ContextId endPort = SLOT1;
	/**
	 * The names from here on are further aliases of the same three slot contexts.
	 */
	public static final ContextId binding = SLOT1;
	public static final ContextId left = SLOT3;
	public static final ContextId right = SLOT2;
	public static final ContextId defaultPort = SLOT3;
	public static final ContextId defaultPublisher = SLOT3;
	/** The context whose ranges use up the radio's capacity. */
	public static final ContextId CONTEXT_KEY = SLOT2;
	public static final ContextId MOD_ACTIVE_KEY = SLOT2;
	public static final ContextId LINKS_KEY = SLOT2;
	public static final ContextId MOD_STATE_KEY = SLOT3;
	/** The ethernet port context, its status and port tables. */
	public static final ContextId STATUS = SLOT3;
	public static final ContextId tableKey = SLOT3;
	public static final ContextId portTable = SLOT3;

	public static final PortKind TDM = PortKind.tdm;
	public static final PortKind ETHERNET = PortKind.ethernet;
	
	private PortPublisher(
			MutableTable portSource, 
			ValueSource2 firstSource, 
			ValueSource2 portCountSource, 
			ValueSource2 secondSource, 
			ValueSource2 linkSource, 
			ValueSource2 offsetSource)
	{
		super();
		this.portSource = portSource;
		this.firstSource = firstSource;
		this.portCountSource = portCountSource;
		this.secondSource = secondSource;
		this.linkSource = linkSource;
		this.offsetSource = offsetSource;
	}	
	
	/**
	 * Wires the sources in constructor order: the circuit table, the SLOT3 slot list as
	 * firstSource, the SLOT1 slot list as portCountSource, the pricer as secondSource, the mode as
	 * linkSource and the data publisher as offsetSource.
	 */
	public static Table create(Scope scope) {
		MutableTable port = SynchChannels.createTable(scope);
		ValueSource2 link = SynchChannels.createModeSource(scope);
		ValueSource2 fromPort = Mapping.of(scope.forContext(SLOT3)).getSlots();
		ValueSource2 fromDir = Mapping.of(scope.forContext(SLOT1)).getSlots();
		return new CombinedTable(new PortPublisher(port, fromPort, fromDir, Publisher.createPricer(scope), link, BufferPool.createDataPublisher(scope)));
	}	


	public final Column[] getColumns3()
	{
		return new Column[]{ANY_FLAG_KEY, NAME_KEY, PORT_KEY, DIRECTION_KEY, STATUS_KEY, GROUP_KEY};
	}

	/**
	 * Lists all six held sources as the table's children.
	 */
	public final Observable[] getChildSources()
	{
		return new Observable[]{portSource, firstSource, portCountSource, linkSource, secondSource, offsetSource};
	}

	public final List getRows2()
	{
		// groups maps a slot name to a pair of lists: the SLOT3 value sets and the SLOT1 value
		// sets of that slot's circuits.
		List rows = new ArrayList();
		Map groups = new HashMap();
		int unpairedTotal = 0;
		for(int i = 0; i < portSource.getRowCount(); i++)
		{
			PublisherPair pair1 = CircuitRowPublisher.findPair(portSource, i, SLOT3);
			PublisherPair pair2 = CircuitRowPublisher.findPair(portSource, i, SLOT1);
			PublisherPair pair3 = CircuitRowPublisher.findPair(portSource, i, SLOT2);
			// Rows without a SLOT1 pair are skipped. Rows with SLOT1 and SLOT2 but no SLOT3 only
			// add their SLOT2 range size to unpairedTotal.
			if(pair2 != null)
			{
				if(pair1 != null)
				{
					Pair group = (Pair) CollectionUtils.putIfAbsent(groups, ((CircuitKey)portSource.getValue(i, pair1.first)).getSlotName(), newGroup());
					((List) group.first).add(portSource.getValue(i, pair1.second));
					((List) group.second).add(portSource.getValue(i, pair2.second));
				}
				else if(pair3 != null)
					unpairedTotal += ((ValueSet)portSource.getValue(i, pair3.second)).getSize();
			}
		}

		// Sums the SLOT3 port counts across every listed slot; as a side effect, every listed slot
		// gets a group, even an empty one.
		int allSlotsTotal = sumPortCounts(groups);
		int index = 0;
		int total = 0;
		List slots = new ArrayList();
		for(Iterator i = ((List)firstSource.getValue()).iterator(); i.hasNext();)
		{
			SlotDefinition slot = (SlotDefinition)i.next();
			Pair pair;
			// total is cumulative, so each row's status covers its own slot plus every earlier
			// one.
			int slotSize = sumSizes((List) (pair = (Pair) CollectionUtils.putIfAbsent(groups, slot.getSlotName(), newGroup())).first);
			total += slotSize;
			ConnectionSize type = slot.getSize(PortType.ethernet);
			List tdmSlots = (List)portCountSource.getValue();
			// The TDM port count comes from the first SLOT1 slot definition only; with no
			// definitions it is 0.
			int tdmPortCount = tdmSlots.isEmpty() ? 0 : ((SlotDefinition)tdmSlots.get(0)).getPortCount(PortType.tdm);
			// Ports held elsewhere: the unpaired SLOT2 ports plus the ports of every other slot.
			int usedPorts = unpairedTotal + (allSlotsTotal - slotSize);
			Map row = new HashMap();
			row.put(NAME_KEY, new StringBuffer().append(Messages.rowLabel.join(new String[0])).append(" ").append(index + 1).toString());
			row.put(PORT_KEY, describeList((List) pair.first));
			row.put(DIRECTION_KEY, describeList((List) pair.second));
			ProblemList group2;
			row.put(GROUP_KEY, group2 = new ProblemList());
			// Free ports are clamped between 0 and the slot's ethernet port count. For example, 16
			// TDM ports, 4 unpaired, an all-slot total of 10 and this slot's 6 give 16 − (4 + 4) =
			// 8, cut to 4 if the slot allows 4.
			int avail = Math.max(0, Math.min(type.getPortCount(), tdmPortCount - usedPorts));
			PortCountRange rangeTdm = new PortCountRange(type.createPorts(totalSize((List) pair.first)), 0, avail);
			row.put(STATUS_KEY, getStatus(total, (List) pair.second, type, group2));
			row.put(ANY_FLAG_KEY, rangeTdm);
			rows.add(new RowMap(row));
			index++;
		}
		return rows;
	}

	// Checks the bandwidth needed by the slots so far against the available limit and records any problems.
	private LicenseStatus getStatus(int total, List directions, ConnectionSize type, ProblemList problems) {
		// Bandwidth needed is the cumulative SLOT3 ports converted by the slot's size, plus the
		// bandwidth of every SLOT2 circuit row. For example, 120 needed against a capacity of 100
		// leaves an excess of 20.
		long required = type.getConverter().convert(total) + totalBandwidth();
		long limit = ((BufferPool) offsetSource.getValue()).getTotalCapacity();
		long excess = required - limit;
		LicenseStatus status;
		// When the buffer pool is unavailable the row is never licensed, but a warning is still
		// added if anything is needed.
		if (!((BufferPool) offsetSource.getValue()).isAvailable()) {
			if (excess > 0L)
				problems.add(new Problem(Severity.WARNING, Messages.bandwidthExceededBy.join(new String[]{String.valueOf(DppPanel.formatRate(excess))})));
			else if (required > 0L)
				problems.add(new Problem(Severity.WARNING, Messages.bandwidthUnavailable.join(new String[0])));
			status = LicenseStatus.NOT_LICENSED;
		} else if (sumSizes(directions) == 0)
			status = LicenseStatus.LICENSED;
		else if (required <= limit)
			status = LicenseStatus.LICENSED;
		else {
			problems.add(new Problem(Severity.WARNING, new StringBuffer().append(Messages.bandwidthExceeded.join(new String[0])).append(" ").append(DppPanel.formatRate(excess)).append(" Mbps.").toString()));
			status = LicenseStatus.NOT_LICENSED;
		}
		return status;
	}

	/**
	 * Side effect: putIfAbsent adds an empty group for each slot missing from the map.
	 */
	private int sumPortCounts(Map groups) {
		int result = 0;
		for (SlotDefinition slot : (List<SlotDefinition>) firstSource.getValue())
			result += sumSizes((List) ((Pair) CollectionUtils.putIfAbsent(groups, slot.getSlotName(), newGroup())).first);
		return result;
	}

	/**
	 * Adds up the sizes of a list of ValueSets; an empty list gives 0.
	 */
	private static int sumSizes(List sizes) {
		int total = 0;
		for (ValueSet size0 : (List<ValueSet>) sizes)
			total += size0.getSize();
		return total;
	}

	/**
	 * Same sum as sumSizes, used to size the ports created for a row's range.
	 */
	private static int totalSize(List ports1) {
		int total = 0;
		for (ValueSet port : (List<ValueSet>) ports1)
			total += port.getSize();
		return total;
	}

	/**
	 * Describes ranges: "None" when empty; the singular label and the number when there is one
	 * single-value set; otherwise the plural label and the merged sets joined by commas.
	 */
	private static Object describeList(List list) {
		if(list.isEmpty())
			return "None";
		if(list.size() == 1 && ((ValueSet)list.get(0)).getSize() == 1)
			return new StringBuffer().append(LocalizedText.port.join(new String[0])).append(" ").append(((ValueSet)list.get(0)).getMin()).toString();
		List list1 = ValueSet.join(list);
		StringBuffer buffer = new StringBuffer(new StringBuffer().append(LocalizedText.ports.join(new String[0])).append(" ").toString());
		Iterator i = list1.iterator();
		// The first merged set is appended before the loop, so ValueSet.join must return at least
		// one set for a non-empty list.
		for(buffer.append(((ValueSet)i.next()).getDisplayString()); i.hasNext(); buffer.append(((ValueSet)i.next()).getDisplayString()))
			buffer.append(", ");

		return buffer.toString();
	}

	private static Pair newGroup()
	{
		return new Pair(new ArrayList(), new ArrayList());
	}
	/**
	 * Syncs the circuit table with the count rows: row index n maps to channel
	 * ChannelType2.fromIndex(n), and each channel with positive bandwidth gets exactly one circuit
	 * row.
	 */
	public final List filterRows(List countRows) {
		int total = 0;
		for (int i = 0; i < portSource.getRowCount(); i++) {
			PublisherPair pair1;
			if ((pair1 = CircuitRowPublisher.findPair(portSource, i, SLOT2)) != null)
				total += ((ValueSet) portSource.getValue(i, pair1.second)).getSize();
		}

		// SLOT1 ranges for new circuits start after the ports used by SLOT2 circuits.
		int offset = total;
		int index = 0;
		for (Iterator rowIterator = countRows.iterator(); rowIterator.hasNext();) {
			RowMap row = (RowMap) rowIterator.next();
			ChannelType2 valueSet = ChannelType2.fromIndex(index);
			ConnectionSize type = ((PortCountRange) row.get(ANY_FLAG_KEY)).getPortConfig();
			int rowIndex = -1;
			// A zero-bandwidth row leaves rowIndex at −1, so the removal loop below deletes every
			// circuit row of that channel.
			if (type.getSizeBps() > 0L) {
				for (int i = 0; i < portSource.getRowCount(); i++)
					if (CircuitRowPublisher.findPair(portSource, i, SLOT3, valueSet) == null)
						continue;
					else {
						rowIndex = i;
						break;
					}

				// No row exists for this channel, so one is appended with an empty message list.
				if (rowIndex < 0) {
					rowIndex = portSource.getRowCount();
					portSource.appendRow();
					portSource.setValue(rowIndex, SynchChannels.validKey, new MessageList());
				}

				// Reserves a SLOT1 key for each circuit and looks up the SLOT3 key for the
				// channel.
				CircuitKey tdmKey = (CircuitKey) ((Publisher) secondSource.getValue()).reserve(SLOT1, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED, 1, new ProblemList()).first;
				tdmKey.toConnection((Mode) linkSource.getValue()).getUnit();
				CircuitKey ethernetKey = ((Publisher) secondSource.getValue()).lookup(SLOT3, InterfaceType.ethernetAndTdm, valueSet);
				portSource.setValue(rowIndex, SynchChannels.bNameKey, new CircuitNames("", type.getPortCount()));
				portSource.setValue(rowIndex, CircuitBuilder.uniFlagKey, CalendarFormatter.toBoolean(false));
				portSource.setValue(rowIndex, SynchChannels.PAIRS[0].first, ethernetKey);
				portSource.setValue(rowIndex, SynchChannels.PAIRS[0].second, new ValueSet(1, type.getPortCount()));
				portSource.setValue(rowIndex, SynchChannels.PAIRS[1].first, tdmKey);
				// The SLOT1 range runs on from the offset; for example, offset 4 and 8 ports give
				// 5–12, and the next row starts after 12.
				portSource.setValue(rowIndex, SynchChannels.PAIRS[1].second, new ValueSet(offset + 1, offset + type.getPortCount()));
				portSource.setValue(rowIndex, SynchChannels.falseDefault, RangeCollector.mergeVisibility(tdmKey, ethernetKey, (Mode) linkSource.getValue()));
			}
			// Runs backwards so removing a row does not shift rows not yet visited; everything
			// from rowIndex on is kept.
			for (int i = portSource.getRowCount() - 1; i > rowIndex; i--) {
				PublisherPair pair;
				if ((pair = CircuitRowPublisher.findPair(portSource, i, SLOT3, valueSet)) != null)
					portSource.removeRow(i);
			}

			// The offset advances even for zero-bandwidth rows.
			offset += type.getPortCount();
			index++;
		}

		return null;
	}	


	/**
	 * Sums, over SLOT2 circuit rows, each row's range size converted by the bandwidth size stored
	 * under falseDefault.
	 */
	private long totalBandwidth() {
		long result = 0L;
		for (int i = 0; i < portSource.getRowCount(); i++) {
			PublisherPair pair1;
			if ((pair1 = CircuitRowPublisher.findPair(portSource, i, SLOT2)) != null)
				result += ((BandwidthSize) portSource.getValue(i, SynchChannels.falseDefault)).getConverter().convert(((ValueSet) portSource.getValue(i, pair1.second)).getSize());
		}

		return result;
	}

	public final Integer getCount()  {
		return null;
	}	
	
	/**
	 * Wraps the sensor rate stream with InvertedPredicate.
	 */
	private static ValueSource2 createCounter(Scope scope) {
		ValueSource2 timeSeries = SensorPublisherSet.buildRateStream(scope);
		return new ConvertedValue(timeSeries, new InvertedPredicate());
	}

	/**
	 * Runs a PortLayoutValidator over the session and the SLOT3 configuration.
	 */
	private static ValueSource2 createOffset(Scope scope) {
		return new OperationScalar(new PortLayoutValidator(ContextFactory.createSession(scope), Mapping.of(scope.forContext(SLOT3)).getConfiguration()));
	}

	/**
	 * Combines the counter, offset, flag and object-binding sources in one ConditionalOperator.
	 */
	public static ValueSource2 createSink(Scope scope) {
		ValueSource2 group = createCounter(scope);
		ValueSource2 group2 = createOffset(scope);
		ValueSource2 group3 = createFlagSource(scope);
		ValueSource2 group4 = SensorPublisherSet.wrapSource(new ObjectBinding(scope));
		return new OperationScalar(new ConditionalOperator(group, group2, group3, group4));
	}

	/**
	 * Boolean state of the terminal context under the sentinel key, false by default.
	 */
	public static ValueSource2 createFlagSource(Scope scope) {
		return scope.forContext(ContextId.terminal).stateValue(sentinel, CalendarFormatter.toBoolean(false));
	}

	/**
	 * ANDs the counter and offset values, which are also passed as the publisher's inputs.
	 */
	public static ValueSource2 createLinked(Scope scope) {
		ValueSource2 group = createCounter(scope);
		ValueSource2 group2 = createOffset(scope);
		return new FunctionPublisher(new BooleanAndOperation(group, group2), group, group2);
	}	
	
}
