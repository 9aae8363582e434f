/*
 * A refresh callback whose getSources call reloads the owning panel's circuit table.
 */
package unnamed;

final class ReloadAction2 implements Refreshable3 {

    private ConnectableTablePanel owner;

    ReloadAction2(ConnectableTablePanel panel) {
        this.owner = panel;
    }

    public final void getSources() {
        this.owner.circuitTable.reload();
    }
}
