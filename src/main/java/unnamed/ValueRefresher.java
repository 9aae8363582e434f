package unnamed;

/**
 * Publishes the value of filteredSource, or clears it when there is no editable source; for a
 * labeled panel, shows the time its value has left.
 */
final class ValueRefresher implements Refreshable3 {

	private ListenablePublisher owner;

	/** The panel whose remaining time follows the value, when built for a labeled panel. */
	private LabeledPanel panel;

	private ConfigurableValue2 value;

	ValueRefresher(ListenablePublisher publisher) {
		this.owner = publisher;
	}

	ValueRefresher(LabeledPanel panel, ConfigurableValue2 value) {
		this.panel = panel;
		this.value = value;
	}

	public final void getSources() {
		if (this.panel != null) {
			this.panel.timeRemaining.update(this.value);
			return;
		}
		if ((this.owner.filteredSource == null) || !this.owner.filteredSource.isEditable()) {
			this.owner.changeNotifier.clearValue();
		} else {
			this.owner.changeNotifier.matches(this.owner.filteredSource.getValue());
		}
	}
}
