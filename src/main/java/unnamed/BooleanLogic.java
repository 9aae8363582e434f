/*
 * Pairs a boolean value with a text reason, and offers static helpers that build OR, AND and NOT
 * publishers over value sources. An instance never changes after construction, and its equals and
 * hashCode are both worked out from its fields through ReflectionUtil. Each static helper wraps an
 * operation object in a FunctionPublisher.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

public final class BooleanLogic
    implements Expression
{
    private final boolean _val;
    private final String _reason;

    public BooleanLogic (boolean val, String reason)
    {
        _val    = val;
        _reason = reason;
    }


    /**
     * @return the reason
     */
    public final String getReason ()
    {
        return _reason;
    }

    /**
     * @return the value of this expression
     */
    public final boolean getVal ()
    {
        return _val;
    }


    /** {@inheritDoc} */
    public final boolean equals (Object obj)
    {
        return ReflectionUtil.fieldsEqual (this, obj);
    }


    /** {@inheritDoc} */
    public final int hashCode ()
    {
        return ReflectionUtil.computeHashCode (this);
    }


    public static ValueSource2 or (final ValueSource2... fs)
    {
        // The same sources are passed twice: once to the operation that combines them and once to
        // the FunctionPublisher constructor.
        return new FunctionPublisher (new OrOperation(fs), fs);
    }

    public static ValueSource2 and (final ValueSource2... fs)
    {
        return new FunctionPublisher(new AndOperation(fs), fs);
    }

    public static ValueSource2 not (final ValueSource2 f)
    {
        return new FunctionPublisher(new NotOperation(f), f);
    }


    /** {@inheritDoc} */
    public final String toString ()
    {
        // Renders as (value,reason), for example (true,locked); a null reason is appended as the
        // text null.
        return new StringBuffer ().append("(")
                                  .append(_val).append(",")
                                  .append(_reason).append(")")
                                  .toString ();
    }
}
