package unnamed;

/**
 * The alarm states of a terminal as the radio sends them: one state byte for each alarm index.
 */
public final class AlarmStateBytes {
    private final byte[] states;

    public AlarmStateBytes(byte[] states) {
        this.states = (byte[]) states.clone();
    }

    /** A copy of the state bytes, so callers cannot change the value. */
    public final byte[] toBytes() {
        return (byte[]) this.states.clone();
    }
}
