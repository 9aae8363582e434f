package wmt.common.framework;

/**
 * General control handler for callbacks of Framework-defined controls.
 */
public interface ControlHandler {
	/**
	 * Called back for the given control with the listener to update.
	 */
	void onControl(UpdateListener listener, ControlId controlId);
}
