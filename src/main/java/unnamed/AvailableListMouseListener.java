/*
 * A double click runs the add step by calling a fresh AddButtonListener for the owning
 * TributaryPanel with a null event.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AvailableListMouseListener extends MouseAdapter
{

    AvailableListMouseListener(TributaryPanel tributarypanel)
    {
        owner = tributarypanel;
    }

    public final void mouseClicked(MouseEvent mouseevent)
    {
        // The count must be exactly 2, so a triple click adds nothing more.
        if(mouseevent.getClickCount() == 2)
            (new AddButtonListener(owner)).actionPerformed(null);
    }

    private TributaryPanel owner;
}
