package portal.publishers;

import unnamed.IntHolder;

/**
 * Divides two numbers.
 */
public final class DivideOperator implements Evaluator2
{
  /**
   * The scale and precision fields are used only when rounded is true.
   */
  private final int scale;
  private final int precision;
  private final boolean rounded;

  /**
   * Constructs a divisor without rounding
   */
  public DivideOperator()
  {
    this.rounded = false;
    this.precision = 0;
    this.scale = 0;
  }

  /**
   * Constructs a divisor with rounding using the given scale and precision.
   */
  public DivideOperator(int scale, int precision)
  {
    // The given scale and precision are stored for use in evaluate.
    this.rounded = true;
    this.precision = precision;
    this.scale = scale;
  }

  public final Object evaluate(ValueSource2[] dds)
  {
    // Exactly two operands are expected: the dividend first, then the divisor.
    assert dds.length == 2;
    IntHolder left = (IntHolder) dds[0].getValue();
    IntHolder right = (IntHolder) dds[1].getValue();

    if (rounded)
    {
      // Divides with the stored scale and precision; without rounding the plain divide below is
      // used.
      return left.divide(right, scale, precision);
    }
    return left.divide(right);
  }
}
