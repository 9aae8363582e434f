/*
 * Each call gives the scope a new LazyPublisher built around a SlotMapBuilder for that scope.
 */
package unnamed;

import portal.publishers.LazyPublisher;
import portal.publishers.ValueSource2;

public final class PublisherFactory3
{
	protected static final Object stateLock = new Object();
    protected static final Object eventLock = new Object();

    public static ValueSource2 createPublisher(Scope scope)
    {
        return new LazyPublisher(new SlotMapBuilder(scope));
    }
}
