package wmt.common.gui.views;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Listens for table changes and refreshes the panel's header.
 */
final class TableChangeListener implements TableModelListener
{

    TableChangeListener( final SortedTablePanel panel )
    {
        owner = panel;
    }

    public void tableChanged( final TableModelEvent event )
    {
        owner.repaintHeader();
    }

    private SortedTablePanel owner;
}
