/*
 * Scrolls the owning sorted table panel to its selection on every selection event, including those
 * still adjusting.
 */
package wmt.common.gui.views;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens for changes to the list selection.
 */
final class SelectionChangeListener implements ListSelectionListener
{

    SelectionChangeListener( final SortedTablePanel panel )
    {
        owner = panel;
    }

    public void valueChanged( final ListSelectionEvent event )
    {
        owner.scrollToSelection();
    }

    private SortedTablePanel owner;
}
