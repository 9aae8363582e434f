package unnamed;

/**
 * Refresh listener. Updates the host when its state publisher is valid.
 */
final class DeferredRefreshListener implements Refreshable3
{
	private Host owner;

	DeferredRefreshListener(Host owner) {
		this.owner = owner;
	}

	/**
	 * Updates only while the state publisher is valid, so invalid intermediate states are skipped.
	 */
	public final void getSources() {
		if(owner.statePublisher.isValid()) {
			owner.updateState();
		}
	}
}
