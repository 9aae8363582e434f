package unnamed;

/**
 * Told when a component host's model changes; resets every child the host holds.
 */
final class ItemUpdater implements Refreshable3 {

	private final ComponentHost host;

	ItemUpdater(final ComponentHost host) {
		this.host = host;
	}

	public final void getSources() {
		host.refreshChildren();
	}
}
