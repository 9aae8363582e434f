/*
 * Publishes the list of slot definitions for one context, built from an allocation table, a rate
 * mode, a slot count, a port configuration table and several flags. operate derives a size per
 * channel from the allocation rows, turns it into an Ethernet rate per slot index, and appends an
 * optional TDM entry. inverse goes the other way, writing a NORMAL or DISABLED mode into the port
 * table from each slot's Ethernet port count. The static helpers share the rule that DPP rows are
 * counted apart from plain channel rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.config.ethernet.ce.CePortAndChannelTable;

public final class PortConfigPublisher implements portal.publishers.Operation
{
	public PortConfigPublisher(
		final wmt.common.framework.ContextId context,
		final SlotProtectionManager protectionManager,
		final portal.publishers.Table allocationTable,
		final portal.publishers.ValueSource2 modeSource,
		final portal.publishers.ValueSource2 slotCountSource,
		final CePortAndChannelTable.CePortConfigTable portTable,
		final portal.publishers.ValueSource2 tdmEnabledSource,
		final portal.publishers.ValueSource2 tdmCountSource,
		final portal.publishers.ValueSource2 extraChannelsSource,
		final portal.publishers.ValueSource2 restrictPortsSource)
	{
		super();
		this.context = context;
		this.protectionManager = protectionManager;
		this.allocationTable = allocationTable;
		this.modeSource = modeSource;
		this.slotCountSource = slotCountSource;
		this.portTable = portTable;
		this.tdmEnabledSource = tdmEnabledSource;
		this.tdmCountSource = tdmCountSource;
		this.extraChannelsSource = extraChannelsSource;
		this.restrictPortsSource = restrictPortsSource;
	}

	/**
	 * Lists every publisher whose value operate or inverse reads, including the protection manager
	 * and the port table.
	 */
	public final portal.publishers.PublishedValue2[] getOperands()
	{
		return new portal.publishers.PublishedValue2[]{
			this.allocationTable, this.modeSource, this.slotCountSource, this.protectionManager, this.portTable,
			this.tdmEnabledSource, this.tdmCountSource, this.extraChannelsSource, this.restrictPortsSource };
	}

	public static portal.publishers.ValueSource2 getOperand(
		final Scope scope)
	{
		return
			scope.queryFirst(syviza.definition.MibDefinitions.operandKey);
	}

	public static portal.publishers.ValueSource2 createOperand(
		final Scope scope)
	{
		return
			portal.publishers.SwitchPublisher.create(
				ObjectBinding.createIndexSource(scope),
				BooleanInverter.inverted(
					new ReportTableModel(
						scope.forContext(PortPublisher.tableKey)).getRowStatus()),
				portal.publishers.ConstantValue.DEFAULT);
	}

	/**
	 * With protection enabled, rows are matched against the protection info's first key instead of
	 * this context. Each matching row gives its channel a size of primary value plus span, and the
	 * largest per channel is kept. For example, rows for one channel with primary 0, span 4 and
	 * primary 4, span 2 give max(4, 6) = 6.
	 */
	public final Object operate()
	{
		final SlotProtectionManager
			manager = this.protectionManager;
		wmt.common.framework.ContextId
			owner = this.context;
		final ProtectionInfo
			info = manager.getProtectionInfoByChild2(owner);
		if (info.isEnabled())
		{
			owner = info.getFirstKey();
		}
		final Map
			sizes = new HashMap();
		for (int step = 0;
			step < this.allocationTable.getRowCount(); step++)
		{
			for (final PublisherTriple binding
				: ContextFactory.contextBindings)
			{
				// Compared by identity, so only the same context object matches.
				if (this.allocationTable.getValue(step, binding.secondary) == owner)
				{
					final ChannelType2
						channel = (ChannelType2) this.allocationTable.getValue(step, binding.tertiary);
					sizes.put(
						channel,
						ValueHolder3.boxInt(
							Math.max(
								((IntHolder) this.allocationTable.getValue(step, binding.primary)).intValue()
									+ ((IntHolder) this.allocationTable.getValue(
										step, syviza.definition.MibDefinitions.spanColumn)).intValue(),
								((Integer) CollectionUtils.getOrDefault(
									sizes, channel, ValueHolder3.boxInt(0))).intValue())));
				}
			}
		}
		final List
			slots = new ArrayList();
		for (int step = 0;
			step < ((IntHolder) this.slotCountSource.getValue()).intValue(); step++)
		{
			final ChannelType2
				channel = ChannelType2.fromIndex(step);
			final Mode
				mode = normalizeRate((Mode) this.modeSource.getValue());
			// The rate is read from the raw mode at index size − 1 and clamped at 0; the base rate
			// below comes from the normalized mode instead.
			final long
				rate = Math.max(
					0,
					(((Mode) this.modeSource.getValue()).getRateAt(
						((Integer) CollectionUtils.getOrDefault(
							sizes, channel, ValueHolder3.boxInt(0))).intValue() - 1)));
			// A slot entry is added only for indices that isPortActive rejects, so the list can be
			// shorter than the slot count.
			if (!isPortActive(
				this.portTable, step,
				((Boolean) this.extraChannelsSource.getValue()).booleanValue(),
				((Boolean) this.restrictPortsSource.getValue()).booleanValue()))
			{
				slots.add(
					new SlotDefinition(
						channel,
						new Pair(
							PortType.ethernet,
							ConnectionSize.createEthernet(new DataWrapper(mode.getBaseRate()), rate))));
			}
		}
		addTdmEntry(
			slots, (Boolean) this.tdmEnabledSource.getValue(),
			(Mode) this.modeSource.getValue(),
			((IntHolder) this.tdmCountSource.getValue()).intValue());
		return slots;
	}

	/**
	 * Expects the list built by operate. dppAccum counts DPP rows seen so far, so a row's
	 * sub-index is shifted back by that count to find its slot entry: sub-index 3 after one DPP
	 * row reads entry 2. Rows that are not channel or DPP, DPP rows themselves, and rows past the
	 * end of the list are left unchanged.
	 */
	public final void inverse(
		final Object obj)
	{
		final List
			slots = (List) obj;
		int
			dppAccum = 0;
		for (int step = 0;
			step < this.portTable.getRowCount(); step++)
		{
			final Slot
				slot =
					(Slot) this.portTable.port().get(step);
			final syviza.definition.EthernetPortUse
				mode =
					(syviza.definition.EthernetPortUse) this.portTable.mode().get(step);
			final boolean
				dpp = slot.isDppChannelKind() && mode == syviza.definition.EthernetPortUse.DPP;
			dppAccum += dpp ? 1 : 0;
			if (!slot.isChannelOrDpp() || dpp
				|| slots.size() + dppAccum <= slot.getSubIndex())
			{
				continue;
			}
			final int
				portCount =
					((SlotDefinition) slots.get(slot.getSubIndex() - dppAccum)).getPortCount(
						PortType.ethernet);
			this.portTable.mode().set(
				step,
				(portCount == 0
					? syviza.definition.EthernetPortUse.DISABLED
					: syviza.definition.EthernetPortUse.NORMAL));
		}
	}

	/**
	 * Without restriction every index is active. With extra channels included, the indices of
	 * channels five and six are active. Otherwise the index picks the n-th channel-or-DPP row of
	 * the table; for example, index 2 is the third such row. That row is active only if it is in
	 * DPP mode and its port is of the DPP channel kind. An index beyond those rows is inactive.
	 */
	public static boolean isPortActive(
		final CePortAndChannelTable.CePortConfigTable table,
		int index,
		final boolean includeExtraChannels,
		final boolean restrictPorts)
	{
		if (!restrictPorts)
		{
			return true;
		}
		if (includeExtraChannels
			&& (index == Slot.getChannelSix().getSubIndex()
				|| index == Slot.getChannelFive().getSubIndex()))
		{
			return true;
		}
		for (int step = 0; step < table.getRowCount(); step++)
		{
			final Slot
				slot =
					(Slot) table.port().get(step);
			if (slot.isChannelOrDpp())
			{
				if (index == 0)
				{
					return
						(table.mode().get(step)) == syviza.definition.EthernetPortUse.DPP
							&& (((Slot) table.port().get(step)).isDppChannelKind());
				}
				index--;
			}
		}
		return false;
	}

	/**
	 * Modes in either group pass through unchanged; SPEED_TWO_MBPS maps to SPEED_ONE_MBPS and
	 * every other mode to SPEED_THREE_MBPS.
	 */
	public static Mode normalizeRate(
		final Mode mode)
	{
		if (wmt.common.framework.ModeGroups.primaryGroup.contains(mode)
			|| wmt.common.framework.ModeGroups.secondaryGroup.contains(mode))
		{
			return mode;
		}
		return Mode.SPEED_TWO_MBPS == mode
			? Mode.SPEED_ONE_MBPS : Mode.SPEED_THREE_MBPS;
	}

	/**
	 * Appends at most one TDM entry, and only when enabled and count is positive; a null enabled
	 * throws NullPointerException on unboxing.
	 */
	public static void addTdmEntry(
		final List slots,
		final Boolean enabled,
		final Mode mode,
		final int count)
	{
		if (enabled && count > 0)
		{
			slots.add(
				new SlotDefinition(
					ChannelType2.DEFAULT,
					new Pair(PortType.tdm, ConnectionSize.createTdm(mode.getSpeed(), count))));
		}
	}

	private final wmt.common.framework.ContextId context;
	private final SlotProtectionManager protectionManager;
	private final portal.publishers.Table allocationTable;
	private final portal.publishers.ValueSource2 modeSource;
	private final portal.publishers.ValueSource2 slotCountSource;
	private final CePortAndChannelTable.CePortConfigTable portTable;
	private final portal.publishers.ValueSource2 tdmEnabledSource;
	private final portal.publishers.ValueSource2 tdmCountSource;
	private final portal.publishers.ValueSource2 extraChannelsSource;
	private final portal.publishers.ValueSource2 restrictPortsSource;
	public static final BridgeFactory defaultInstance =
		new GevPublisherFactory();

}
