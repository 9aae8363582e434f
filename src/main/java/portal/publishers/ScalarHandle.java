/*
 * Error entry tied to a composite data source. Its wiggle, synchronize and unwiggle calls enable,
 * reset and disable that source, and getMessage gives a fixed localized error text. Equality and
 * hashing compare fields by reflection. The static wiggle runs a list and callback inside a newly
 * begun transaction.
 */
package portal.publishers;

import java.util.List;

import unnamed.Expression;
import unnamed.Messages;
import unnamed.ReflectionUtil;
import unnamed.Refreshable3;
import unnamed.TransactionManager;

public final class ScalarHandle implements Expression, Syncable
{
    private final CompositeDataSource _scalar;
    private static Class componentClass;
    /**
     * The assertion flag is taken from ErrorList' class, not this one.
     */
    private static boolean assertionsOff = componentClass != null ? !componentClass.desiredAssertionStatus() : !(componentClass = (new ErrorList[0]).getClass().getComponentType()).desiredAssertionStatus();

    public ScalarHandle(CompositeDataSource scalar)
    {
        _scalar = scalar;
    }

    public final boolean equals(Object other)
    {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    public static void wiggle(List set, Refreshable3 callback)
    {
        // With assertions enabled, the callback must not already be transactional.
        if(!assertionsOff && TransactionManager.isTransactional(callback))
            throw new AssertionError();
        else
        {
            TransactionManager.begin();
            // The callback is replaced by what the first runInTransaction returns, and
            // TableRunnable receives that replacement, so the two calls must stay in this order.
            callback = TransactionManager.runInTransaction(new UnwiggleAction(callback, set));
            TransactionManager.runInTransaction(new TableRunnable(set, callback));
            return;
        }
    }

    public final Object getMessage()
    {
        StringBuffer errors = new StringBuffer();
        // The message is the scalar error text followed by a single space.
        errors = errors.append((new StringBuffer()).append(Messages.scalarError.format(new String[0])).append(" ").toString());
        return errors.toString();
    }

    public final void wiggle()
    {
        _scalar.enable();
    }

    public final void synchronize()
    {
        _scalar.reset();
    }

    public final void unwiggle()
    {
        _scalar.disable();
    }
}
