package portal.publishers;

/**
 * Holds a value that may be missing, so that "no value" can itself be published; two holders are
 * equal when they hold equal values or both hold none.
 */
public final class OptionalValue {
    /** The value held, or null. */
    public final Object value;

    /** The value held, as value. */
    public final Object _x;

    public OptionalValue(Object value) {
        this.value = value;
        this._x = value;
    }

    public static OptionalValue create(Object value) {
        return new OptionalValue(value);
    }

    public final Object get() {
        return value;
    }

    public final boolean isNotNull() {
        return value != null;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof OptionalValue))
            return false;
        Object held = ((OptionalValue) other).value;
        return value == null ? held == null : value.equals(held);
    }

    public final int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    public final String toString() {
        return value == null ? "none" : value.toString();
    }
}
