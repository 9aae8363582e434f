/*
 * Immutable description of a connectable port for circuit views: the key, display name, custom
 * name, id, pass-through flag, IP address and licensed rate. The three constants, all keyed by
 * CircuitKey.DEFAULT, stand for no port, no more ports and multicast. isNotConnectable and
 * isMulticast test identity with those constants. makeDisplay resolves a key through a map
 * published by createDisplayMap and falls back to makeUnknown. passThrough derives a flagged copy.
 * equals, hashCode and toString go through ReflectionUtil.
 */
package unnamed;

import java.util.Map;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.UnitType;

public final class PortInfo
implements Expression {

	private static final PortInfo NONE = new PortInfo( CircuitKey.DEFAULT, "", "", "", RankTable.valueOf( -1L ), false );
	private static final PortInfo NONE_NO_MORE_PORTS = new PortInfo( CircuitKey.DEFAULT, LocalizedText.noMorePortsLabel.join( new String[ 0 ] ), "", "", RankTable.valueOf( -1L ), false );
	public static final PortInfo NONE_MULTICAST = new PortInfo( CircuitKey.DEFAULT, Messages.multicastLabel.join( new String[ 0 ] ), "", "", RankTable.valueOf( -1L ), false );
	private static final ScopeKey MAP_KEY = new ScopeKey();
	/**
	 * Shared factory; createDisplayMap builds a per-scope publisher from it.
	 */
	private static final PublisherFactory10 INFO_MAP = new PublisherFactory10( new ColumnDataProvider(), MAP_KEY );

	private final CircuitKey _connectable;
	private final String _customName;
	private final String _id;
	private final String _subConnectableName;
	private final boolean _passthrough;
	private final ItemType _ipAddress;
	/**
	 * Holds -1 unless the circuit type is ethernetAndTdm and a non-null rate was supplied.
	 */
	private final long _licencedBps;

	public PortInfo(
		final CircuitKey connectable,
		final String name,
		final String customName,
		final String id,
		final boolean passThrough,
		final Long licencedBps,
		final ItemType ipAddress,
		final boolean terminateConnectable) {
		_connectable = connectable;

		// connectable must be non-null. Keys with their own name, or whose sub-connectable is not
		// DPP, keep the given name. Otherwise the name argument is ignored and rebuilt from RAC or
		// the module short name, the slot name and, unless hidden, a channel number one above the
		// sub-connectable index, so index 0 shows channel 1.
		if ( _connectable.hasOwnName() || !_connectable.getSubConnectable().isDpp() ) {
			_subConnectableName = name;
			_customName = customName;
			_id = id;
		} else {
			final boolean isPpod = _connectable.getModuleType().isRac();
			// RAC modules and terminating connections drop the channel part.
			final boolean hideChannelNumber = isPpod || terminateConnectable;
			_subConnectableName =
				( isPpod ? "RAC" : _connectable.getModuleType().getShortName() ) + " " + _connectable.getModule().getSlotName() +
				( hideChannelNumber ? "" : ( LocalizedText.channelPrefix.join( new String[ 0 ] ) +
					" " +
					( _connectable.getSubConnectable().getIndex() + 1 ) ) );
			_customName = customName;
			_id = id;
		}
		_ipAddress = ipAddress;
		_passthrough = passThrough;
		if ( _connectable.getCircuitType() == InterfaceType.ethernetAndTdm ) {
			this._licencedBps = licencedBps == null ? -1 : licencedBps.longValue();
		} else {
			this._licencedBps = -1;
		}
	}

	public PortInfo(
		final CircuitKey connectable,
		final String name,
		final String customName,
		final String id,
		Long licencedEthernetInLog2Bps,
		final boolean huntingForCircuit) {
		// huntingForCircuit is passed as terminateConnectable, with no IP address and pass-through
		// off.
		this( connectable, name, customName, id, false, licencedEthernetInLog2Bps, null, huntingForCircuit );
	}

	public PortInfo(
		final CircuitKey connectable,
		final String name,
		final String customName,
		final String id,
		final Long licencedEthernetInLog2Bps,
		final ItemType ipAddress) {
		// Passes terminateConnectable false, so rebuilt DPP names keep their channel number unless
		// the module is RAC.
		this( connectable, name, customName, id, false, licencedEthernetInLog2Bps, ipAddress, false );
	}

	public String getCustomName() {
		return _customName;
	}

	public String getId() {
		return _id;
	}

	public CircuitKey getConnectable() {
		return _connectable;
	}

	/**
	 * Identity check against CircuitKey.DEFAULT, so all three constants, and any info built from
	 * DEFAULT, count as not connected.
	 */
	public boolean isConnected() {
		return _connectable != CircuitKey.DEFAULT;
	}

	public boolean isNotConnected() {
		return !isConnected();
	}

	public boolean equals( final Object obj ) {
		return ReflectionUtil.fieldsEqual( this, obj );
	}

	public int hashCode() {
		return ReflectionUtil.computeHashCode( this );
	}

	public static ValueSource2 createDisplayMap( final Scope scope ) {
		return INFO_MAP.buildPublisher( scope );
	}

	public static PortInfo makeUnknown( final CircuitKey connectable ) {
		return makeUnknown( connectable, false, false );
	}

	public static PortInfo makeUnknown( final CircuitKey connectable, final boolean allowNone, final boolean terminateConnectable ) {
		return makeUnknown( connectable, allowNone, "", terminateConnectable );
	}

	public static PortInfo makeUnknown( final CircuitKey connectable, final boolean allowNone, final String id, final boolean terminateConnectable ) {
		// A DEFAULT key yields the shared NONE instance. Any other key builds info from the
		// sub-connectable name and the module custom name, with a rate of -1.
		return ( connectable == CircuitKey.DEFAULT ) ? makeNone( allowNone ) : new PortInfo( connectable, connectable.getSubConnectable().getName(), connectable.getModule().getCustomName(), id, RankTable.valueOf( -1L ), terminateConnectable );
	}
	
	/**
	 * Builds the bundle pipeline and display map for the scope, hands both to DisplayListBuilder
	 * and also lists them as the FunctionPublisher's sources.
	 */
	public static ValueSource2 createBundleList( final Scope scope ) {
		final ValueSource2 bundles = PipelineFactory.build( scope );
		final ValueSource2 displayMap = createDisplayMap( scope );
		return new FunctionPublisher(
			new DisplayListBuilder(
				bundles,
				displayMap ),
			bundles,
			displayMap );
	}

	public static PortInfo makeDisplay( final Map displayMap, final CircuitKey connectable ) {
		return makeDisplay( displayMap, connectable, null );
	}

	public static PortInfo makeDisplay( final Map displayMap, final CircuitKey connectable, final CircuitKey originalPeer ) {
		return makeDisplay( displayMap, connectable, originalPeer, true, false );
	}

	public static PortInfo makeDisplay( final Map displayMap, final CircuitKey connectable, final CircuitKey originalPeer, final boolean allowNone, final boolean unknownAllowsNone ) {
		final PortInfo pi = (PortInfo) displayMap.get( connectable );
		// If allowNone is false and the key is DEFAULT, the result is NONE_NO_MORE_PORTS.
		// Otherwise a map hit is returned, replaced by its pass-through copy when SynchChannels
		// reports the key synchronised with originalPeer. Failing that, makeUnknown is called with
		// unknownAllowsNone. Example: DEFAULT with allowNone true and no map entry reaches
		// makeUnknown and returns NONE.
		return ( allowNone || ( connectable != CircuitKey.DEFAULT ) ) ?
			( pi != null ) ? ( SynchChannels.isSynchronized( connectable, originalPeer ) ? pi.passThrough() : pi ) :
				makeUnknown( connectable, unknownAllowsNone, false ) :
		NONE_NO_MORE_PORTS;
	}

	public PortInfo passThrough() {
		// Copy with pass-through set. It runs the full constructor again with terminateConnectable
		// false, so for a DPP key without its own name the stored name is rebuilt rather than
		// copied.
		return new PortInfo( _connectable, _subConnectableName, _customName, _id, true, RankTable.valueOf( _licencedBps ), _ipAddress, false );
	}

	public String getName() {
		return _subConnectableName;
	}

	public boolean isPassThrough() {
		return _passthrough;
	}

	public UnitType getModuleType() {
		return _connectable.getModuleType();
	}

	public boolean isNotConnectable() {
		// Identity test, so only the constant itself matches, not a field-equal copy.
		return this == NONE_NO_MORE_PORTS;
	}

	public static PortInfo makeNone( final boolean allowNone ) {
		return NONE;
	}

	public String getDisplayName() {
		final ChannelType2 type = getConnectable().getSubConnectable();
		// DPP ports show only the stored name, UNMAPPED and ETH_TDM show only the id, and all
		// others show the id, a space and the name.
		if ( type.isDpp() ) {
			return _subConnectableName;
		}
		if ( ( type == ChannelType2.UNMAPPED ) || ( type == ChannelType2.ETH_TDM ) ) {
			return getId();
		}
		return getId() +
			" " +
			getName();
	}

	public String toString() {
		return ReflectionUtil.toStringOf( this );
	}

	public boolean isTerminal() {
		return ( _connectable != null ) && _connectable.isTerminal();
	}

	public ItemType getIpAddress() {
		return _ipAddress;
	}

	public boolean isMulticast() {
		return this == NONE_MULTICAST;
	}

	public boolean isNotConnectedToAny() {
		// True for NONE, NONE_NO_MORE_PORTS and any other info keyed by DEFAULT, but not for
		// NONE_MULTICAST.
		return isNotConnected() && !isMulticast();
	}

}
