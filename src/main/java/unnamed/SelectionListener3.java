/*
 * Every selection event, including those sent while the selection is still adjusting, makes the
 * owning TributaryPanel recompute its buttons.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener3
    implements ListSelectionListener
{

    SelectionListener3(TributaryPanel tributarypanel)
    {
        owner = tributarypanel;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent)
    {
        owner.updateButtons();
    }

    private TributaryPanel owner;
}
