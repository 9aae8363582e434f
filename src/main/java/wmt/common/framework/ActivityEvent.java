package wmt.common.framework;

import java.util.EventObject;

/**
 * An activity of the connection that the services ride on, such as its loss, on which a service
 * registry marks its services inactive.
 */
public class ActivityEvent extends EventObject
{
    public ActivityEvent(Object source)
    {
        super(source);
    }
}
