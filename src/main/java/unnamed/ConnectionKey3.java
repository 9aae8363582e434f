package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.LineRate;

final class ConnectionKey3 implements Expression
{
    final InterfaceType _circuitType;
    final ContextId _contextId;
    final ChannelType2 _subConnectable;
    final LineRate _unit;
    final PortKind _supported;

    /**
     * Orders by context id, then circuit type, then the sub-connectable's sort key; unit and
     * supported kind never take part, so two keys can compare as 0 yet differ under equals.
     */
    public 
    final int compareTo (ConnectionKey3 t)
    {
        int compareTo;
        if ((compareTo = _contextId.compareTo (t._contextId)) == 0)
        {
            compareTo = _circuitType.compareTo (t._circuitType);
        }
        if (compareTo == 0)
        {
            // Covers both sub-connectables being null (or the same object), which rank as equal
            // here.
            if (_subConnectable == t._subConnectable)
            {
                return 0;
            }
            if (_subConnectable == null || t._subConnectable == null)
            {
                // A null sub-connectable sorts before any non-null one.
                return (_subConnectable == null) ? -1 : 1;
            }
            compareTo = _subConnectable.getSortKey().compareTo (t._subConnectable.getSortKey());
        }
        return compareTo;
    }

    public ConnectionKey3 (
        final InterfaceType circuitType,
        final ContextId contextId,
        final ChannelType2 subConnectable,
        final LineRate unit,
        PortKind supported)
    {
        if ($assertionsDisabled); else
        {
            if (circuitType == null)
            {
                throw new AssertionError();
            }
        }
        // An aux circuit always carries the aux port kind, whatever the caller passed.
        if (circuitType == InterfaceType.aux && supported != PortKind.aux)
        {
            supported = PortKind.aux;
        }
        _circuitType = circuitType;
        _contextId = contextId;
        _subConnectable = subConnectable;
        _unit = unit;
        // A wayside circuit always ends up with no port kind; this check runs last, so it wins
        // over the aux rule.
        if (circuitType == InterfaceType.wayside)
        {
            _supported = PortKind.none;
        }
        else
        {
            _supported = supported;
        }
    }

    public final boolean equals (Object o)
    {
        // Equality and hash come from all fields by reflection, including the normalised supported
        // kind.
        return ReflectionUtil.fieldsEqual (this, o);
    }

    public final int hashCode ()
    {
        return ReflectionUtil.computeHashCode (this);
    }

    public final String toString ()
    {
        return "" + _circuitType + "," +
            _contextId + "," +
            _subConnectable + "," +
            _unit + "," +
            _supported;
    }

    private static final boolean $assertionsDisabled;

    static
    {
        // The assertion status is taken from BundleConnectable, not from this class.
        $assertionsDisabled = !CircuitKey.class.desiredAssertionStatus();
    }
}
