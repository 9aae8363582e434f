package unnamed;

/**
 * Called once the context monitor is ready: starts the exporters for the contexts it knows.
 */
final class ControllerCleanup implements Refreshable3 {

    private final EntryListModel owner;

    ControllerCleanup(EntryListModel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        EntryListModel.loadEntries(owner);
    }
}
