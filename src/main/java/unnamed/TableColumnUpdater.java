/*
 * Writes one value into every editable row of one column of the delegate model, as a single batch.
 * It raises the model's batch depth, queues one UPDATE event covering the whole column and writes
 * the cells. In finally it lowers the depth and fires the pending events, so this happens even if
 * a write throws.
 */
package unnamed;

import javax.swing.event.TableModelEvent;

final class TableColumnUpdater implements Runnable
{
    private int column;
    private Object value;
    private PlaceholderRowTableModel model;

    TableColumnUpdater(PlaceholderRowTableModel model, int column, Object value)
    {
        this.model = model;
        this.column = column;
        this.value = value;
    }

    @Override
    public final void run()
    {
        this.model.batchDepth++;
        try {

            // Queued before the writes, so this event comes ahead of any events the writes add to
            // the same queue; with zero rows the range is 0 to -1.
            this.model.pendingEvents.add(new TableModelEvent(this.model.delegate, 0, this.model.delegate.getRowCount() - 1,
                    this.column, TableModelEvent.UPDATE));

            for (int r = 0; r < this.model.delegate.getRowCount(); ++r) {
                if (this.model.delegate.isCellEditable(r, this.column)) {
                    this.model.delegate.setValueAt(this.value, r, this.column);
                }
            }
        } finally {
            this.model.batchDepth--;
            PlaceholderRowTableModel.firePendingEvents(this.model);
        }
    }
}
