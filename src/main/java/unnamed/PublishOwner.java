package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes rows to an item list on the event thread: each publish replaces the list's rows,
 * records which range of rows changed and how, and then refreshes the display.
 */
final class PublishOwner
{
    final ItemList target = new ItemList();
    final Refreshable display;
    private final List lastChanges = new ArrayList();
    private int firstChanged = -1;
    private int lastChanged = -1;

    PublishOwner(Refreshable display)
    {
        this.display = display;
    }

    /** Hands the rows and their changes to the event thread. */
    final void publish(List rows, int fromIndex, int toIndex, List changes)
    {
        EventQueue.invokeLater(new PublishTask(this, rows, fromIndex, toIndex, changes));
    }

    /** The changes of the last publish. */
    final List getLastChanges()
    {
        return lastChanges;
    }

    final int getFirstChanged()
    {
        return firstChanged;
    }

    final int getLastChanged()
    {
        return lastChanged;
    }

    /** Records the range of rows that changed and the changes made to them. */
    static void recordChanges(PublishOwner owner, int fromIndex, int toIndex, List changes)
    {
        owner.firstChanged = fromIndex;
        owner.lastChanged = toIndex;
        owner.lastChanges.clear();
        if (changes != null)
            owner.lastChanges.addAll(changes);
    }
}
