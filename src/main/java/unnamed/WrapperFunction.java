/*
 * Wraps a table fixed at construction, so that every evaluation yields a new editor over it.
 */
package unnamed;

import portal.publishers.ValueSource2;
import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;

/**
 * A function that creates a <code>CircuitConfigEditor</code>
 * for its scope.
 * 
 */
final class WrapperFunction implements Evaluator2 {

  private MutableTable publisher;

  WrapperFunction(MutableTable newScope) {
    this.publisher = newScope;
  }

  /**
   * Operands are ignored, so each recomputation builds a new editor even when no input has
   * changed.
   */
  public final Object evaluate(ValueSource2[] operands) {
    return new CircuitConfigEditor(this.publisher);
  }
}
