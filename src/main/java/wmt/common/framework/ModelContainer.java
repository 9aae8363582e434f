package wmt.common.framework;

import unnamed.AbstractCommandTask;
import unnamed.DialogContext;

/**
 * Holds a commit step of a session (the pre-commit poll or the final commit) and the terminal it
 * runs against: the handler that runs the step, and the context point whose address the handler
 * connects to by default. Until a context is set there is no address.
 */
public final class ModelContainer extends ModelBase implements PropertyProvider
{
    private AbstractCommandTask handler;

    private DialogContext target = DialogContext.NO_HOST;

    public ModelContainer(DataSource context)
    {
        super(context);
    }

    public final synchronized void setHandler(AbstractCommandTask handler)
    {
        this.handler = handler;
    }

    public final synchronized AbstractCommandTask getHandler()
    {
        return handler;
    }

    public final synchronized void setContext(DialogContext target)
    {
        this.target = target;
    }

    /**
     * The context point, as the handler's default target; NO_HOST until a context is set.
     */
    public final synchronized DialogContext getPublisher()
    {
        return target;
    }
}
