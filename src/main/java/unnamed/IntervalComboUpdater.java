package unnamed;

/**
 * Refills and reselects the interval combo whenever the interval publisher changes.
 */
final class IntervalComboUpdater implements Refreshable3 {

	private final TimerIntervalPanel owner;

	IntervalComboUpdater(final TimerIntervalPanel owner) {
		this.owner = owner;
	}

	public final void getSources() {
		TimerIntervalPanel.updateIntervalCombo(owner);
	}
}
