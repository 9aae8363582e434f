/*
 * Pairs two context keys with two value sources and acts as an invertible operation over them.
 * operate reads only the first source, and inverse pushes one output value into every source.
 * Equality and hashing use only the key list, so two instances with the same keys in the same
 * order are equal even when their sources differ.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;

final class CompositeOperation
    implements InvertibleOperation
{

    /**
     * The constructor fills both lists in pairs, so index i of keys belongs with index i of
     * operands.
     */
    private final List keys = new ArrayList();
    private final List operands = new ArrayList();

    public CompositeOperation(ContextId key1, ValueSource2 operand1, ContextId key2, ValueSource2 operand2)
    {
        keys.add(key1);
        keys.add(key2);
        operands.add(operand1);
        operands.add(operand2);
    }

    public final boolean equals(Object o)
    {
        if(o == null || o.getClass() != getClass())
        {
            return false;
        } else
        {
            CompositeOperation other = (CompositeOperation)o;
            return keys.equals(other.keys);
        }
    }

    public final int hashCode()
    {
        return keys.hashCode();
    }

    public final PublishedValue2[] getOperands()
    {
        return (PublishedValue2[])operands.toArray(new PublishedValue2[0]);
    }

    public final Object operate()
    {
        // The second operand is never read when computing the result.
        return ((ValueSource2)operands.get(0)).getValue();
    }

    public final void inverse(Object output)
    {
        ValueSource2 operand;
        // Each pass assigns the next operand, then the update clause calls its matches with
        // output, so every operand receives the same value in list order.
        for(Iterator iterator = operands.iterator(); iterator.hasNext(); operand.matches(output))
            operand = (ValueSource2)iterator.next();

    }
}
