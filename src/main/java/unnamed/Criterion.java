/*
 * Declares an expression whose evaluate method tests a map and returns a boolean.
 */
package unnamed;

import java.util.Map;

public interface Criterion extends Expression {

    boolean evaluate(Map map);
}
