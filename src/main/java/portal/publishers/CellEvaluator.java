/*
 * Contract for reading a value from a ValueTable, which may fail with reflection or evaluation
 * exceptions, and for writing one back with a success flag.
 */
package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.EvaluationException;

public interface CellEvaluator {
    Object evaluate(ValueTable table) throws IllegalAccessException,
            InstantiationException, InvocationTargetException,
            EvaluationException;

    boolean assign(ValueTable table, Object value);
}
