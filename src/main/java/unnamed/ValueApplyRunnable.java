/*
 * Writes an integer value into a table cell, then reports the same value to the handler's owner.
 */
package unnamed;

final class ValueApplyRunnable implements Runnable {
    private TableCellRef target;
    private IntHolder value;
    private ValueEditHandler owner;

    ValueApplyRunnable(ValueEditHandler owner,
            final TableCellRef target, 
            final IntHolder value) {
        this.owner = owner;
        this.target = target;
        this.value = value;
    }

    public final void run() {
        // The cell is updated first, so it already holds the value when valueChanged runs.
        target.setValue(value);
        owner.owner.valueChanged(value);
    }
}
