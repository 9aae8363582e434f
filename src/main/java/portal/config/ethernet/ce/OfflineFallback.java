package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

/**
 * Stands in for the ports panel's count where the check has none: the last count that was
 * given, or nothing counted yet.
 */
final class OfflineFallback implements Evaluator2 {
  private final EthernetPortPanel panel;
  private IntHolder last = IntHolder.ZERO;

  OfflineFallback(EthernetPortPanel panel) {
    this.panel = panel;
  }

  public final Object evaluate(ValueSource2[] operands) {
    for (int i = 0; i < operands.length; i++) {
      if (operands[i].getValue() instanceof IntHolder) {
        this.last = (IntHolder) operands[i].getValue();
      }
    }
    return this.last;
  }
}
