package unnamed;

/**
 * Updates a tracker's elapsed value whenever its source object changes.
 */
final class ObjectChangeListener implements StateListener2 {
    private final ManagedObjectTracker tracker;

    ObjectChangeListener(ManagedObjectTracker tracker) {
        this.tracker = tracker;
    }

    public final void stateChanged(StateEvent event) {
        ManagedObjectTracker.updateTarget(tracker);
    }
}
