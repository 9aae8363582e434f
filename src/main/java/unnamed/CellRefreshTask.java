package unnamed;

/**
 * Rebuilds the owner's channel grid whenever one of its row presenters changes.
 */
final class CellRefreshTask implements Refreshable3 {
    private final ChannelPanel4 owner;

    CellRefreshTask(ChannelPanel4 owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.refresh();
    }
}
