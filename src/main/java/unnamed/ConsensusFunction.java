/*
 * Evaluates to the value shared by every operand that has one, and applies a value by passing it
 * to each operand's matches.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

public final class ConsensusFunction
    implements Applier, Evaluator2
{

    // Returns the value all set operands agree on, or the fallback when they differ.
    public final Object evaluate(ValueSource2 operands[])
    {
        Object value = null;
        try {
            ValueSource2 operands2[] = operands;
            int count = operands.length;
            for (int i = 0; i < count; i++) {
                ValueSource2 src = operands2[i];
                if (src.hasValue()) {
                    value = src.getValue();
                    break;
                }
            }
            // No set operand, or a first set value of null, gives null.
            if (value == null)
                return value;
            // Each later set operand must equal the first set value: operands unset, "a", "a" give
            // "a", while "a", unset, "b" give the fallback.
            for (int i = 1; i < operands.length; i++)
            {
                if (!operands[i].hasValue())
                    continue;
                Object value2 = operands[i].getValue();
                if (!value.equals(value2))
                    return fallback;
            }

        }
        catch (RuntimeException e)
        {
            // A RuntimeException from any operand or from equals also yields the fallback.
            return fallback;
        }
        return value;
    }

    public final void apply(Object value, ValueSource2 operands[])
    {
        ValueSource2 operands2[] = operands;
        int count = operands.length;
        for (int i = 0; i < count; i++) {
            ValueSource2 operand1 = operands2[i];
            operand1.matches(value);
        }

    }

    public ConsensusFunction(Object fallback)
    {
        this.fallback = fallback;
    }

    private final Object fallback;
}
