package unnamed;

/**
 * Passes a change of the watched sources on to its owner: a slot model tells the listeners of its
 * combined value, a sensor monitor rebuilds its rows.
 */
final class RefreshTrigger implements Refreshable3 {

	private Factories model;

	private SensorDataMonitor monitor;

	RefreshTrigger( Factories owner ) {
		this.model = owner;
	}

	RefreshTrigger( SensorDataMonitor owner ) {
		this.monitor = owner;
	}

	public final void getSources() {
		if ( model != null ) {
			model.combiner.notifyListeners();
		} else {
			monitor.refresh();
		}
	}

}
