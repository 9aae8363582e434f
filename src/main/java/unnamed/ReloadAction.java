package unnamed;

final class ReloadAction implements Refreshable3
{
    private RowEditorPanel owner;
    
    private ReloadAction(final RowEditorPanel owner, final byte b) {
        this.owner = owner;
    }
    
    /**
     * The updater is reset even when nothing is selected; a task is queued only when a row can be
     * resolved.
     */
    public final void getSources() {
        this.owner.updater.reset();
        if (this.owner.selection.hasSelection()) {
            final portal.publishers.RowMap row;
            if ((row = RowEditorPanel.access$2900(this.owner)) != null) {
                TaskQueue.submit(new PublisherTask(this.owner.connection.getContext(), row, this.owner.selection.getIndex()));
            }
        }
    }
    
    ReloadAction(final RowEditorPanel owner) {
        this(owner, (byte)0);
    }
}
