package unnamed;

/**
 * Publishes the value of filteredSource, or clears it when there is no editable source.
 */
final class ValueRefresher implements Refreshable3 {

	private ListenablePublisher owner;

	ValueRefresher(ListenablePublisher publisher) {
		this.owner = publisher;
	}

	public final void getSources() {
		if ((this.owner.filteredSource == null) || !this.owner.filteredSource.isEditable()) {
			this.owner.changeNotifier.clearValue();
		} else {
			this.owner.changeNotifier.matches(this.owner.filteredSource.getValue());
		}
	}
}
