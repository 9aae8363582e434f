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
}
