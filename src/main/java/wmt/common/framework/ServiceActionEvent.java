package wmt.common.framework;

import java.util.EventObject;

/**
 * Tells how a request to a service ended: the address it was sent to, the ServiceAction that
 * ended it and the messages that came back.
 */
public final class ServiceActionEvent extends EventObject
{
    private final String address;
    private final ServiceAction type;
    private final String[] data;

    public ServiceActionEvent(Object source, String address, ServiceAction type, String[] data)
    {
        super(source);
        this.address = address;
        this.type = type;
        this.data = data;
    }

    public final String getAddress()
    {
        return address;
    }

    public final ServiceAction getType()
    {
        return type;
    }

    public final String[] getData()
    {
        return data;
    }
}
