/*
 * Publishes a prepared row list in a fixed order: the owner's target gets the rows, then
 * PublishOwner records the changes for the index range, then the owner's display is refreshed.
 */
package unnamed;

import java.util.List;

final class PublishTask implements Runnable
{

    PublishTask(PublishOwner owner, List rows, int fromIndex, int toIndex, List changes)
    {
        super();
        this.owner = owner;
        this.rows = rows;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.changes = changes;
    }

    public final void run()
    {
        owner.target.setItems(rows);
        PublishOwner.recordChanges(owner, fromIndex, toIndex, changes);
        owner.display.refresh();
    }

    private List rows;
    private int fromIndex;
    private int toIndex;
    private List changes;
    private PublishOwner owner;
}
