/*
 * Declares an expression that computes an IntHolder from a map of values.
 */
package unnamed;

import java.util.Map;

public interface Evaluator2 extends Expression
{
    IntHolder evaluate(Map values);
}
