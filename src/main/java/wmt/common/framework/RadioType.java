package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of radio component that stands in one context of a terminal, such as a slot or the
 * terminal itself; SERVICE stands for the terminal's services. One instance a context.
 */
public final class RadioType implements Context
{
    private static final Map byContext = new HashMap();

    public static final RadioType SERVICE = forContext(ContextId.terminal);

    private final ContextId contextId;

    private RadioType(ContextId contextId)
    {
        this.contextId = contextId;
    }

    public static synchronized RadioType forContext(ContextId contextId)
    {
        RadioType type = (RadioType)byContext.get(contextId);
        if(type == null)
        {
            type = new RadioType(contextId);
            byContext.put(contextId, type);
        }
        return type;
    }

    public final ContextId getContextId()
    {
        return contextId;
    }

    public final String getContextName()
    {
        return contextId.getContextName();
    }

    /** The name shown for the context, such as "Slot 3". */
    public final String getDescription()
    {
        return contextId.getDisplayName();
    }

    public final String toString()
    {
        return getDescription();
    }
}
