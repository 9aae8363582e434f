/*
 * Turns a Boolean condition into a ConditionSpec: true gives a valid spec with empty text, false
 * gives an invalid spec with the fixed message.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ConditionalStatusMessage implements Evaluator2 {
  private ValueSource2 condition;
  private String message;

  ConditionalStatusMessage(ValueSource2 condition, String message) {
    this.condition = condition;
    this.message = message;
  }

  public Object evaluate(ValueSource2[] arguments) {
    // The message is fixed when the object is built. The condition is read afresh on each evaluate
    // call.
    if( ((Boolean)condition.getValue()).booleanValue() ) {
      return new ConditionSpec(true, "");
    } else {
      return new ConditionSpec(false, this.message);
    }
  }
}
