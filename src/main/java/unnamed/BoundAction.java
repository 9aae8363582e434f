package unnamed;

/** Calls the SessionController once its state model is set. */
final class BoundAction extends ModelChangeOneShot {
	private SessionController owner;

	public BoundAction(final SessionController behaviorSource) {
		// Watches the state model of the controller's owner.
		super(behaviorSource.owner.stateModel);
		this.owner = behaviorSource;
	}
	protected final boolean isReady(){
		return owner.owner.stateModel.isSet();
	}
	
	protected final void onReady(){
		owner.handleReady();
	}
}
