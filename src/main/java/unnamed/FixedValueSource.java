/*
 * Supplies bounds for any index: the maximum is the source's current value cast to IntHolder, and
 * the minimum is the holder fixed at construction.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class FixedValueSource implements BoundsProvider {
	FixedValueSource(final ValueSource2 valueSource,final IntHolder holder ) {
		this.source = valueSource;
		this.value = holder;
	}

	private ValueSource2 source;

	private IntHolder value;

	public final IntHolder getMaximum(final int index) {
		return (IntHolder) source.getValue();
	}

	public final IntHolder getMinimum(final int index) {
		return value;
	}
}
