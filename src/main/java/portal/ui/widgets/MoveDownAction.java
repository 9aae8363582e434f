package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;

/** moves the current selection down, if it is not already at the bottom. */
final class MoveDownAction implements PublisherRunnable
{
    /** constructs. */
    MoveDownAction(RowTablePanel owner) { this.owner = owner; }

    /** moves the selected row one place down and stores the new list. */
    public final void run()
    {
        // get the new list and the index.
        List<Object> newList = new ArrayList<Object>((Collection<?>)owner.rows.getValue());
        // Yields -1 when there is no match, so the size check alone lets a missing selection
        // through.
        int index = newList.indexOf(owner.selectedRowValue.getValue());
        
        // if the index is not at the bottom, move it.
        if(index >= 0 && index < newList.size() - 1)
        {
            // Removes the selected row and puts it back one place lower: with [a,b,c] and b
            // selected, the result is [a,c,b].
            newList.add(index + 1, newList.remove(index));
            owner.setRows(newList, index + 1);
        }
    }
    
    /** returns the current sources. */
    public final PublishedValue2[] getSources()
    {
        return(new PublishedValue2[] { owner.selectedRowValue, owner.rows });
    }

    /** this is the owning panel. */
    private RowTablePanel owner;
}
