package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/** {@link Publisher} consisting of an array of other {@code Publisher}s */
final class PublisherHub implements ValueSource2
{
    /** The base published value. */
    final PublishedValue publisher = new PublishedValue();

    /** The subscriptions keyed by their source. */
    final Map subscriptions = new HashMap();

    /** The listeners keyed by their source. */
    final Map listeners = new HashMap();

    private final Refreshable3 refresher;

    /** Create an instance of {@code PublisherHub}. */
    public PublisherHub () {
        // Must run before asTransactional, which wraps the refresh callback.
        TransactionManager.initialize ();
        this.refresher = TransactionManager.asTransactional (new HubRefreshCallback (this));

        // The hub starts out holding false until its sources are bound.
        publisher.matches(CalendarFormatter.toBoolean(false));
    }

    /**
     * Subscribe to the listener.
     * @param scheduleRecord {@code PublisherWrapper} to subscribe.
     * @return {@code PublisherWrapper} previously subscribed.
     */
    public final ValueSource2 subscribe (final PublisherWrapper scheduleRecord) {
        // Returns the existing entry for the same source; if one exists, the new record is not
        // stored.
        final ValueSource2 old =
                (ValueSource2)CollectionUtils.putIfAbsent (subscriptions, scheduleRecord.getSource (), scheduleRecord);
        updateSources ();
        return old;
    }

    /**
     * Update this hub data source, based on its subscription and listeners.
     */
    private void updateSources () {
        // Subscription and listener sources are both rebound after each change; a source present
        // in both maps appears twice.
        final List source = new ArrayList ();
        source.addAll (subscriptions.keySet ());
        source.addAll (listeners.keySet ());

        final Observable[] sources = (Observable[])source.toArray (new Observable[0]);
        // Rebinding replaces the previous source array each time.
        publisher.bindArray(sources, refresher);
    }

    /**
     * Attach a subscription.
     * @param subscription {@link DelegatingTable2} to add.
     * @return attached {@link DelegatingTable2}.
     */
    public final DelegatingTable2 attachListener (final DelegatingTable2 subscription) {
        final DelegatingTable2 old = (DelegatingTable2)CollectionUtils.putIfAbsent (listeners,
                subscription.getDelegate (), subscription);
        updateSources ();
        return old;
    }


    /** {@inheritDoc} */
    public final ErrorList getState () {
        // Always reports no errors, whatever the sources hold.
        return ErrorList.EMPTY;
    }

    /** {@inheritDoc} */
    public final boolean isEditable () {
        return publisher.isEditable ();
    }

    /** {@inheritDoc} */
    public final boolean isVisible () {
        // The hub is never visible.
        return false;
    }

    /** {@inheritDoc} */
    public final void attach (final Refreshable3 marker) {
        publisher.attach (marker);
    }

    /** {@inheritDoc} */
    public final boolean isActive () {
        return publisher.isActive ();
    }


    final void refresh () {
        refresher.getSources();
    }

    /** {@inheritDoc} */
    public final void detach (final Refreshable3 marker) {
        publisher.detach (marker);
    }

    public final boolean matches (final Object value) {
        // Matches no value.
        return false;
    }

    /** {@inheritDoc} */
    public final Object getValue () {
        // The value is cast to Boolean, so a non-Boolean value throws ClassCastException.
        return (Boolean) publisher.getValue ();
    }
}
