package wmt.common.framework;

/**
 * Passes the changes of a logical component's model pool on to the component's own model-change
 * listeners, with the component as their new source.
 */
final class LogicalComponentListener implements ModelChangeListener
{
    private final LogicalComponent owner;

    LogicalComponentListener(LogicalComponent owner)
    {
        this.owner = owner;
    }

    public final void modelChanged(ModelEvent event)
    {
        owner.notifyModelChangeListenersNewSource(event);
    }
}
