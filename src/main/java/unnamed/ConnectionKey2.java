/*
 * Value key made of a rack location and a primary and a secondary definition; equals and hashCode
 * cover all three fields, so the key can be used in hash maps and sets. Each getter builds a new
 * ResourceRequest for the location with one of the two definitions and the value 5000.
 */
package unnamed;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class ConnectionKey2
{
    private final ContextId location;
    private final ObjectDef primaryDefinition;
    private final ObjectDef secondaryDefinition;




    public ConnectionKey2(final HierarchyNode rack, final ObjectDef primaryDefinition, final ObjectDef secondaryDefinition)
    {
        // The location is taken from the node's getKind result.
        this( rack.getKind(), primaryDefinition, secondaryDefinition );
    }

    public ConnectionKey2(final ContextId rackLocation,
                           final ObjectDef primaryDefinition,
                           final ObjectDef secondaryDefinition)
    {
        location = rackLocation;
        this.primaryDefinition = primaryDefinition;
        this.secondaryDefinition = secondaryDefinition;
    }

    public final ResourceRequest getSecondaryConnection()
    {
        // A new request is built on every call.
        return ResourceRequest.ofContextDeferred(location, secondaryDefinition, 5000);
    }

    public final ResourceRequest getPrimaryConnection()
    {
        return ResourceRequest.ofContextDeferred(location, primaryDefinition, 5000);
    }


    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConnectionKey2 that = (ConnectionKey2)o;

        // None of the three fields may be null, because equals and hashCode call methods on them
        // directly.
        if (!location.equals(that.location)) return false;
        if (!secondaryDefinition.equals(that.secondaryDefinition)) return false;
        if (!primaryDefinition.equals(that.primaryDefinition)) return false;

        return true;
    }

    public final int hashCode()
    {
        int result;
        result = location.hashCode();
        // Standard 31-multiplier combination, in the order location, primary, secondary.
        result = 31 * result + primaryDefinition.hashCode();
        result = 31 * result + secondaryDefinition.hashCode();
        return result;
    }
}
