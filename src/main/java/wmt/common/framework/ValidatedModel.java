package wmt.common.framework;

public interface ValidatedModel extends ModelChangeNotifier
{

    public abstract boolean isModelValid();

    public abstract String getName();

    /**
     * A model is busy while it is not yet valid, that is while its values are still being loaded.
     */
    public default boolean isBusyNow()
    {
        return !isModelValid();
    }
}
