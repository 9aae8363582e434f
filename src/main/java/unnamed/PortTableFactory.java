/*
 * Builds and holds a fixed table of port view models for one hierarchy node: four "P" ports, then
 * two "C" ports, then one DPP channel entry, in that order. The static create method wires every
 * publisher from one publisher source and node, then hands the array and the counts 4 and 2 to the
 * private constructor. The constructor derives combined publishers from the ports: a sum over all
 * port summaries, a state check over that sum, an allocation view and an alarm check. Index ranges
 * split the array into base ports, secondary ports, and extra ports after baseCount +
 * secondaryCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PortTableFactory
{
	/**
	 * Single shared key, created once in the static initializer; create combines it with a node's
	 * context id to look up that node's channel options publisher.
	 */
	public static final ChannelOptions CHANNEL_OPTIONS;
	
	/**
	 * Reads the node and publisher source from an existing scope and builds the table through
	 * create.
	 */
	public static PortTableFactory fromScope(final Scope scope) {
		return create(scope.getContext(), scope.getManager());
	}
	
	public static PortTableFactory create(final HierarchyNode hierarchyNode, final PublisherSource publisherSource) {
		final Scope scope = new Scope(publisherSource, hierarchyNode);
		final portal.publishers.ValueSource2 buildTimeStream = SensorPublisherSet.buildTimeStream(scope);
		final PublisherBundle set = new PublisherBundle(publisherSource, hierarchyNode);
		final portal.publishers.ValueSource2 buildChooser = VlanChooser.buildChooser(new Scope(publisherSource, hierarchyNode));
		final ArrayList<ViewModel> list = new ArrayList<ViewModel>();
		// Base ports take slots 0 to 3; for i = 0 the name is "P1" and the slot is
		// Slot.fromIndex(0).
		for (int i = 0; i < 4; ++i) {
			list.add(ViewModel.create("P" + (i + 1), 2, 2, Slot.fromIndex(i), hierarchyNode, publisherSource));
		}
		// Secondary ports continue the slot numbering: j = 0 gives "C1" on Slot.fromIndex(4).
		// Their position in the list must follow the base ports, because getSecondaryPort indexes
		// from baseCount.
		for (int j = 0; j < 2; ++j) {
			list.add(ViewModel.create("C" + (j + 1), 4, 0, Slot.fromIndex(j + 4), hierarchyNode, publisherSource));
		}
		// The MODE_A/chooser pair is used twice below: as an operand of the presence function and
		// as one of the DPP entry's publishers.
		final portal.publishers.ValueSource2 combinePair = EqualityFunction.combinePair(ProtectionMode.MODE_A, buildChooser);
		final portal.publishers.Table buildSource = portal.diagnostics.ethernet.EthernetSources.buildSource(scope);
		final portal.publishers.FunctionPublisher functionPublisher = new portal.publishers.FunctionPublisher(new ModeCheckFunction(), buildTimeStream);
		final portal.publishers.FunctionPublisher functionPublisher2 = new portal.publishers.FunctionPublisher(new ContextPresenceFunction(), new BooleanValueSetter(), buildSource, buildTimeStream, combinePair);
		// The DPP entry is appended last, at index 6, and is built directly from derived
		// publishers and constants rather than through ViewModel.create. getFirstMasterValue finds
		// it by its Slot.DPP_CHANNEL filter.
		list.add(new ViewModel(Messages.dppChannelName.format(new String[0]), 4, 0, Slot.DPP_CHANNEL, functionPublisher2, functionPublisher2, new portal.publishers.InitialValuePublisher(new IntHolder(0.0)), combinePair, functionPublisher, portal.publishers.ConstantValue.NULL_VALUE, portal.publishers.ConstantValue.NULL_VALUE, new portal.publishers.ConstantValue(LinkMedium.radio, (byte) 0), portal.publishers.ConstantValue.DEFAULT_VALUE, portal.publishers.ConstantValue.EMPTY_VALUE, portal.publishers.ConstantValue.NULL_VALUE));
		// This node's channel options publisher, passed to the constructor as valueSource2 for the
		// allocation controller.
		final portal.publishers.ValueSource2 a = publisherSource.resolveInvoke(new KeyedValue(hierarchyNode.getContextId(), PortTableFactory.CHANNEL_OPTIONS, null));
		// The counts 4 and 2 must match the two loops above; with them, extra ports start at index
		// 6, so only the DPP entry is extra.
		return new PortTableFactory(buildChooser, buildTimeStream, a, list.toArray(new ViewModel[list.size()]), 4, 2, set);
	}
	
	private PortTableFactory(final portal.publishers.ValueSource2 publisher, final portal.publishers.ValueSource2 primaryPublisher, final portal.publishers.ValueSource2 valueSource2, final ViewModel[] ports, final int baseCount, final int secondaryCount, final PublisherBundle modelSet) {
		super();
		this.ports = ports;
		this.baseCount = baseCount;
		this.secondaryCount = secondaryCount;
		this.modelSet = modelSet;
		// Each port contributes its summary publisher, in array order, as one operand of the sum.
		final portal.publishers.ValueSource2[] operands = new portal.publishers.ValueSource2[this.ports.length];
		for (int i = 0; i < operands.length; ++i) {
			operands[i] = this.ports[i].getSummary();
		}
		this.portOutputs = new portal.publishers.FunctionPublisher(operands, new SumFunction());
		// The state check receives this; at this point ports, counts, modelSet and portOutputs are
		// set, but publisher, statusPublisher and alarmPublisher are assigned only below.
		this.outputs = new portal.publishers.FunctionPublisher(this.portOutputs, new StateCheckFunction(this));
		this.publisher = publisher;
		this.modeSource = publisher;
		this.statusPublisher = new AllocationController(this, valueSource2).getAllocationView();
		// The alarm check is evaluated over the chooser publisher and the time stream, which are
		// also handed to StateCheck directly.
		this.alarmPublisher = new portal.publishers.FunctionPublisher(new StateCheck(this, primaryPublisher, publisher), publisher, primaryPublisher);
	}
	
	public final ViewModel getBasePort(final int index) {
		// The asserts run only with assertions enabled; without them, an index past baseCount
		// silently returns a secondary or later port.
		assert 0 <= index;
		assert index < this.baseCount;
		return this.getPort(index);
	}
	
	public final ViewModel getSecondaryPort(final int index) {
		assert 0 <= index;
		assert index < this.secondaryCount;
		// Secondary indexes are offset by baseCount, so with 4 base ports secondary index 1 reads
		// array index 5.
		return this.getPort(this.baseCount + index);
	}
	
	public final ViewModel[] getSecondaryPorts() {
		final ViewModel[] array = new ViewModel[this.secondaryCount];
		for (int i = 0; i < array.length; ++i) {
			array[i] = this.getSecondaryPort(i);
		}
		return array;
	}
	
	public final ViewModel[] getPorts() {
		// Returns the internal array itself, so writes by a caller change this table.
		return this.ports;
	}
	
	/**
	 * Flattens the chooser publisher followed by every publisher of every port, in port order,
	 * into one operand array.
	 */
	public final portal.publishers.PublishedValue2[] getOperands() {
		final ArrayList<Object> list = new ArrayList<Object>();
		list.add(this.publisher);
		for (int i = 0; i < this.ports.length; ++i) {
			list.addAll(Arrays.asList(this.ports[i].getAll()));
		}
		return list.toArray(new portal.publishers.PublishedValue2[list.size()]);
	}
	
	public final ViewModel getPort(final int index) {
		return this.ports[index];
	}
	
	public final portal.publishers.Observable[] getConnectors() {
		// One observable per port, index-aligned with getPorts.
		final portal.publishers.Observable[] array = new portal.publishers.Observable[this.ports.length];
		for (int i = 0; i < this.ports.length; ++i) {
			array[i] = this.getPort(i).getFirstValue();
		}
		return array;
	}
	
	/**
	 * Keeps base ports whose first value is enabled, in index order; the result may be empty.
	 */
	public final ViewModel[] getActiveBasePorts() {
		final ArrayList<ViewModel> list = new ArrayList<ViewModel>();
		for (int i = 0; i < this.baseCount; ++i) {
			final ViewModel basePort = this.getBasePort(i);
			if (basePort.isFirstEnabled()) {
				list.add(basePort);
			}
		}
		return list.toArray(new ViewModel[list.size()]);
	}
	
	public final ViewModel[] getActiveSecondaryPorts() {
		final ArrayList<ViewModel> list = new ArrayList<ViewModel>();
		for (int i = 0; i < this.secondaryCount; ++i) {
			final ViewModel secondaryPort = this.getSecondaryPort(i);
			if (secondaryPort.isFirstEnabled()) {
				list.add(secondaryPort);
			}
		}
		return list.toArray(new ViewModel[list.size()]);
	}
	
	public final ViewModel[] getActivePorts() {
		final ArrayList<ViewModel> list = new ArrayList<ViewModel>();
		for (int i = 0; i < this.ports.length; ++i) {
			final ViewModel port = this.getPort(i);
			if (port.isFirstEnabled()) {
				list.add(port);
			}
		}
		return list.toArray(new ViewModel[list.size()]);
	}
	
	/**
	 * Scans only the range after base and secondary ports; with the counts from create this checks
	 * just the DPP entry.
	 */
	public final ViewModel[] getExtraActivePorts() {
		final ArrayList<ViewModel> list = new ArrayList<ViewModel>();
		for (int i = this.baseCount + this.secondaryCount; i < this.ports.length; ++i) {
			final ViewModel port = this.getPort(i);
			if (port.isFirstEnabled()) {
				list.add(port);
			}
		}
		return list.toArray(new ViewModel[list.size()]);
	}
	
	/**
	 * For each port, a new one-shot trigger is subscribed to both its summary and its settings
	 * publishers before getSources is called on it.
	 */
	public final void refresh() {
		for (int i = 0; i < this.ports.length; ++i) {
			final ViewModel port = this.getPort(i);
			final PublisherTrigger oneShotTrigger = new OneShotTrigger(port);
			port.getSummary().subscribe(oneShotTrigger);
			port.getSettings().subscribe(oneShotTrigger);
			oneShotTrigger.getSources();
		}
	}
	
	public final ViewModel[] getBasePorts() {
		final ViewModel[] array = new ViewModel[this.baseCount];
		for (int i = 0; i < array.length; ++i) {
			array[i] = this.getBasePort(i);
		}
		return array;
	}
	
	public final int getPortCount() {
		return this.ports.length;
	}
	
	/** The ports after the base and secondary ones (with create's counts, the DPP entry). */
	public final ViewModel[] getExtraItems() {
		final ViewModel[] array = new ViewModel[this.ports.length - this.baseCount - this.secondaryCount];
		for (int i = 0; i < array.length; ++i) {
			array[i] = this.getPort(this.baseCount + this.secondaryCount + i);
		}
		return array;
	}
	
	/** The base ports, as getBasePorts. */
	public final ViewModel[] getBaseItems() {
		return this.getBasePorts();
	}
	
	public final ViewModel[] getFirstItems() {
		return this.getBasePorts();
	}
	
	public final ViewModel[] getTppPorts() {
		return this.getBasePorts();
	}
	
	/** The secondary ports, as getSecondaryPorts. */
	public final ViewModel[] getSecondItems() {
		return this.getSecondaryPorts();
	}
	
	public final ViewModel[] getPppPorts() {
		return this.getSecondaryPorts();
	}
	
	/** The extra ports, as getExtraItems. */
	public final ViewModel[] getThirdItems() {
		return this.getExtraItems();
	}
	
	public final ViewModel[] getOamPorts() {
		return this.getExtraItems();
	}
	
	/** Every port, as getPorts. */
	public final ViewModel[] getViewModels() {
		return this.getPorts();
	}
	
	public final ViewModel[] getAllItems() {
		return this.getPorts();
	}
	
	/** The number of ports, as getPortCount. */
	public final int count() {
		return this.getPortCount();
	}
	
	/** The port at the index, as getPort. */
	public final ViewModel get(final int index) {
		return this.getPort(index);
	}
	
	public final int getBaseCount() {
		return this.baseCount;
	}
	
	/**
	 * Linear search for the first port filtered on Slot.DPP_CHANNEL; falls back to NULL_VALUE when
	 * no port has that filter.
	 */
	public final portal.publishers.ValueSource2 getFirstMasterValue() {
		for (int i = 0; i < this.ports.length; ++i) {
			if (this.getPort(i).getFilter().equals(Slot.DPP_CHANNEL)) {
				return this.getPort(i).getMasterValue();
			}
		}
		return portal.publishers.ConstantValue.NULL_VALUE;
	}
	
	public final portal.publishers.ValueSource2 getOutputs() {
		return this.outputs;
	}
	
	public final portal.publishers.ValueSource2 getPublisher() {
		return this.publisher;
	}
	
	public final portal.publishers.ValueSource2 getAlarmPublisher() {
		return this.alarmPublisher;
	}
	
	/**
	 * The three status publishers come straight from the bundle built in create.
	 */
	public final portal.publishers.ValueSource2 getStatusA() {
		return this.modelSet.getPrimaryPublisher();
	}
	
	public final portal.publishers.ValueSource2 getStatusB() {
		return this.modelSet.getSecondaryPublisher();
	}
	
	public final portal.publishers.ValueSource2 getStatusC() {
		return this.modelSet.getTertiaryPublisher();
	}
	
	public final portal.publishers.ValueSource2 getStatusPublisher() {
		return this.statusPublisher;
	}
	
	/** The table of the scope's node: as fromScope. */
	public static PortTableFactory forScope(final Scope scope) {
		return fromScope(scope);
	}

	/** Every port, as getPorts. */
	public final ViewModel[] getModels() {
		return this.getPorts();
	}

	/** The channels a channel panel shows: every port, as getPorts. */
	public final ViewModel[] getChannels() {
		return this.getPorts();
	}

	/** The channel at the index, as getPort. */
	public final ViewModel getChannel(final int index) {
		return this.getPort(index);
	}

	/** The VLAN protection mode the chooser derives for the ports. */
	public final portal.publishers.ValueSource2 getModeSource() {
		return this.modeSource;
	}

	/** Whether the channels are switched on: the DPP entry's master value. */
	public final portal.publishers.ValueSource2 getEnabledSource() {
		return this.getFirstMasterValue();
	}

	/** The text shown about the channels: the allocation view. */
	public final portal.publishers.ValueSource2 getInfoSource() {
		return this.getStatusPublisher();
	}

	/** The third status of the bundle, as getStatusC. */
	public final portal.publishers.ValueSource2 getThirdValue() {
		return this.getStatusC();
	}

	/** What the channel label follows: the third status. */
	public final portal.publishers.Observable[] getLabelSources() {
		return new portal.publishers.Observable[] { this.getThirdValue() };
	}

	/** What the channel rows are laid out from: each port's first value, as getConnectors. */
	public final portal.publishers.Observable[] getLayoutSources() {
		return this.getConnectors();
	}

	/** The key of the selected-number source a VLAN chooser keeps in its scope. */
	public static final ChannelOptions DEFAULT = new ChannelOptions();

	/** The state check over the ports' summaries, as getOutputs. */
	public final portal.publishers.ValueSource2 getStateSource() {
		return this.getOutputs();
	}

	/** What a service built on the table follows: the state check, as getOutputs. */
	public final portal.publishers.ValueSource2 getModel() {
		return this.getOutputs();
	}

	/** The chooser publisher the table's rows are filtered by, as getPublisher. */
	public final portal.publishers.ValueSource2 getSource() {
		return this.getPublisher();
	}

	/** Where reversed channels count their colours back from: the number of port channels. */
	public final int getChannelOffset() {
		return this.baseCount + this.secondaryCount;
	}

	/** Whole colour cycles added ahead of a reversed index so that it stays positive: one a port. */
	public final int getCycleCount() {
		return this.ports.length;
	}

	private final ViewModel[] ports;
	private final int baseCount;
	private final int secondaryCount;
	private final portal.publishers.ValueSource2 statusPublisher;
	private final PublisherBundle modelSet;
	/**
	 * Package-private, unlike most fields, so other classes in this package can read it directly.
	 */
	final portal.publishers.ValueSource2 publisher;
	/** The chooser publisher under the name the state checks read it by. */
	final portal.publishers.ValueSource2 modeSource;
	private final portal.publishers.ValueSource2 alarmPublisher;
	final portal.publishers.FunctionPublisher portOutputs;
	private final portal.publishers.FunctionPublisher outputs;
	
	static {
		CHANNEL_OPTIONS = new ChannelOptions();
	}
}
