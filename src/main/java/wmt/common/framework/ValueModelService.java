package wmt.common.framework;

/**
 * A service that holds one value for the screens. Its model is valid while the service is ready
 * and the subclass says that the model that the value rests on is ready; changes of the value are
 * told to the model-change listeners.
 */
public abstract class ValueModelService extends AbstractService
{
    protected ValueModelService(DataSource context)
    {
        super(context);
    }

    /** Whether the model that the value rests on is ready. */
    protected abstract boolean isModelReady();

    public boolean isModelValid()
    {
        return super.isModelValid() && isModelReady();
    }

    /** Tells the listeners of a change of the value, when there is one. */
    protected final void fireChanged(boolean changed)
    {
        if (changed)
            notifyModelChangeListeners();
    }
}
