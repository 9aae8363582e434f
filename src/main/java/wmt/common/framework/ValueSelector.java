/*
 * Evaluator that ignores its parameters and reads both sources on each call.
 */
package wmt.common.framework;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

/**
 * Produces the second value if the first is 1, otherwise
 * produces 32.
 */
final class ValueSelector implements Evaluator2 {
	private ValueSource2 first;
	private ValueSource2 second;

	ValueSelector(final ValueSource2 first, final ValueSource2 second) {
		this.first = first;
		this.second = second;
	}

	public Object evaluate(final ValueSource2[] param) {
		// The first source's value must be an IntHolder. Example: first 1 and second 7 gives 7;
		// first 0 or 2 gives a new IntHolder of 32.
		if (((IntHolder)first.getValue()).intValue() == 1) {
			return (IntHolder)second.getValue();
		} else {
			return new IntHolder(32.0);
		}
	}
}
