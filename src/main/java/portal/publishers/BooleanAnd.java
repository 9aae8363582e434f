/*
 * Binary operation giving the logical AND of two Boolean operands; the context argument is not
 * used.
 */
package portal.publishers;

import unnamed.BinaryOperation;
import unnamed.CalendarFormatter;
import wmt.common.framework.PropertyKey;

public final class BooleanAnd implements BinaryOperation {
    public final Object apply(PropertyKey context, Object object1, Object object2) {
        // Both arguments are unboxed before the AND, so a null or non-Boolean second argument
        // throws even when the first is false.
        Boolean bool1 = ((Boolean) object1);
        Boolean bool2 = ((Boolean) object2);
        boolean b1 = bool1.booleanValue();
        boolean b2 = bool2.booleanValue();
        return (CalendarFormatter.toBoolean((b1 && b2)));
    }
}
