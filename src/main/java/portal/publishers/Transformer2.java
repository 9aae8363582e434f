/*
 * Declares a one-value conversion that may fail with reflection or evaluation exceptions.
 */
package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.EvaluationException;

public interface Transformer2 {
    Object transform(Object value) throws IllegalAccessException, InstantiationException, InvocationTargetException, EvaluationException;
}
