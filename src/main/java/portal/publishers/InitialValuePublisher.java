/*
 * Publisher seeded with a fixed starting value. The constructor pushes that value into a fresh
 * PublishedValue, and every read, write, state query and listener call then goes to that tracker,
 * so later matches calls replace the value.
 */
package portal.publishers;

import unnamed.Refreshable3;

public final class InitialValuePublisher
    implements ValueSource2
{
    private PublishedValue tracker;

    public InitialValuePublisher(Object initialValue)
    {
        tracker = new PublishedValue();
        // The starting value uses matches, the same path that later writes take.
        tracker.matches(initialValue);
    }

    public final Object getValue()
    {
        return tracker.getValue();
    }

    public final boolean matches(Object newValue)
    {
        return tracker.matches(newValue);
    }

    public final boolean isEditable()
    {
        return tracker.isEditable();
    }

    public final boolean isVisible()
    {
        return false;
    }

    public final ErrorList getState()
    {
        return tracker.getState();
    }

    public final void attach(Refreshable3 callback)
    {
        tracker.attach(callback);
    }

    public final void detach(Refreshable3 callback)
    {
        tracker.detach(callback);
    }

    public final boolean isActive()
    {
        return tracker.isActive();
    }
}
