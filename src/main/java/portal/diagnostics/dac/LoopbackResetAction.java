package portal.diagnostics.dac;

import unnamed.CalendarFormatter;
import unnamed.Refreshable3;

/**
 * Completion handler for the reset submission in DiagToggleOperator.
 */
final class LoopbackResetAction
  implements Refreshable3
{
  private DiagToggleOperator operator;
  
  LoopbackResetAction(DiagToggleOperator operator)
  {
    this.operator = operator;
  }
  
  // clears the flag that was raised when the operation was started
  public void getSources()
  {
    // Runs for both callbacks passed to submit, so the flag drops whatever the outcome.
    this.operator.otherOperand.matches(CalendarFormatter.toBoolean(false));
  }
}
