package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * An immutable number as the radio's integer and decimal objects carry it: a BigDecimal, or one of
 * InfiniteDecimal's values for NaN and the infinities. Arithmetic on a non-finite operand is done
 * in double arithmetic; holders are equal when they compare equal, whatever their scale.
 */
public class IntHolder extends Number implements Comparable, wmt.common.framework.Quantity
{
    public static final IntHolder ZERO = new IntHolder(0);
    public static final IntHolder ONE = new IntHolder(1);
    public static final IntHolder TWO = new IntHolder(2);
    public static final IntHolder MAX_INT = new IntHolder(Integer.MAX_VALUE);

    private final BigDecimal value;

    public IntHolder(BigDecimal value)
    {
        this.value = value;
    }

    public IntHolder(double value)
    {
        this(toDecimal(value));
    }

    public IntHolder(int value)
    {
        this(BigDecimal.valueOf(value));
    }

    public IntHolder(long value)
    {
        this(BigDecimal.valueOf(value));
    }

    public final BigDecimal bigDecimalValue()
    {
        return value;
    }

    public int intValue()
    {
        return value.intValue();
    }

    public long longValue()
    {
        return value.longValue();
    }

    public float floatValue()
    {
        return value.floatValue();
    }

    public double doubleValue()
    {
        return value.doubleValue();
    }

    public final IntHolder add(IntHolder other)
    {
        if(isFinite(other))
        {
            return new IntHolder(value.add(other.value));
        }
        return new IntHolder(doubleValue() + other.doubleValue());
    }

    public final IntHolder subtract(IntHolder other)
    {
        if(isFinite(other))
        {
            return new IntHolder(value.subtract(other.value));
        }
        return new IntHolder(doubleValue() - other.doubleValue());
    }

    public final IntHolder multiply(IntHolder other)
    {
        if(isFinite(other))
        {
            return new IntHolder(value.multiply(other.value));
        }
        return new IntHolder(doubleValue() * other.doubleValue());
    }

    /**
     * The quotient, exact where it can be, else in double precision; division by zero gives an
     * infinity or NaN.
     */
    public final IntHolder divide(IntHolder other)
    {
        if(isFinite(other) && other.value.signum() != 0)
        {
            try
            {
                return new IntHolder(value.divide(other.value));
            }
            catch(ArithmeticException ex)
            {
                // a non-terminating quotient
            }
        }
        return new IntHolder(doubleValue() / other.doubleValue());
    }

    /**
     * The quotient with this holder's scale, rounded with the given BigDecimal rounding mode.
     */
    public final IntHolder divide(IntHolder other, int roundingMode)
    {
        return divide(other, value.scale(), roundingMode);
    }

    /**
     * The quotient at the given scale, rounded with the given BigDecimal rounding mode.
     */
    public final IntHolder divide(IntHolder other, int scale, int roundingMode)
    {
        if(isFinite(other) && other.value.signum() != 0)
        {
            return new IntHolder(value.divide(other.value, scale, java.math.RoundingMode.valueOf(roundingMode)));
        }
        return new IntHolder(doubleValue() / other.doubleValue());
    }

    /**
     * This value divided by a scale factor.
     */
    public final IntHolder scale(IntHolder factor)
    {
        return divide(factor);
    }

    public final IntHolder negate()
    {
        if(value instanceof InfiniteDecimal)
        {
            return new IntHolder(-doubleValue());
        }
        return new IntHolder(value.negate());
    }

    public final int compareTo(IntHolder other)
    {
        if(isFinite(other))
        {
            return value.compareTo(other.value);
        }
        return Double.compare(doubleValue(), other.doubleValue());
    }

    public final int compareTo(Object other)
    {
        return compareTo((IntHolder)other);
    }

    public boolean equals(Object other)
    {
        if(!(other instanceof IntHolder))
        {
            return false;
        }
        return compareTo((IntHolder)other) == 0;
    }

    public int hashCode()
    {
        return new Double(doubleValue()).hashCode();
    }

    public String toString()
    {
        // a number as it is read, with no exponent (a quotient such as 0 / 1000.0 is 0E+1)
        return value instanceof InfiniteDecimal ? value.toString() : value.toPlainString();
    }

    public static IntHolder max(IntHolder a, IntHolder b)
    {
        return a.compareTo(b) >= 0 ? a : b;
    }

    public static IntHolder min(IntHolder a, IntHolder b)
    {
        return a.compareTo(b) <= 0 ? a : b;
    }

    /**
     * Whether value lies between min and max, both included.
     */
    public static boolean inRange(IntHolder value, IntHolder min, IntHolder max)
    {
        return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
    }

    /**
     * A constant source publishing the list of count holders that count up from first.
     */
    public static ConstantValue createList(int count, int first)
    {
        List list = new ArrayList();
        for(int i = 0; i < count; i++)
        {
            list.add(new IntHolder(first + i));
        }
        return new ConstantValue(list);
    }

    /**
     * A publisher of the source's number without its fraction.
     */
    public static ValueSource2 trunc(ValueSource2 source)
    {
        return new FunctionPublisher(source, new Truncation());
    }

    /**
     * This value without its fraction, rounded towards zero.
     */
    private IntHolder truncate()
    {
        if(value instanceof InfiniteDecimal)
        {
            return this;
        }
        return new IntHolder(value.setScale(0, java.math.RoundingMode.DOWN));
    }

    private boolean isFinite(IntHolder other)
    {
        return !(value instanceof InfiniteDecimal) && !(other.value instanceof InfiniteDecimal);
    }

    private static BigDecimal toDecimal(double value)
    {
        if(Double.isNaN(value))
        {
            return InfiniteDecimal.NAN;
        }
        if(Double.isInfinite(value))
        {
            return value > 0 ? InfiniteDecimal.POSITIVE_INFINITY : InfiniteDecimal.NEGATIVE_INFINITY;
        }
        return BigDecimal.valueOf(value);
    }

    /**
     * Drops the fraction of the first source's number; no value stays no value.
     */
    private static final class Truncation implements Evaluator2
    {
        public Object evaluate(ValueSource2[] sources)
        {
            Object value = sources[0].getValue();
            return value instanceof IntHolder ? ((IntHolder)value).truncate() : null;
        }
    }
}
