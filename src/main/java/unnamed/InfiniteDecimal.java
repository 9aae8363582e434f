/*
 * Carries infinite and NaN values through code typed as BigDecimal, keeping the real value in a
 * Double while the superclass holds 0.0. Accessors and arithmetic read the Double, and the results
 * of subtract, max, min, multiply and divide pass through fromDouble. That gives an instance of
 * this class for infinite or NaN results and a plain BigDecimal for finite ones. The three shared
 * constants are built in the static block, and the private constructor asserts that its argument
 * is infinite or NaN.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

// BigDecimal stand-in for infinite and NaN values, backed by a double
public final class InfiniteDecimal extends BigDecimal {
    public byte byteValue() {
        return value.byteValue();
    }

    private InfiniteDecimal(double d) {
        // The superclass is built from 0.0, so inherited behaviour that reaches super, such as
        // scale and setScale, works on zero rather than on the Double.
        super(0.0);
        value = new Double(d);
        assert Double.isInfinite(d) || Double.isNaN(d);
    }

    public int scale() {
        return super.scale();
    }

    public short shortValue() {
        return value.shortValue();
    }

    public int intValue() {
        return value.intValue();
    }

    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    /**
     * No BigInteger can hold infinity or NaN, so both conversions throw IllegalArgumentException.
     */
    public BigInteger toBigInteger() {
        throw new IllegalArgumentException("cannot convert big integer");
    }

    public BigInteger unscaledValue() {
        throw new IllegalArgumentException("cannot convert big integer");
    }

    /**
     * Moving the decimal point leaves an infinity or NaN unchanged, so the same instance is
     * returned.
     */
    public BigDecimal movePointLeft(int i) {
        return this;
    }

    public BigDecimal movePointRight(int i) {
        return this;
    }

    public BigDecimal setScale(int scale) {
        return super.setScale(scale);
    }

    public BigDecimal setScale(int i, int j) {
        return super.setScale(i, j);
    }

    public BigDecimal abs() {
        // abs and negate build new instances directly; the result is still infinite or NaN, so the
        // constructor assertion holds.
        return new InfiniteDecimal(Math.abs(value.doubleValue()));
    }

    public int signum() {
        if(value.isNaN())
            return 0;
        // NaN has already returned 0, so positive infinity gives 1 and negative infinity gives -1.
        return value >= 0.0D ? 1 : -1;
    }

    public BigDecimal negate() {
        return new InfiniteDecimal(-value.doubleValue());
    }

    /**
     * Only another instance of this class is added, as doubles, so positive plus negative infinity
     * gives NaN; an ordinary BigDecimal leaves this value as it is and returns it.
     */
    public BigDecimal add(BigDecimal who) {
        if (who instanceof InfiniteDecimal) {
            InfiniteDecimal f = (InfiniteDecimal)who;
            return new InfiniteDecimal(f.doubleValue() + value.doubleValue());
        } else {
          return this;
        }
    }

    public BigDecimal subtract(BigDecimal other) {
        // A finite argument is read through doubleValue: infinity minus 5 gives infinity again,
        // and infinity minus infinity gives NaN.
        return fromDouble(value.doubleValue() - other.doubleValue());
    }

    public BigDecimal max(BigDecimal other) {
        // Math.max returns NaN if either side is NaN; the max of negative infinity and 3 gives a
        // plain BigDecimal of 3.
        return fromDouble(Math.max(other.doubleValue(), value.doubleValue()));
    }

    public BigDecimal min(BigDecimal other) {
        return fromDouble(Math.min(other.doubleValue(), value.doubleValue()));
    }

    public BigDecimal multiply(BigDecimal other) {
        // Infinity times zero gives NaN, which fromDouble wraps in this class.
        return fromDouble(other.doubleValue() * value.doubleValue());
    }

    public BigDecimal divide(BigDecimal other, int i) {
        // This is plain double division, so infinity divided by infinity gives NaN, and any finite
        // result comes back as a plain BigDecimal.
        return fromDouble(value.doubleValue() / other.doubleValue());
    }

    public BigDecimal divide(BigDecimal other, int i, int j) {
        return fromDouble(value.doubleValue() / other.doubleValue());
    }

    /**
     * Comparison goes through Double.compareTo, which ranks NaN above positive infinity and equal
     * to itself.
     */
    public int compareTo(BigDecimal other) {
        if(other instanceof InfiniteDecimal) {
            InfiniteDecimal f = (InfiniteDecimal)other;
            return value.compareTo(f.doubleValue());
        } else {
            return value.compareTo(other.doubleValue());
        }
    }

    /**
     * Equality needs exactly this class, and the doubles are compared with ==, under which NaN is
     * unequal to every value, itself included.
     */
    public boolean equals(Object x) {
        if(x == null || x.getClass() != getClass())
            return false;
        double d = ((InfiniteDecimal)x).doubleValue();
        return value.doubleValue() == d;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value.toString();
    }

    /**
     * Picks the class from the result: 7.5 becomes new BigDecimal(7.5), while 1/0 becomes an
     * instance of this class.
     */
    private static BigDecimal fromDouble(double d) {
        return Double.isNaN(d) || Double.isInfinite(d) ? new InfiniteDecimal(d) : new BigDecimal(d);
    }

    private final Double value;

    public static final BigDecimal POSITIVE_INFINITY;

    public static final BigDecimal NEGATIVE_INFINITY;

    public static final BigDecimal NAN;

    static  {
        // In double arithmetic, dividing by zero gives the infinities and 0/0 gives NaN.
        POSITIVE_INFINITY = new InfiniteDecimal(1.0D / 0D);
        NEGATIVE_INFINITY = new InfiniteDecimal(-1D / 0D);
        NAN = new InfiniteDecimal(0.0D / 0D);
    }
}
