package unnamed;

import portal.publishers.Observable;
import portal.publishers.PublisherTask;
import wmt.common.framework.ContextId;

/**
 * A polled publisher that a PublisherRegistry keeps: it hands out its view control, tells the
 * registry when its activation changes, joins the registry's update tasks and is reset and
 * reloaded when a context it reads from changes.
 */
public interface ViewController extends Observable
{
    /** The control of the managed view this publisher feeds. */
    ViewControl getPublisher();

    /** The listener is called whenever the publisher becomes active or inactive. */
    void addActivationListener(Refreshable3 listener);

    /** Whether an update is under way. */
    boolean isRunning();

    /** Hands the publisher's pending events to the listener. */
    void visit(PublisherEventListener listener);

    /** Joins the task, which finishes once every joined publisher has been updated. */
    void attach(PublisherTask task);

    /** Drops the values read so far. */
    void reset();

    /** Whether the publisher reads from the context. */
    boolean usesContext(ContextId context);

    /** Whether the source moved on from the value last read. */
    boolean needsUpdate();

    /** Reads the source again. */
    void update();

    /** Tells the publisher's listeners of a change. */
    Notifiable getNotifier();
}
