package unnamed;

/**
 * One choice of a timer interval combo: an interval in seconds, shown as "Disabled" for 0, in
 * minutes when it is whole minutes, and in seconds otherwise. Two options are equal when their
 * intervals are.
 */
final class IntervalOption {

	final int value;

	IntervalOption(final int value) {
		this.value = value;
	}

	public final boolean equals(final Object other) {
		return other instanceof IntervalOption && ((IntervalOption) other).value == value;
	}

	public final int hashCode() {
		return value;
	}

	public final String toString() {
		if (value == 0)
			return Messages.disabledText.join();
		if (value % 60 == 0)
			return (value / 60) + " min";
		return value + " s";
	}
}
