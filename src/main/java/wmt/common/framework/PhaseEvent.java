package wmt.common.framework;

import java.util.EventObject;

/**
 * What a step tells its Phase: kind 0 when it is complete, 1 when it is no longer valid, 2 with
 * the names of a snapshot as payload, 3 when it made progress.
 */
public final class PhaseEvent extends EventObject
{
    private final int kind;
    private final String[] payload;

    public PhaseEvent(Object source, int kind, String[] payload)
    {
        super(source);
        this.kind = kind;
        this.payload = payload;
    }

    public final int getKind()
    {
        return kind;
    }

    public final String[] getPayload()
    {
        return payload;
    }
}
