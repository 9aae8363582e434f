/*
 * Turns a Boolean condition into a ConditionSpec whose validity equals the condition, with the
 * fixed message attached only when the condition is true.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class InvertedStatusMessage implements Evaluator2 {
  private ValueSource2 condition;
  private String message;

  /**
   * Wraps the input boolean in a ConditionSpec, attaching the message
   * only when the condition holds.
   * @param condition The source of the boolean condition
   * @param message The message used when the condition holds
   */
  InvertedStatusMessage(ValueSource2 condition, String message) {
    this.condition = condition;
    this.message = message;
  }

  public Object evaluate(ValueSource2[] arguments) {
    // For example, a false condition gives an invalid spec with empty text, and a true condition
    // gives a valid spec carrying the message. The condition must hold a non-null Boolean.
    if( !((Boolean)condition.getValue()).booleanValue() ) {
      return new ConditionSpec(false, "");
    } else {
      return new ConditionSpec(true, this.message);
    }
  }
}
