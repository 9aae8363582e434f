package wmt.common.framework;

/**
 * The model-change event that a ModelChangeSupport delivers: the model that changed and the
 * event's name.
 */
public class TcModeKind extends ModelEvent
{
    public TcModeKind(Object source, String name)
    {
        super(source, name);
    }
}
