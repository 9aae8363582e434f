package unnamed;

/**
 * The events that the status columns of the DAC SMX tributaries are read from.
 */
public final class RowUpdatePolicy {
    private RowUpdatePolicy() {
    }

    /** The SMX tributary events, as the SMX diagnostics read them. */
    public static final SourceDescriptor ON_CHANGE = EventOidTable.typeD;
}
