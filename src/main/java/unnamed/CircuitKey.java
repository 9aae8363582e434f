/*
 * Immutable key that wraps a ConnectionKey3 (circuit type, context, sub-connectable, unit catalog,
 * port kind) and adds a bundle id and a UnitType mode kept outside it. equals, hashCode and
 * compareTo all delegate to the wrapped definition, so two keys that differ only in bundle id or
 * mode are equal and sort together. Static factories build keys for common cases. toConnection
 * turns a key into a BandwidthSize chosen by circuit type, and createPublisher wraps the key in a
 * filtered publisher for a scope.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.LineRate;
import wmt.common.framework.UnitType;

public final class CircuitKey implements Comparable
{
    /**
     * Shared key that ofContext returns for an invalid context; its catalog is null and its mode
     * is UnitType.DEFAULT, so isDefaultMode is true for it.
     */
    public static final CircuitKey DEFAULT = new CircuitKey(InterfaceType.ethernetAndTdm,
    		ContextId.invalid,
    		ChannelType2.UNMAPPED,
    		UnitType.DEFAULT,
    		PortKind.none,
    		0,
    		null);

    /**
     * Holds every value that takes part in equals, hashCode and compareTo; the fields below do
     * not.
     */
    final ConnectionKey3 definition;
    
    private final long bundleId;
    private final UnitType mode;

    /**
     * The definition of a generic connectable object
     */
    public CircuitKey(final InterfaceType $linkType,
    		final ContextId $context,
			final ChannelType2 $subConnectable,
			final UnitType $speed,
			final PortKind $supported,
			final long $bundleId,
			final LineRate $unit)
    {
    	// ConnectionKey3 takes the unit catalog before the port kind, the reverse of this
    	// constructor's parameter order.
    	definition = new ConnectionKey3($linkType, $context, $subConnectable,  $unit,  $supported);
        bundleId = $bundleId;
        mode = $speed;
    }
    
    public CircuitKey(final InterfaceType $linkType,
    		final ContextId $context,
			final ChannelType2 $subConnectable)
    {
    	// Fills in mode STANDARD, port kind ethernetAndTdm, bundle id 0 and catalog STANDARD.
    	this($linkType, $context, $subConnectable, UnitType.STANDARD, PortKind.ethernetAndTdm, 0, LineRate.STANDARD);
    }

    public CircuitKey(final InterfaceType $linkType,
    		final ContextId $context,
			final ChannelType2 $subConnectable,
			final PortKind $supported,
			final LineRate $unit)
    {
    	// Bundle id is fixed at 0 and mode at DEFAULT, so keys built here always report
    	// isDefaultMode as true.
    	definition = new ConnectionKey3($linkType, $context, $subConnectable,  $unit,  $supported);
        bundleId = 0;
        mode = UnitType.DEFAULT;
    }

    /**
     * Builds the bandwidth description that matches the circuit type
     */
    final public BandwidthSize toConnection(final Mode $mode)
    {
        // Only ethernetAndTdm uses the stored bundle id, catalog and port kind. Wayside ignores
        // them and forces bundle 0, catalog STANDARD and port kind tdm. Any other non-aux type
        // takes its catalog from $mode.getSpeed(), so $mode must be non-null on that path.
        if (definition._circuitType == InterfaceType.ethernetAndTdm)
        {
            return BandwidthSize.createStandard(bundleId, definition._unit, $mode, definition._supported);
        }
        else if (definition._circuitType == InterfaceType.aux)
        {
            return BandwidthSize.createAux();
        }
        else if (definition._circuitType == InterfaceType.wayside)
        {
        	return BandwidthSize.createStandard(0, LineRate.STANDARD, $mode, PortKind.tdm);
        }
        else
        {
        	return BandwidthSize.createStandard(0,  $mode.getSpeed(), $mode, PortKind.none);
        }
    }

    @Override
	final public boolean equals(final Object $other)
    {
        // instanceof is false for null, so a null argument returns false without a dereference.
        if ($other instanceof CircuitKey)
        {
            final CircuitKey bundle = (CircuitKey)$other;
            return definition.equals(bundle.definition);
        }
        return false;
    }

    @Override
	final public int hashCode()
    {
        return definition.hashCode();
    }

    public final int compareBundles(final CircuitKey $other)
    {
        // Orders by definition only; a null $other throws NullPointerException when its definition
        // is read.
        return definition.compareTo($other.definition);
    }

    public final InterfaceType getCircuitType()
    {
        return definition._circuitType;
    }

    public final ContextId getContextId()
    {
        return definition._contextId;
    }

    public final UnitType getMode()
    {
        return mode;
    }

    /** The kinds of port this key's end supports. */
    public final PortKind getPort()
    {
        return definition._supported;
    }

    /** The bundle this key belongs to; 0 when it is in none. */
    public final long getIndex()
    {
        return bundleId;
    }

    public final ChannelType2 getSubConnectable()
    {
        return definition._subConnectable;
    }

    @Override
	final public String toString()
    {
        // Shows the mode but not the bundle id.
        return "BundleConnectable: (" + definition + ")," + mode;
    }

	static public CircuitKey of(final ContextId $context, final InterfaceType type)
	{
	    return ofContext($context, type, ChannelType2.UNMAPPED);
	}

	static public CircuitKey ofContext(final ContextId $context, final InterfaceType type, final ChannelType2 $connectable)
	{
	    // Compared by reference. An invalid context short-circuits to the shared DEFAULT and
	    // ignores the type and connectable arguments.
	    if ($context == ContextId.invalid)
	    {
	        return CircuitKey.DEFAULT;
	    }
	    // A valid context gets catalog BASIC, no port kind, mode DEFAULT and bundle 0.
	    return new CircuitKey(type, $context, $connectable, UnitType.DEFAULT, PortKind.none, 0, LineRate.BASIC);
	}
	
	static public CircuitKey ofMode(final ContextId $context, final ChannelType2 $connectable, boolean data)
	{
	    // Unlike ofContext, ofMode does not check for an invalid context. The flag only chooses
	    // between DATA and NO_DATA.
	    final UnitType $speed = data ? UnitType.DATA : UnitType.NO_DATA;

	    return new CircuitKey(InterfaceType.ethernetAndTdm, $context, $connectable, $speed, PortKind.ethernet, 0,
	    		LineRate.ETHERNET);
	}

	final public ValueSource2 createPublisher(final Scope $context)
	{
	    // The scope's display is passed both to the FilteredTypesProvider and to the
	    // FunctionPublisher as its source.
	    final Mapping stationArea = Mapping.of($context);
	    final ValueSource2 display = stationArea.getDisplay();
	    return new FunctionPublisher(new FilteredTypesProvider(this, display), display);
	}

	public final boolean isDefaultMode()
	{
	    if(mode == UnitType.DEFAULT)
	    {
	        return true;
	    }
	    return false;
	}

	/**
	 * Returns a copy of this key with another sub-connectable.
	 */
	public final CircuitKey withSubConnectable(final ChannelType2 $subtype)
	{
	    // Copies every other field, including bundle id and mode, so only the sub-connectable
	    // differs.
	    return new CircuitKey(definition._circuitType, definition._contextId, $subtype, mode,
	    		definition._supported, bundleId, definition._unit);
	}

	public final boolean isCompatibleWith(final CircuitKey $that)
	{
	    // Keys of different circuit types are never compatible.
	    if (this.definition._circuitType != $that.definition._circuitType)
	    {
	        return false;
	    }
	    
	    if (this.definition._circuitType == InterfaceType.ethernetAndTdm)
	    {
	    	// For ethernetAndTdm, the two port kinds must also combine to something other than
	    	// none. Other types match on type alone, and context, sub-connectable and catalog are
	    	// ignored.
	    	final PortKind combined = this.definition._supported.combine($that.definition._supported);
	    	if (combined == PortKind.none)
	    	{
	    		return false;
	    	}
	    }
	    return true;
	}

	public final boolean hasContext()
	{
	    // A null context is checked first so isIduOrTerminal is never called on null.
	    if(definition._contextId != null && definition._contextId.isIduOrTerminal())
	    {
	        return true;
	    }
	    return false;
	}

	public final boolean isSubConnectableOnly()
	{
	    if(definition._subConnectable == ChannelType2.DPP100)
	    {
	        return true;
	    }
	    return false;
	}

	@Override
	final public int compareTo(final Object $other)
	{
	    // The cast throws ClassCastException for any argument that is not a CircuitKey.
	    return compareBundles((CircuitKey)$other);
	}

	/** Same as getContextId. */
	public final ContextId getContext()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: the framework context the key's end sits in. */
	public final ContextId getFrameworkId()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: the context a set of connectables is matched by. */
	public final ContextId getTarget()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: circuits sort first by the context of their end. */
	public final ContextId getPrimaryKey()
	{
	    return definition._contextId;
	}

	/** Same as getSubConnectable: within a context, circuits sort by their sub-connectable. */
	public final ChannelType2 getSecondaryKey()
	{
	    return definition._subConnectable;
	}

	/** Same as getPort. */
	public final PortKind getType()
	{
	    return definition._supported;
	}

	/** Same as getSubConnectable. */
	public final ChannelType2 getQualifier()
	{
	    return definition._subConnectable;
	}

	/** Same as getMode: the kind of unit at the key's end. */
	public final UnitType getKind()
	{
	    return mode;
	}

	/** Same as getMode. */
	public final UnitType getModuleType()
	{
	    return mode;
	}

	/** The name of the slot the key's end sits in, such as "slot3". */
	public final String getSlotName()
	{
	    return definition._contextId.getName();
	}

	/** Same as hasContext: the end is on the terminal itself. */
	public final boolean isTerminal()
	{
	    return hasContext();
	}

	/** Aux circuits are set up on the aux plug-in, not in the circuit table. */
	public final boolean isAuxPlugin()
	{
	    return definition._circuitType == InterfaceType.aux;
	}

	/** A sub-connectable-only key names itself rather than taking its module's name. */
	public final boolean hasOwnName()
	{
	    return isSubConnectableOnly();
	}

	/** The key without bundle and mode: its context, circuit type and sub-connectable. */
	public final CircuitFilter getKey()
	{
	    return new CircuitFilter(this);
	}

	/** The sub-connectable, which is active when it carries traffic. */
	public final ChannelType2 getStatus()
	{
	    return definition._subConnectable;
	}

	/** Same as getContextId: the unit the key's end sits on, named by its context. */
	public final ContextId getModule()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: the unit that a reset of the key's end resets. */
	public final ContextId getDevice()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: where the key's end connects; set unless the context is invalid. */
	public final ContextId getConnection()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: the circuits of a context are looked up and marked by it. */
	public final ContextId getId()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: its kind tells whether slots are merged or kept per interface. */
	public final ContextId getFlags()
	{
	    return definition._contextId;
	}

	/** Same as getContextId: the network end whose columns hold the key's range. */
	public final ContextId getNetwork()
	{
	    return definition._contextId;
	}

	/** Same as getSubConnectable: it tells whether the key is left out of filtered lists. */
	public final ChannelType2 getDetails()
	{
	    return definition._subConnectable;
	}
}
