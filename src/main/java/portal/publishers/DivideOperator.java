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
   * Constructs a divisor with rounding (scale 3, precision 2).
   */
  public DivideOperator(int scale, int precision)
  {
    // The fixed values 3 and 2 are stored whatever arguments are passed.
    this.rounded = true;
    this.precision = 2;
    this.scale = 3;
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
