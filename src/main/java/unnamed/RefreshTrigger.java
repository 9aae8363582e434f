package unnamed;

/**
 * Passes a change of the slot model's override table or slot count on to the listeners of its
 * combined value.
 */
final class RefreshTrigger implements Refreshable3 {

	private Factories owner;

	RefreshTrigger( Factories owner ) {
		this.owner = owner;
	}

	public final void getSources() {
		owner.combiner.notifyListeners();
	}

}
