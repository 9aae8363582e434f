/*
 * Receives tracker events for a component subscription. Once the tracked operation finishes, it
 * stops the component's monitor, marks the component subscribed and reports success or failure to
 * the ReportWrapper. A cancelled component is cleaned up on the next event, whatever that event's
 * state.
 */
package unnamed;

import wmt.common.framework.TrackerEvent;
import wmt.common.framework.TrackerListener;
import wmt.common.framework.SessionManager;

final class SubscriptionListener2 implements TrackerListener
{
    private final ReportWrapper listener;

    public SubscriptionListener2(final ComponentSubscription component,
                                         final ReportWrapper listener)
    {
        super();
        this.component = component;

        if (!SubscriptionListener2.assertionsDisabled && listener == null)
        {
            throw new AssertionError();
        }
        this.listener = listener;
    }

    public final void trackerEventArrived(final TrackerEvent event)
    {
        // Cancellation is checked before anything else, so cleanup happens even when the event has
        // not finished.
        if (this.component.isCancelled())
        {
            this.component.cleanUp();
            return;
        }

        if (!event.isDone())
        {
            return;
        }

        this.component.monitor.stop();
        // The component is marked subscribed after both success and failure.
        ComponentSubscription.setSubscribed(this.component, true);
        // the message is built but not logged
        final StringBuffer message;
        (message = new StringBuffer()).append("Logical component subscription complete: ");
        message.append(event.getName());
        if (event.isSucceeded())
        {
            if (event.hasValues())
            {
                this.listener.completeWithMessages(event.getValues());
            }
            else
            {
                this.listener.complete();
            }
        }
        else
        {
            // With assertions on, a failure must be marked failed and carry messages, because
            // failWithMessages is always passed them.
            if (!SubscriptionListener2.assertionsDisabled && (!event.isFailed() || !event.hasValues()))
            {
                throw new AssertionError();
            }
            this.listener.failWithMessages(event.getValues());
        }
    }

    private ComponentSubscription component;

    private static final boolean assertionsDisabled = !SessionManager.class.desiredAssertionStatus();
}
