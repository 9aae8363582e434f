package unnamed;

/**
 * Runs when a labelled panel's set button is pressed: writes the edited value of the panel's
 * configurable value and shows the time that remains for it.
 */
final class DialogTask implements Refreshable3 {

	private LabeledPanel owner;

	private ConfigurableValue2 value;

	DialogTask(LabeledPanel owner, ConfigurableValue2 value) {
		this.owner = owner;
		this.value = value;
	}

	public final void getSources() {
		// Nothing is written while the edited value lies outside its bounds.
		if (!this.value.isValid()) {
			return;
		}
		this.value.setValue(this.value.getValue());
		this.owner.timeRemaining.update(this.value);
	}
}
