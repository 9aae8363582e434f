/*
 * Observable with an added refresh operation.
 */
package unnamed;

import portal.publishers.Observable;

public interface Refreshable
extends Observable
{
    public abstract void refresh();
}
