/*
 * Evaluator that ANDs the Boolean values of its sources. The static helpers wrap it in a
 * FunctionPublisher over two or many sources, while andLazy builds an AndOperation2 inside an
 * OperationScalar instead.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;

public final class LogicalAnd implements portal.publishers.Evaluator2 {
    public static ValueSource2 all(ValueSource2[] pubs) {
        return new FunctionPublisher(new LogicalAnd(), pubs);
    }
    
    public static ValueSource2 and(ValueSource2 pub1, ValueSource2 pub2) {
        return new FunctionPublisher(new LogicalAnd(), pub1, pub2);
    }
    
    public static ValueSource2 and2(ValueSource2 pub1, ValueSource2 pub2) {
        return new FunctionPublisher(new LogicalAnd(), pub1, pub2);
    }
    
    public static ValueSource2 and3(ValueSource2 pub1, ValueSource2 pub2) {
        return new FunctionPublisher(new LogicalAnd(), pub1, pub2);
    }

    public static ValueSource2 andLazy(ValueSource2 pub1, ValueSource2 pub2) {
        return new OperationScalar( new AndOperation2(pub1, pub2) );
    }
    
    public final Object evaluate(ValueSource2[] pubs) {
        // An empty array yields true. Once result is false, && skips reading the later sources; a
        // null value read before that point throws NullPointerException on unboxing.
        boolean result = true;
        int length = pubs.length;
        for (int base = 0; base < length; base++) {
            ValueSource2 pub = pubs[base];
            result = result && (Boolean)pub.getValue();
        }
        return CalendarFormatter.toBoolean(result);
    }
}
