package portal.publishers;

import unnamed.ProtectionInfo;

/**
 * The operation over a protected pair of sources, one for each side of the protection: its result
 * is the first side's value while that side has one, else the second side's, and a written value
 * goes to both sides. Two operations for the same key and sources are equal.
 */
final class KeyedOperation implements Operation {
    private final ProtectionInfo info;
    private final Object key;
    private final boolean keepAlive;
    private final ValueSource2 first;
    private final ValueSource2 second;

    KeyedOperation(ProtectionInfo info, Object key, boolean keepAlive, ValueSource2 first, ValueSource2 second) {
        this.info = info;
        this.key = key;
        this.keepAlive = keepAlive;
        this.first = first;
        this.second = second;
    }

    public final Object operate() {
        if (first.isEditable())
            return first.getValue();
        if (second != null && second.isEditable())
            return second.getValue();
        return null;
    }

    public final PublishedValue2[] getOperands() {
        if (second == null)
            return new PublishedValue2[] { first };
        return new PublishedValue2[] { first, second };
    }

    public final void inverse(Object edited) {
        first.matches(edited);
        if (second != null)
            second.matches(edited);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof KeyedOperation))
            return false;
        KeyedOperation operation = (KeyedOperation) other;
        return key.equals(operation.key) && keepAlive == operation.keepAlive && first.equals(operation.first)
            && (second == null ? operation.second == null : second.equals(operation.second));
    }

    public final int hashCode() {
        return key.hashCode() * 31 + first.hashCode();
    }

    public final String toString() {
        return new StringBuffer().append("Keyed:").append(key).append(" ").append(info).toString();
    }
}
