/*
 * Refresh hook for a connectable table panel: it updates the insert menu, then, if the right
 * action is enabled and a row is selected, runs a DispatchTask for that row and the action's mode
 * inside a transaction.
 */
package unnamed;

final class ReloadAction implements Refreshable3
{
    private ConnectableTablePanel owner;
    
    /**
     * The byte argument is ignored; the one-argument constructor passes 0.
     */
    private ReloadAction(final ConnectableTablePanel owner, final byte b) {
        this.owner = owner;
    }
    
    public final void getSources() {
        this.owner.insertMenu.update();
        if (this.owner.rightAction.isEnabled()) {
            final portal.publishers.RowMap row;
            if ((row = ConnectableTablePanel.getSelectedRow(this.owner)) != null) {
                TransactionManager.runInTransaction(new DispatchTask(this.owner.connectionContext.getScope(), row, this.owner.rightAction.getMode()));
            }
        }
    }
    
    ReloadAction(final ConnectableTablePanel owner) {
        this(owner, (byte)0);
    }
}
