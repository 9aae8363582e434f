package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * Names the circuits of one context by interface type and sub-connectable, and picks out the
 * connectables that belong to them. Equal filters name the same circuits, so filters serve as
 * map keys; a filter built from a context alone stands for its unmapped Ethernet and TDM
 * circuits.
 */
public final class CircuitFilter {
    private final ContextId contextId;
    private final InterfaceType interfaceType;
    private final ChannelType2 subConnectable;

    public CircuitFilter(ContextId contextId, InterfaceType interfaceType, ChannelType2 subConnectable) {
        this.contextId = contextId;
        this.interfaceType = interfaceType;
        this.subConnectable = subConnectable;
    }

    public CircuitFilter(ContextId contextId) {
        this(contextId, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED);
    }

    public CircuitFilter(CircuitKey key) {
        this(key.getContextId(), key.getCircuitType(), key.getSubConnectable());
    }

    public final ContextId getContextId() {
        return this.contextId;
    }

    public final ChannelType2 getSubConnectable() {
        return this.subConnectable;
    }

    /**
     * A connectable of this filter's context applies when its sub-connectable is this filter's,
     * when this filter names the unmapped circuits, or when no connectable of the list (PortInfo
     * or CircuitKey entries) has this filter's context and sub-connectable.
     */
    public final boolean applies(CircuitKey key, List connectables) {
        if (key == null || !ContextValidator.equalsNullSafe(this.contextId, key.getContextId())) {
            return false;
        }
        if (this.subConnectable == ChannelType2.UNMAPPED || this.subConnectable.equals(key.getSubConnectable())) {
            return true;
        }
        for (Iterator iterator = connectables.iterator(); iterator.hasNext(); ) {
            Object entry = iterator.next();
            CircuitKey other = entry instanceof PortInfo ? ((PortInfo) entry).getConnectable()
                    : entry instanceof CircuitKey ? (CircuitKey) entry : null;
            if (other != null && ContextValidator.equalsNullSafe(this.contextId, other.getContextId())
                    && this.subConnectable.equals(other.getSubConnectable())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the map with each CircuitKey or ContextId key turned into its filter; other keys and
     * all values stay as they are. When two keys give the same filter, the later entry wins.
     */
    public static Map reindex(Map map) {
        Map result = new HashMap();
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            if (key instanceof CircuitKey) {
                key = new CircuitFilter((CircuitKey) key);
            } else if (key instanceof ContextId) {
                key = new CircuitFilter((ContextId) key);
            }
            result.put(key, entry.getValue());
        }
        return result;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof CircuitFilter)) {
            return false;
        }
        CircuitFilter that = (CircuitFilter) other;
        return ContextValidator.equalsNullSafe(this.contextId, that.contextId)
                && ContextValidator.equalsNullSafe(this.interfaceType, that.interfaceType)
                && ContextValidator.equalsNullSafe(this.subConnectable, that.subConnectable);
    }

    public final int hashCode() {
        int hash = this.contextId == null ? 0 : this.contextId.hashCode();
        hash = hash * 29 + (this.interfaceType == null ? 0 : this.interfaceType.hashCode());
        return hash * 29 + (this.subConnectable == null ? 0 : this.subConnectable.hashCode());
    }

    public final String toString() {
        return new StringBuffer().append(this.contextId).append("/").append(this.interfaceType).append("/").append(this.subConnectable).toString();
    }
}
