package unnamed;

/**
 * Writes a prompted number into the referenced cell on the event thread; the cell's own editor
 * is cancelled first, so it cannot write its older value over the new one.
 */
final class ApplyEditTask implements Runnable {
    private final ValueEditHandler handler;
    private final TableCellRef ref;
    private final IntHolder value;

    ApplyEditTask(ValueEditHandler handler, TableCellRef ref, IntHolder value) {
        this.handler = handler;
        this.ref = ref;
        this.value = value;
    }

    public final void run() {
        this.handler.owner.createEditor().cancelCellEditing();
        this.ref.setValue(this.value);
    }
}
