/*
 * Holds a context key, a type and a payload; in hash-based collections two instances that differ
 * only in payload count as duplicates.
 */
package unnamed;

import wmt.common.framework.ContextId;

/**
 * Immutable value with a key and a type. Equality uses only the key and the
 * type.
 */
public final class KeyedValue {
    private final ContextId key;

    private final TypeInfo type;

    private final Object value;

    public final Object getValue() {
        return value;
    }

    public KeyedValue(ContextId key, TypeInfo type, Object value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match is required; because the class is final this matches an instanceof
        // check for non-null arguments.
        if (o != null && this.getClass() == o.getClass()) {
            KeyedValue that = (KeyedValue) o;
            // Key and type must be non-null, or equals throws NullPointerException.
            if (!this.key.equals(that.key))
                return false;
            return this.type.equals(that.type);
        }
        return false;
    }

    public final int hashCode() {
        // Combines both hashes with the usual 31 multiplier, so equal instances hash alike.
        return this.key.hashCode() * 31 + this.type.hashCode();
    }

    public final ContextId getKey() {
        return key;
    }
}
