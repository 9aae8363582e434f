/*
 * Passes each model change to the context of the SessionManager given at construction. The context
 * is read on every event, so it must be set before the first change arrives.
 */
package unnamed;

import wmt.common.framework.SessionManager;

/**
 * For forwarding model changes to a {@link wmt.common.framework.ModelChangeListener}.
 */
final class ModelChangeForwarder3 implements wmt.common.framework.ModelChangeListener {

	private SessionManager owner;

	ModelChangeForwarder3( SessionManager owner ) {
		this.owner = owner;
	}

	public void modelChanged( wmt.common.framework.ModelEvent change ) {
		this.owner.context.modelChanged( change );
	}
	
};
