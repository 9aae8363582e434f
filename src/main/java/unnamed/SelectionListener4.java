/*
 * A listener told when a selection is cleared or changed; a change carries two int values.
 */
package unnamed;

public interface SelectionListener4
{

    public abstract void selectionCleared();

    public abstract void selectionChanged(int i, int j);
}
