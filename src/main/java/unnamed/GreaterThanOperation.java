/*
 * Evaluates to the boolean form of left > right, comparing the left IntHolder with the right
 * value; the operands passed to evaluate are not read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class GreaterThanOperation implements Evaluator2 {
    private ValueSource2 left;
    private ValueSource2 right;

    GreaterThanOperation(ValueSource2 leftSource, ValueSource2 rightSource) {
	this.left = leftSource;
	this.right = rightSource;
    }

    public final Object evaluate(ValueSource2[] operands) {
	return CalendarFormatter.toBoolean(((IntHolder)left.getValue()).compareTo(right.getValue()) > 0);
    }
}
