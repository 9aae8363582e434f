package unnamed;

/**
 * Fixed bounds, the same for every row.
 */
final class RangeBounds implements BoundsProvider {
	private final IntHolder minimum;
	private final IntHolder maximum;

	RangeBounds(final int minimum, final int maximum) {
		this.minimum = new IntHolder(minimum);
		this.maximum = new IntHolder(maximum);
	}

	public final IntHolder getMinimum(final int row) {
		return minimum;
	}

	public final IntHolder getMaximum(final int row) {
		return maximum;
	}
}
