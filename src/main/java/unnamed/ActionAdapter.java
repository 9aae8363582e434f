/*
 * Passes each Refreshable3 getSources call on to getTimeZone2 of the held table model.
 */
package unnamed;

final class ActionAdapter implements Refreshable3 {
    private ResultTableModel target;

    ActionAdapter(ResultTableModel targetTable) {
        this.target = targetTable;
    }

    public final void getSources() {
        this.target.getTimeZone2();
    }
}
