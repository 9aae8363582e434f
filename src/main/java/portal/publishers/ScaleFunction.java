package portal.publishers;

import java.math.BigDecimal;

import unnamed.IntHolder;

/**
 * Multiplies the first source's number by the second source's factor; an edited result is divided
 * by the factor and written back to the first source.
 */
public final class ScaleFunction implements Evaluator2, Applier {

    public final Object evaluate(ValueSource2[] sources) {
        return ((IntHolder)sources[0].getValue()).multiply(toHolder(sources[1].getValue()));
    }

    public final void apply(Object value, ValueSource2[] sources) {
        sources[0].matches(((IntHolder)value).divide(toHolder(sources[1].getValue())));
    }

    private static IntHolder toHolder(Object factor) {
        if (factor instanceof IntHolder)
            return (IntHolder)factor;
        return new IntHolder(((Number)factor).doubleValue());
    }

    /** The source multiplied by the factor. */
    public static ValueSource2 scaleByBig(ValueSource2 source, IntHolder factor) {
        return new FunctionPublisher(new ScaleFunction(), source, new ConstantValue(factor, (byte) 0));
    }

    /** The source divided by the given number, such as 10 or 100. */
    public static ValueSource2 scaleByDigits(ValueSource2 source, int divisor) {
        return scaleByBig(source, IntHolder.ONE.divide(new IntHolder(divisor)));
    }

    /** The source multiplied by ten to the power of minus the exponent: 3 turns 1500 into 1.5. */
    public static ValueSource2 scaleByPowerOfTen(ValueSource2 source, int exponent) {
        return scaleByBig(source, new IntHolder(BigDecimal.ONE.movePointLeft(exponent)));
    }
}
