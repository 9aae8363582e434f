package wmt.common.framework;

import java.util.EventObject;

/**
 * What a service tells those that requested it: kind 1 when it became ready, 2 when it became
 * ready with the warnings in the value, 3 when it failed with the messages in the value.
 */
public final class ServiceEvent extends EventObject
{
    private final int kind;
    private final String[] value;

    public ServiceEvent(Object source, int kind, String[] value)
    {
        super(source);
        this.kind = kind;
        this.value = value;
    }

    public final int getKind()
    {
        return kind;
    }

    public final String[] getValue()
    {
        return value;
    }
}
