package portal.publishers;

import unnamed.IntHolder;

/**
 * Converts an integer value to a boolean, true when it equals the true number, and a boolean back
 * to the true or false number.
 */
public final class IntEquality implements Converter {
  private static final IntEquality TRUTH_VALUE = new IntEquality(1, 2);

  private final int trueValue;
  private final int falseValue;

  public IntEquality(int trueValue, int falseValue) {
    this.trueValue = trueValue;
    this.falseValue = falseValue;
  }

  /** The truth-value form: 1 is true, 2 is false. */
  public static IntEquality instance() {
    return TRUTH_VALUE;
  }

  /** A truth value (1 true, 2 false) seen as a boolean. */
  public static ValueSource2 of(ValueSource2 source) {
    return new ConvertedValue(source, TRUTH_VALUE);
  }

  /** A flag (1 true, 0 false) seen as a boolean. */
  public static ValueSource2 wrap(ValueSource2 source) {
    return new ConvertedValue(source, new IntEquality(1, 0));
  }

  public final Object transform(Object value) {
    // Truth values arrive already decoded.
    if (value instanceof Boolean) {
      return value;
    }
    int number = value instanceof IntHolder ? ((IntHolder)value).intValue() : ((Number)value).intValue();
    return Boolean.valueOf(number == trueValue);
  }

  public final Object forward(Object value) {
    return Integer.valueOf(((Boolean)value).booleanValue() ? trueValue : falseValue);
  }
}
