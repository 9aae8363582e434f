package wmt.common.framework;

import java.util.EventObject;

import unnamed.ContextValidator;

/**
 * Event carrying a component state and a payload.
 */
public final class StateChangeEvent extends EventObject {
	private final ChangeEvent state;
	private final Object payload;

	/**
	 * Constructs an instance
	 *
	 * @param source the source of the event.  Not null.
	 * @param state the operational state.  Not null.
	 * @param payload the payload.
	 */
	public StateChangeEvent(final Object source, final ChangeEvent state, final Object payload) {
		// The superclass rejects a null source, and state is checked next; payload may be null.
		super(source);
		ContextValidator.requireNonNull(state);
		this.state = state;
		this.payload = payload;
	}

	/**
	 * Returns the operation state.
	 *
	 * @return the state. Never null.
	 */
	public ChangeEvent getState() {
		return state;
	}

	/**
	 * Returns the payload.
	 *
	 * @return the payload.
	 */
	public Object getPayload() {
		return payload;
	}
}
