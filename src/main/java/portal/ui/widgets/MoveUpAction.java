/*
 * Moves the selected row one place up by rebuilding a copy of the rows list and passing it to
 * setRows with the new selection index. getSources lists the selection and rows it reads.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;

/** a runnable for moving a selected item upwards. */
final class MoveUpAction implements PublisherRunnable
{
    /** constructs the move runnable. */
    MoveUpAction(RowTablePanel owner) { this.owner = owner; }

    /** runs. */
    public final void run()
    {
        List<Object> newList = new ArrayList<Object>((Collection<?>)owner.rows.getValue());
        int index = newList.indexOf(owner.selectedRowValue.getValue());
        
        // indexOf gives -1 for an unknown selection and 0 for the top row; neither case moves
        // anything.
        if(index > 0)
        {
            // For [a,b,c] with c selected (index 2), remove(1) gives [a,c], and add(2,b) gives
            // [a,c,b], so the selection moves to index 1.
            newList.add(index, newList.remove(index - 1));
            owner.setRows(newList, index - 1);
        }
    }

    /** returns the current sources. */
    public final PublishedValue2[] getSources()
    {
        return(new PublishedValue2[] { owner.selectedRowValue, owner.rows});
    }

    private RowTablePanel owner;
}
