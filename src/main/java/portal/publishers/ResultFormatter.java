package portal.publishers;

import unnamed.EnumBase;

/**
 * Evaluates to the label of the EnumBase held by the source given at construction; the operand
 * array is ignored.
 */
final class ResultFormatter implements Evaluator2 {
  ResultFormatter(ValueSource2 em) {
    this.source = em;
  }

  public Object evaluate(ValueSource2[] vals) {
    return ((EnumBase) this.source.getValue()).getLabel();
  }

  private ValueSource2 source;
}
