package unnamed;

import java.util.EventObject;

/**
 * Tells listeners that a property changed, with the state that the change carries.
 */
public final class StateEvent extends EventObject {
	private final boolean state;

	public StateEvent(Object source, boolean state) {
		super(source);
		this.state = state;
	}

	public final boolean getState() {
		return state;
	}

	/**
	 * Folds a later event into this one, for listeners that hold back events during a batch: the
	 * merged event keeps this source and is set when either event is.
	 */
	public final StateEvent merge(StateEvent other) {
		return new StateEvent(getSource(), state || other.getState());
	}
}
