package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableChangeForwarder implements TableModelListener
{
    private TableEventQueue model;

    TableChangeForwarder(TableEventQueue outerInstance)
    {
        this.model = outerInstance;
    }

    @Override
    public void tableChanged(TableModelEvent e)
    {
        // The event is queued first and then the change is fired, so listeners see it in the
        // queue.
        this.model.events.add(e);
        TableEventQueue.fireChange(this.model);
    }
}
