/*
 * A read-only derived value that renders an IntHolder source as display text. A negative number
 * becomes "-", and any other becomes its int value, a space and the unit suffix message.
 * wrapOperand is the only way to create one, and inverse rejects writes with
 * UnsupportedOperationException.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class ValueFormatter
    implements Operation
{
	private final ValueSource2 operand;

    private ValueFormatter(ValueSource2 operand)
    {
        this.operand = operand;
    }

    public final PublishedValue2[] getOperands()
    {
        return (new PublishedValue2[] {
            operand
        });
    }

    public static ValueSource2 wrapOperand(ValueSource2 operand)
    {
        ValueFormatter pid = new ValueFormatter(operand);
        return new OperationScalar(pid);
    }

    public final void inverse(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    public final Object operate()
    {
        if(((IntHolder)operand.getValue()).compareTo(IntHolder.ZERO) < 0)
            return "-";
        // For example, 12 becomes "12 " followed by the suffix text. Zero is not negative, so it
        // is formatted the same way.
        Object obj = ((IntHolder)this.operand.getValue()).intValue();
        String string = Messages.unitSuffix.join(new String[0]);
        return (new StringBuffer(String.valueOf(obj))).append(" ").append(string).toString();
    }
}
