package portal.publishers;

import unnamed.Refreshable3;

/**
 * Tells the listeners of a composite operand that one of its operands changed.
 */
final class ConditionalRefresh implements Refreshable3 {
  private final CompositeOperand owner;

  ConditionalRefresh(CompositeOperand owner) {
    this.owner = owner;
  }

  public final void getSources() {
    owner.composite.notifyListeners();
  }
}
