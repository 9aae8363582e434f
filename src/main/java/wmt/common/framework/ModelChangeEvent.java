package wmt.common.framework;

/**
 * Tells a model's listeners that a model they monitor changed, naming the model; named
 * properties say what changed.
 */
public class ModelChangeEvent extends ModelEvent
{
    public ModelChangeEvent(Object source, String name)
    {
        super(source, name);
    }

    /** The property set under key, or null if there is none. */
    public final Object getProperty(String key)
    {
        return get(key);
    }
}
