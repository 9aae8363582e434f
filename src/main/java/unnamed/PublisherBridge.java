/*
 * Adapts a ReferenceListener into a described tree node backed by a PublishedValue. State,
 * editability, activity and listener attach and detach go straight to the publisher, while
 * children and the description come from the source. Business events are not handled inline: each
 * is wrapped in a task and handed to TaskDispatcher. The constructor binds the publisher to the
 * source's descriptors through a ConnectionPoller that holds this bridge, so the publisher must
 * exist before that call.
 */
package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.PublishedValue;

public final class PublisherBridge
    implements DescribedNode, BusinessEventListener
{

    /**
     * Three-context changes, four-context updates and single-context removals each use a different
     * task type.
     */
    public final void notifyChange(wmt.common.framework.ContextId first, wmt.common.framework.ContextId second, wmt.common.framework.ContextId third)
    {
        TaskDispatcher.dispatch(new TripleSubmitTask(this, first, second, third));
    }

    public final void notifyUpdate(wmt.common.framework.ContextId first, wmt.common.framework.ContextId second, wmt.common.framework.ContextId third, wmt.common.framework.ContextId fourth)
    {
        TaskDispatcher.dispatch(new DoubleSubmitTask(this, first, second, third, fourth));
    }

    public final void notifyRemove(wmt.common.framework.ContextId event)
    {
        TaskDispatcher.dispatch(new ContextRunnable(this, event));
    }

    public final ErrorList getState()
    {
        return publisher.getState();
    }

    public final boolean isEditable()
    {
        return publisher.isEditable();
    }

    public final boolean isVisible()
    {
        // Always reports the node as not visible.
        return false;
    }

    public final void attach(Refreshable3 listener)
    {
        publisher.attach(listener);
    }

    public final boolean isActive()
    {
        return publisher.isActive();
    }

    public final void detach(Refreshable3 listener)
    {
        publisher.detach(listener);
    }

    public final Object[] getChildren()
    {
        return source.getDescriptors();
    }

    public final String getDescription()
    {
        return source.toString();
    }

    public PublisherBridge(ReferenceListener source)
    {
        super();
        publisher = new PublishedValue();
        this.source = source;
        publisher.bindArray(source.getDescriptors(), new ConnectionPoller(this));
    }

    final PublishedValue publisher;  
    final ReferenceListener source;
}
