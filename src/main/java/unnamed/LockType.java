/*
 * Lock kinds that print as their label through toString. The private constructor means instances
 * come only from the static block, where RING_EAST_LOCK and RING_WEST_LOCK are assigned.
 */
package unnamed;

public final class LockType {
    private LockType(String label) {
        this.label = label;
    }

    private final String label;

    public final String toString() {
        return label;
    }

    public static final LockType RING_EAST_LOCK;

    public static final LockType RING_WEST_LOCK;

    static {
        new LockType("ProtTxOnlineLock");
        new LockType("ProtRxOnlineLock");
        RING_EAST_LOCK = new LockType("RingEastLock");
        RING_WEST_LOCK = new LockType("RingWestLock");
        new LockType("TribLoopback");
        new LockType("ProtRxSourceLock");
    }

}
