package unnamed;

/**
 * Identifies an alarm action row by its destination address, context and output; two rows with the
 * same three values are the same action.
 */
public final class RowKey implements Comparable {
    private final ItemType address;
    private final ContextNumber context;
    private final int output;

    public RowKey(ItemType address, ContextNumber context, int output) {
        this.address = address;
        this.context = context;
        this.output = output;
    }

    /**
     * The last argument, the action's position among the rows, is not part of the key.
     */
    public RowKey(ItemType address, ContextNumber context, int output, int position) {
        this(address, context, output);
    }

    public final ItemType getAddress() {
        return address;
    }

    public final ContextNumber getContext() {
        return context;
    }

    public final int getOutput() {
        return output;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof RowKey))
            return false;
        RowKey other = (RowKey) obj;
        return output == other.output && ContextValidator.equalsNullSafe(address, other.address) && ContextValidator.equalsNullSafe(context, other.context);
    }

    /** Keys sort by address, then context, then output; the alarm actions keep their rows by key. */
    public final int compareTo(Object obj) {
        RowKey other = (RowKey) obj;
        int order = compareNullable(address, other.address);
        if (order == 0)
            order = compareNullable(context, other.context);
        return order != 0 ? order : output - other.output;
    }

    private static int compareNullable(Comparable a, Comparable b) {
        if (a == null || b == null)
            return a == b ? 0 : a == null ? -1 : 1;
        return a.compareTo(b);
    }

    public final int hashCode() {
        int hash = output;
        hash = hash * 31 + (address == null ? 0 : address.hashCode());
        return hash * 31 + (context == null ? 0 : context.hashCode());
    }
}
