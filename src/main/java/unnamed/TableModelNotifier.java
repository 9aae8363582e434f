/*
 * Brings one table model listener up to date with the model's current rows. It can first send a
 * structure-change event. It then sends an insert or delete event for the gap between the model's
 * rowCount field and getRowCount(), and finally an update covering every current row.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableModelNotifier
    implements Consumer
{
	private boolean fireInitial;
    private ItemTableModel model;

    TableModelNotifier(ItemTableModel model, boolean initialFire)
    {
        super();
        this.model = model;
        this.fireInitial = initialFire;
    }

    public final void accept(Object listener)
    {
        if(fireInitial)
        {
            // A firstRow of HEADER_ROW tells Swing listeners that the table structure changed.
            TableModelEvent initialEvent = new TableModelEvent(model, TableModelEvent.HEADER_ROW);
            ((TableModelListener)listener).tableChanged(initialEvent);
        }
        // For example, if rowCount is 3 and the model now has 5 rows, this fires an insert for
        // rows 3 to 4.
        if(model.rowCount < model.getRowCount())
        {
            TableModelEvent insertEvent = new TableModelEvent(model, model.rowCount, model.getRowCount() - 1,
            												   TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
            ((TableModelListener)listener).tableChanged(insertEvent);
        } else
        if(model.rowCount > model.getRowCount())
        {
            // For example, a rowCount of 5 against 3 current rows fires a delete for rows 3 to 4.
            TableModelEvent deleteEvent = new TableModelEvent(model, model.getRowCount(), model.rowCount - 1,
            												   TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE);
            ((TableModelListener)listener).tableChanged(deleteEvent);
        }
        TableModelEvent updateEvent = new TableModelEvent(model, 0, model.getRowCount() - 1);
        ((TableModelListener)listener).tableChanged(updateEvent);
    }
}
