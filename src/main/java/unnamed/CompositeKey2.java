package unnamed;

import portal.publishers.Descriptor;
import portal.publishers.Operation;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * The key that selects the value source of a context: the source operation, the context it was
 * built for and that context's unit type, plus, for a protected pair, the keys of its two halves.
 * Keys are equal when everything but the source is equal, so a key rebuilt for an unchanged
 * context equals the one before and its cached source can be kept.
 */
final class CompositeKey2 {
    final Operation source;
    private final ContextId context;
    private final UnitType unitType;
    private final CompositeKey2 first;
    private final CompositeKey2 second;
    private final ConfigSource config;

    CompositeKey2(Operation source, ContextId context, UnitType unitType, ConfigSource config) {
        this(source, context, unitType, null, null, config);
    }

    /**
     * The empty key: the configuration's own descriptor stands as the source.
     */
    CompositeKey2(Descriptor descriptor, ContextId context, UnitType unitType, ConfigSource config) {
        this((Operation) descriptor, context, unitType, null, null, config);
    }

    CompositeKey2(Operation source, ContextId context, UnitType unitType, CompositeKey2 first, CompositeKey2 second, ConfigSource config) {
        this.source = source;
        this.context = context;
        this.unitType = unitType;
        this.first = first;
        this.second = second;
        this.config = config;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey2)) {
            return false;
        }
        CompositeKey2 other = (CompositeKey2) obj;
        return same(context, other.context) && unitType == other.unitType && same(first, other.first)
            && same(second, other.second) && config == other.config;
    }

    public final int hashCode() {
        int hash = context == null ? 0 : context.hashCode();
        hash = 31 * hash + (unitType == null ? 0 : unitType.hashCode());
        hash = 31 * hash + (first == null ? 0 : first.hashCode());
        return 31 * hash + (second == null ? 0 : second.hashCode());
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public final String toString() {
        return "CompositeKey2[" + context + ", " + unitType + "]";
    }
}
