/*
 * Sends a combine call to one of two handlers, depending on whether the key is in a fixed list.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Handler2;
import wmt.common.framework.PropertyKey;

public final class OperationSwitch
    implements Handler2
{

    public OperationSwitch(List list, Handler2 handler2, Handler2 handler2_1)
    {
        // The list is copied, so later changes to the caller's list do not change the routing.
        ops = new ArrayList(list);
        matchedOp = handler2;
        defaultOp = handler2_1;
    }

    public final Object combine(PropertyKey key, Object obj, Object obj1)
    {
        // Membership uses equals. A listed key goes to matchedOp and any other key to defaultOp.
        if(ops.contains(key))
            return matchedOp.combine(key, obj, obj1);
        else
            return defaultOp.combine(key, obj, obj1);
    }

    private final Handler2 matchedOp;
    private final Handler2 defaultOp;
    private final List ops;
}
