/*
 * A double click runs the delete step through a fresh SelectionDeleteListener for the owning
 * TributaryPanel with a null event.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SelectedListMouseListener extends MouseAdapter
{

    SelectedListMouseListener(TributaryPanel tributarypanel)
    {
        owner = tributarypanel;
    }

    public final void mouseClicked(MouseEvent mouseevent)
    {
        // The count must be exactly 2, so a triple click deletes nothing more.
        if(mouseevent.getClickCount() == 2)
            (new SelectionDeleteListener(owner)).actionPerformed(null);
    }

    private TributaryPanel owner;
}
