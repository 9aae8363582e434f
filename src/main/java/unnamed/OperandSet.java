package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Whether a port can be chosen: the terminal's data is there, it is capable, the priority
 * matches and a protection mode has been chosen. The result cannot be edited.
 */
final class OperandSet implements Operation
{
    private final ObjectBinding activeData;
    private final ValueSource2 isCapable;
    private final ValueSource2 priorityCheck;
    private final ValueSource2 vlan;

    OperandSet(ObjectBinding activeData, ValueSource2 isCapable, ValueSource2 priorityCheck, ValueSource2 vlan)
    {
        this.activeData = activeData;
        this.isCapable = isCapable;
        this.priorityCheck = priorityCheck;
        this.vlan = vlan;
    }

    public final Object operate()
    {
        boolean ready = activeData.getValue() != null
            && Boolean.TRUE.equals(isCapable.getValue())
            && Boolean.TRUE.equals(priorityCheck.getValue())
            && vlan.getValue() != null;
        return Boolean.valueOf(ready);
    }

    public final PublishedValue2[] getOperands()
    {
        return new PublishedValue2[] { activeData, isCapable, priorityCheck, vlan };
    }

    /**
     * The result is derived only; an edit changes none of the operands.
     */
    public final void inverse(Object edited)
    {
    }
}
