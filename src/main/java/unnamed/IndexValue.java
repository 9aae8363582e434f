package unnamed;

/**
 * Where a circuit segment stands: the index of its circuit in the circuit list and the offset of
 * its first channel.
 */
public final class IndexValue {

	private final int index;
	private final int offset;

	public IndexValue(final int index, final int offset) {
		this.index = index;
		this.offset = offset;
	}

	public final int getIndex() {
		return index;
	}

	public final int getOffset() {
		return offset;
	}

	public final boolean equals(final Object other) {
		if (!(other instanceof IndexValue))
			return false;
		final IndexValue that = (IndexValue) other;
		return index == that.index && offset == that.offset;
	}

	public final int hashCode() {
		return 31 * index + offset;
	}

	public final String toString() {
		return index + "+" + offset;
	}
}
