/*
 * Turns a Boolean condition into a ConditionSpec. A true condition gives a valid spec with empty
 * text, and a false condition gives an invalid spec carrying the message source's current string.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ConditionalStatusSelector implements Evaluator2 {
  private ValueSource2 condition;
  private ValueSource2 message;

  ConditionalStatusSelector(ValueSource2 condition, ValueSource2 message) {
    this.condition = condition;
    this.message = message;
  }

  public Object evaluate(ValueSource2[] arguments) {
    // The condition source must hold a non-null Boolean, or the cast or unboxing throws. The
    // message source is read only on the false branch.
    if( ((Boolean)condition.getValue()).booleanValue() ) {
      return new ConditionSpec(true, "");
    } else {
      return new ConditionSpec(false, (String)this.message.getValue());
    }
  }
}
