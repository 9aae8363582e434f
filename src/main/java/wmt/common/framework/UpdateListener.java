/*
 * Callback that receives a ControlTimerState when an update is reported.
 */
package wmt.common.framework;

public interface UpdateListener {
	void onUpdate(ControlTimerState timerState);
}
