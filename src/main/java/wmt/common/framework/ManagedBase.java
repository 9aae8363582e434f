package wmt.common.framework;

/**
 * The base of small managed objects that live in a data source's context as services and tell
 * their model-change listeners when their value changes.
 */
public abstract class ManagedBase extends AbstractService
{
    protected ManagedBase(DataSource context)
    {
        super(context);
    }

    /**
     * Tells the listeners that the value changed, which is pending until Send writes it; nothing
     * is told when changed is false.
     */
    protected final void notifyChanged(boolean changed)
    {
        if (changed) {
            writeTask();
            notifyModelChangeListeners();
        }
    }
}
