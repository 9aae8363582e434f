/*
 * Supplies bounds for any index from two sources: the maximum is the first source's current value
 * and the minimum the second's, each cast to IntHolder.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class PairSource implements BoundsProvider {
	PairSource(final ValueSource2 valueSource,final ValueSource2 valueSource2 ) {
		this.first = valueSource;
		this.second = valueSource2;
	}

	private ValueSource2 first;

	private ValueSource2 second;

	public final IntHolder getMaximum(final int index) {
		return (IntHolder) first.getValue();
	}

	public final IntHolder getMinimum(final int index) {
		return (IntHolder) second.getValue();
	}
}
