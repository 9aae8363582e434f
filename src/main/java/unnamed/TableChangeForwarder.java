/*
 * Queues every table change event it receives on the owning PlaceholderRowTableModel, then
 * immediately asks that model to fire its pending events.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableChangeForwarder implements TableModelListener
{
    private PlaceholderRowTableModel model;

    TableChangeForwarder(PlaceholderRowTableModel outerInstance)
    {
        this.model = outerInstance;
    }

    @Override
    public void tableChanged(TableModelEvent e)
    {
        this.model.pendingEvents.add(e);
        PlaceholderRowTableModel.firePendingEvents(this.model);
    }
}
