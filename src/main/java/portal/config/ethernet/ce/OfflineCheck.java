package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

/**
 * The count behind the ports panel's cached column: the sum of the operands' counts, or null
 * while any of them has none to give (the terminal is off line).
 */
final class OfflineCheck implements Evaluator2 {
  private final EthernetPortPanel panel;

  OfflineCheck(EthernetPortPanel panel) {
    this.panel = panel;
  }

  public final Object evaluate(ValueSource2[] operands) {
    IntHolder total = IntHolder.ZERO;
    for (int i = 0; i < operands.length; i++) {
      if (!operands[i].isEditable() || !(operands[i].getValue() instanceof IntHolder)) {
        return null;
      }
      total = total.add((IntHolder) operands[i].getValue());
    }
    return total;
  }
}
