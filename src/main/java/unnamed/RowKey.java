package unnamed;

/**
 * Identifies an alarm action row by its destination address, context and output; two rows with the
 * same three values are the same action.
 */
public final class RowKey {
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

    public final int hashCode() {
        int hash = output;
        hash = hash * 31 + (address == null ? 0 : address.hashCode());
        return hash * 31 + (context == null ? 0 : context.hashCode());
    }
}
