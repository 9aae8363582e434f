package unnamed;

/**
 * A fixed list of ints, such as the upper port bounds of a circuit's channels.
 */
public final class IntList {

	private final int[] values;

	public IntList(final int[] values) {
		this.values = values.clone();
	}

	public final int size() {
		return values.length;
	}

	public final int get(final int index) {
		return values[index];
	}
}
