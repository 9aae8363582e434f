/*
 * An observable, indexed list of items with a count and start and end indexes.
 */
package unnamed;

import portal.publishers.Observable;

public interface ItemSource extends Observable
{
    Object getItem(int index);

    int getItemCount();

    int getStartIndex();

    int getEndIndex();
}
