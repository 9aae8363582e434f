package unnamed;

import javax.swing.event.TableModelEvent;

final class TableColumnUpdater implements Runnable
{
    private int column;
    private Object value;
    private TableEventQueue model;

    TableColumnUpdater(TableEventQueue model, int column, Object value)
    {
        this.model = model;
        this.column = column;
        this.value = value;
    }

    @Override
    public final void run()
    {
        // Raising the depth marks that a batch is in progress while the cells are written.
        this.model.updateDepth++;
        try {

            // One update event for the whole column is queued before any cells are set.
            this.model.events.add(new TableModelEvent(this.model.tableModel, 0, this.model.tableModel.getRowCount(),
                    this.column, TableModelEvent.UPDATE));

            for (int r = 0; r < this.model.tableModel.getRowCount(); ++r) {
                // Cells that cannot be edited keep their old values.
                if (this.model.tableModel.isCellEditable(r, this.column)) {
                    this.model.tableModel.setValueAt(this.value, r, this.column);
                }
            }
        } finally {
            this.model.updateDepth--;
            // Runs in finally, so the depth is restored and the change is fired even if setValueAt
            // throws.
            TableEventQueue.fireChange(this.model);
        }
    }
}
