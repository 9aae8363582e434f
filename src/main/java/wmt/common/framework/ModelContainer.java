package wmt.common.framework;

import java.net.InetAddress;

import unnamed.AbstractCommandTask;
import unnamed.DialogContext;
import unnamed.ItemType;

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
     * The address of the context point, as the handler's default target; NONE while the point
     * has no IPv4 address.
     */
    public final synchronized ItemType getPublisher()
    {
        InetAddress address = target.getAddress();
        if (address == null || address.getAddress().length != 4)
            return ItemType.NONE;
        return new ItemType(address.getAddress());
    }
}
