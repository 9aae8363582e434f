/*
 * Chooses between two condition results: it returns the first source's ConditionSpec when that
 * spec is valid, and otherwise returns the second source's spec unchanged.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ConditionalSelector2 implements Evaluator2 {
  private ValueSource2 first;
  private ValueSource2 second;

  ConditionalSelector2(ValueSource2 first, ValueSource2 second) {
    this.first = first;
    this.second = second;
  }

  /**
   * The arguments array is ignored; both sources are read directly. Each must hold a
   * ConditionSpec, or the cast throws ClassCastException.
   */
  public Object evaluate(ValueSource2[] arguments) {
    if( ((ConditionSpec)first.getValue()).isValid() ) {
      return (ConditionSpec)this.first.getValue();
    } else {
      return (ConditionSpec)this.second.getValue();
    }
  }
}
