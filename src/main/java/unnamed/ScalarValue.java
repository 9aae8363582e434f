package unnamed;

/**
 * One value of an operation, as the single element of the list that wraps it.
 */
public final class ScalarValue {
    private final Object value;

    public ScalarValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final boolean equals(Object other) {
        return other instanceof ScalarValue && ContextValidator.equalsNullSafe(this.value, ((ScalarValue) other).value);
    }

    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }
}
