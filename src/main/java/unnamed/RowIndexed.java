package unnamed;

/**
 * A type that corresponds to a row index
 */
public interface RowIndexed extends wmt.common.framework.ManagedService {
    /**
     * Default tag value
     */
    static final byte[] DEFAULT_BYTES = {
        (byte) 0x00
    };

    /**
     * Accessor for item row value
     */
    public int getValue();

    /**
     * Mutator for item row value
     */
    public void setValue(int newValue);

}
