package wmt.common.framework;

import java.text.DecimalFormat;

import unnamed.LabelFormatter;
import unnamed.Messages;

/**
* Immutable state for timer control.
* States are either 0 (stopped), -1 (disabled), or positive (running).
* This state also tracks a value that is
* associated with the current state of the timer.
*/
public final class ControlTimerState {

	static {
		// These results are discarded; the calls only run the formatters once when the class
		// loads.
		Messages.timerStateText.format(new String[0]);
		Messages.timerValueText.format(new String[0]);
	}

	/**
	 * NONE is a stopped state that belongs to no control.
	 */
	public final static ControlTimerState NONE = new ControlTimerState(null, Integer.MIN_VALUE, Messages.noTimerValue.format(new String[0]));

	/**
	 * Pads to at least two digits, so 5 becomes "05" and 123 stays "123".
	 */
	private static final DecimalFormat twoDigitFormat = new DecimalFormat("#00");

	private final ControlId controlId;

	private final int state;

	private final Object value;

	/**
	* Constructor
	* @param state the status of the timer expressed in a integer form. Positive number represents running timer
	* @param value the value associates with this object. If stopped, defines the final string than will be displayed
	*/
	public ControlTimerState(final ControlId controlId, final int state, final Object value) {
		this.controlId = controlId;
		// Value must not be null: equals, hashCode and the stopped display dereference it.
		assert value != null;
		final int limitedState;
		// Any state below -1 is stored as 0, so NONE, built with Integer.MIN_VALUE, is a stopped
		// timer.
		if (state < -1) {
			limitedState = 0;
		} else {
			limitedState = state;
		}
		this.state = limitedState;
		this.value = value;
	}

	/**
	 * Returns the state of this timer. If zero, the timer is stopped and shows the value. If -1,
	 * the timer is disabled. Otherwise, the timer is running.
	 */
	public int getState() {
		return state;
	}

	/**
	 * Text associated with this timer state. If the timer is stopped, this value is the text displayed.
	 */
	public Object getValue() {
		return value;
	}

	public boolean isStopped() {
		return (state == 0);
	}

	public boolean isDisabled() {
		return (state == -1);
	}

	public String toString() {
		return "ControlTimerState:"+value+" "+state+" "+controlId;
	}

	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final ControlTimerState other = (ControlTimerState)o;
		if (state != other.state) {
			return false;
		}
		if (!(controlId == null ? other.controlId == null : controlId.equals(other.controlId))) {
			return false;
		}
		// Equality covers the value even for stopped timers; isSameState ignores the value in that
		// case.
		if (!value.equals(other.value)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result;
		result = state;
		result = 29 * result + value.hashCode();
		result = 29 * result + (controlId == null ? 0 : controlId.hashCode());
		return result;
	}

	public String getTimeString() {
		return formatState(false);
	}

	public String getDisplayString() {
		return formatState(true);
	}

	private String formatState(final boolean displayValueAsIs) {
		return formatValue(value, state, displayValueAsIs);
	}

	/**
	* Applies the stopped/disabled rules used by ControlTimerState to a state/value pair and
	* returns the formatted string.
	*/
	public static String formatValue(final Object value, final int aState, final boolean displayValueAsIs) {
		// Only -1 means disabled, and 0 shows the value as is; a positive state is a count
		// formatted as a duration.
		if (aState == -1) {
			return Messages.timerDisabled.format(new String[0]);
		} else if (aState == 0) {
			return value.toString();
		} else {
			if (displayValueAsIs) {
				// Display mode hands the count to the shared duration formatter instead of the
				// fixed clock form.
				return LabelFormatter.formatDuration(aState, false);
			} else {
				// Hours, minutes and seconds format
				return twoDigitFormat.format(aState / 60 / 60) + ":"
					+ twoDigitFormat.format(aState / 60 % 60) + ":"
					+ twoDigitFormat.format(aState % 60);
			}
		}
	}

	/**
	* Determine whether this ControlTimerState and the other one are either both
	* stopped or both not stopped; when not stopped, their values must also be equal.
	*/
	public boolean isSameState(final ControlTimerState other) {
		// Both stopped counts as the same state whatever their values; both running needs equal
		// values; the state numbers are never compared.
		if (isStopped() != other.isStopped()) {
			return false;
		}
		if (!(isStopped() || value.equals(other.value))) {
			return false;
		}
		return true;
	}

	public ControlId getControlId() {
		return controlId;
	}
}
