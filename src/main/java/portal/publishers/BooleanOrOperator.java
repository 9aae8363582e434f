/*
 * Merges two Boolean values for a property key by logical OR; the key plays no part, and combine
 * casts both objects to Boolean before calling or.
 */
package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.Handler2;
import wmt.common.framework.PropertyKey;

public class BooleanOrOperator
    implements Handler2
{

    public BooleanOrOperator()
    {
    }

    public Boolean or(PropertyKey key, Boolean boolean1, Boolean boolean2)
    {
        // Both arguments are unboxed, so a null Boolean throws NullPointerException. The result is
        // built through CalendarFormatter.toBoolean from the plain boolean.
        return CalendarFormatter.toBoolean(boolean1.booleanValue() || boolean2.booleanValue());
    }

    public Object combine(PropertyKey key, Object obj, Object obj1)
    {
        return or(key, (Boolean)obj, (Boolean)obj1);
    }
}
