/*
 * Yields the binding's write value while its current value equals the expected enum, and
 * IntHolder.ZERO otherwise; the argument publishers are not read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ValueFunction3
    implements Evaluator2
{

    ValueFunction3(EnumBase port, ValueBinding binding)
    {
        expected = port;
        source = binding;
    }

    public final Object evaluate(ValueSource2 publishers[])
    {
        if(expected.equals(source.getCurrentValue()))
            return source.getWriteValue();
        else
            return IntHolder.ZERO;
    }

    private EnumBase expected;
    private ValueBinding source;
}
