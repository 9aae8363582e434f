package unnamed;

/**
 * One port of a unit whose performance is shown: the port's slot and the index of its record in
 * the unit's statistics object.
 */
public final class PerfResource {
    private final Slot slot;
    private final int index;

    public PerfResource(Slot slot, int index) {
        this.slot = slot;
        this.index = index;
    }

    public final Slot getSlot() {
        return slot;
    }

    /** The index of the port's record in the statistics object. */
    public final int getIndex() {
        return index;
    }

    public final String getTitle() {
        return slot.getDisplayName();
    }
}
