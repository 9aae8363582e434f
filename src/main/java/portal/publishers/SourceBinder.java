package portal.publishers;

import unnamed.IntHolder;

/**
 * Scales a number by a factor: the first source times the second.
 */
public final class SourceBinder implements Evaluator2 {

  public final Object evaluate(ValueSource2[] sources) {
    IntHolder number = (IntHolder)sources[0].getValue();
    IntHolder factor = (IntHolder)sources[1].getValue();
    return number.multiply(factor);
  }
}
