package unnamed;

/**
 * Listens to the context monitor of a CollectionUtils and lets it fire its listener once the
 * monitor is ready.
 */
final class MonitorRefreshListener implements Refreshable3 {
    private final CollectionUtils owner;

    MonitorRefreshListener(CollectionUtils owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.refreshIfNeeded();
    }
}
