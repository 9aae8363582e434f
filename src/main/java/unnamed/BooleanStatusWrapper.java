/*
 * Wraps a Boolean source in a ConditionSpec, reading the Boolean again on every evaluate call.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

// Wraps a Boolean object in a ConditionSpec with empty message
final class BooleanStatusWrapper implements Evaluator2 {
  private ValueSource2 value;

  BooleanStatusWrapper(ValueSource2 value) {
    this.value = value;
  }

  public Object evaluate(ValueSource2[] arguments) {
    // A null or non-Boolean value makes the cast or unboxing throw.
    return new ConditionSpec(((Boolean)this.value.getValue()).booleanValue(), "");
  }
}
