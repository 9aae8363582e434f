package unnamed;

/**
 * Called by each exporter of the model when it has finished; the model then checks whether all of
 * them are done.
 */
final class ControllerReloader implements Refreshable3 {

    private final EntryListModel owner;

    ControllerReloader(EntryListModel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.checkAllDone();
    }
}
