/*
 * Evaluates to true, through CalendarFormatter.toBoolean, when either of its two sources holds
 * DiagnosticValue.ALARM. The values are compared by reference.
 */
package unnamed;

final class EitherOperandFunction implements portal.publishers.Evaluator2 {

	private portal.publishers.ValueSource2 leftSource;
	private portal.publishers.ValueSource2 rightSource;

	EitherOperandFunction(ControlPanel panel, portal.publishers.ValueSource2 top, portal.publishers.ValueSource2 bottom) {
		leftSource = top;
		rightSource = bottom;
	}

	public Object evaluate(portal.publishers.ValueSource2[] args) {
		return CalendarFormatter.toBoolean(leftSource.getValue() == DiagnosticValue.ALARM
				|| rightSource.getValue() == DiagnosticValue.ALARM);
	}
}
