/*
 * Publishes how far an integer source has grown past a baseline that is captured when the
 * publisher is started or recalculated. The source is bound through the tracker with a
 * ReloadTrigger listener. Both refreshIfActive and recalculate end in updateDifference, which
 * writes source minus baseline into the tracker. If that difference would be negative, the
 * baseline moves to the current source value. While the publisher is not started, refreshIfActive
 * does nothing.
 */
package portal.publishers;

import unnamed.IntHolder;
import unnamed.Refreshable3;

public final class DifferencePublisher
    implements ValueSource2
{
    private final PublishedValue tracker;
    private ValueSource2 source;
    private IntHolder current;
    private boolean started;
    /**
     * True at construction and after recalculate; updateDifference clears it when it resets the
     * baseline, and isUnfinished reports it.
     */
    private boolean firstRun;
    private Refreshable3 listener;

    public DifferencePublisher()
    {
        tracker = new PublishedValue();
        firstRun = true;
        listener = new ReloadTrigger(this);
    }

    public final void setSource(ValueSource2 source)
    {
        this.source = source;
        tracker.bindArray(new ValueSource2[] {
            this.source
        }, listener);
    }

    final void refreshIfActive()
    {
        if(!started)
            return;
        // A source that is not editable clears the published value instead of computing a
        // difference.
        if(!source.isEditable())
        {
            tracker.clear();
            return;
        }
        // The baseline is taken only when none is held, so later refreshes measure against the
        // same baseline.
        if(current == null)
            current = (IntHolder)source.getValue();
        updateDifference();
    }

    public final void recalculate()
    {
        // wasFirstRun is true when firstRun was false on entry, meaning a baseline reset had
        // happened; listeners are then notified even if the new difference matches the old one.
        boolean wasFirstRun = !firstRun;
        firstRun = true;
        if(started)
        {
            current = (IntHolder)source.getValue();
            boolean changed = updateDifference();
            if(wasFirstRun && !changed)
                tracker.notifyListeners();
        } else
        {
            // When not started, the baseline is dropped, the tracker cleared, and listeners told
            // of the cleared value.
            current = null;
            tracker.clear();
            tracker.notifyListeners();
        }
    }

    // publishes source minus the baseline; a negative result resets the baseline to the current source value
    private boolean updateDifference()
    {
        // Example: baseline 10 and source 15 publish 5. If the source then drops to 7, 7 minus 10
        // is negative, so the baseline becomes 7 and 7 minus 7 is published.
        IntHolder difference = source.isEditable() ? (IntHolder)source.getValue() : IntHolder.ZERO;
        difference = difference.subtract(current);
        if(difference.compareTo(IntHolder.ZERO) < 0)
        {
            current = (IntHolder)source.getValue();
            difference = ((IntHolder)source.getValue()).subtract(current);
            firstRun = false;
        }
        // The matches result is returned so recalculate can decide whether listeners still need a
        // notification.
        return tracker.matches(difference);
    }

    private IntHolder currentValue()
    {
        return (IntHolder)tracker.getValue();
    }

    public final boolean isEditable()
    {
        return tracker.isEditable();
    }

    public final boolean isVisible()
    {
        // Not supported; callers must neither query visibility nor push values through matches.
        throw new UnsupportedOperationException();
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

    /** Keeps the publisher live while the callback listens, as attach(Refreshable3). */
    public final void addCallback(Refreshable3 callback)
    {
        attach(callback);
    }

    public final void removeCallback(Refreshable3 callback)
    {
        detach(callback);
    }

    public final void deactivate()
    {
        started = false;
    }

    public final void activate()
    {
        boolean wasFirstRun = false;
        // With no value yet, recalculate runs while started is still false, so it clears and
        // notifies. After that, refreshIfActive takes the baseline from the source if the tracker
        // is active and the source editable; a source at 10 then publishes 0.
        if(!(wasFirstRun = hasValue()))
            recalculate();
        started = true;
        if(tracker.isActive() && source.isEditable())
            refreshIfActive();
    }

    public final boolean isUnfinished()
    {
        return firstRun;
    }

    public final String toString()
    {
        IntHolder value;
        if((value = currentValue()) != null)
            return value.toString();
        else
            return null;
    }

    public final boolean hasValue()
    {
        return tracker.getValue() != null;
    }

    public final boolean isActive2()
    {
        return started;
    }

    public final boolean matches(Object value)
    {
        throw new UnsupportedOperationException();
    }

    public final Object getValue()
    {
        return currentValue();
    }
}
