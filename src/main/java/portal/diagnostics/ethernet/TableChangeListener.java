package portal.diagnostics.ethernet;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Updates the panel's summary line whenever the address table's rows change.
 */
final class TableChangeListener implements TableModelListener
{
    private final EthernetPanel2 owner;

    TableChangeListener(EthernetPanel2 panel)
    {
        owner = panel;
    }

    public final void tableChanged(TableModelEvent event)
    {
        owner.summary.updateSummary(owner.tablePanel);
    }
}
