/*
 * Wraps a protection manager as a one-operand operation: operate reads its current protection type
 * and inverse writes a value back as that type, so passing an earlier operate result to inverse
 * sets it back.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import wmt.common.framework.ProtectionType;

final class ReversibleOperation
    implements Operation
{

    public final PublishedValue2[] getOperands()
    {
        return (new PublishedValue2[] {
            target
        });
    }

    public final void inverse(Object value)
    {
        target.setProtectionType((ProtectionType)value);
    }

    public final Object operate()
    {
        return target.getProtectionType();
    }

    ReversibleOperation(SlotProtectionManager target)
    {
        this.target = target;
    }

    private SlotProtectionManager target;
}
