/*
 * Pairs two decimal ranges, each built from a minimum and a maximum, that are selected by a
 * boolean. Integer bounds are converted to BigDecimal first.
 */
package unnamed;

import java.math.BigDecimal;

public final class RangePair implements TreeNode, Interval {
    private final DecimalRange first;
    private final DecimalRange second;

    public RangePair(IntHolder firstMin, IntHolder firstMax, IntHolder secondMin, IntHolder secondMax) {
        this(firstMin.bigDecimalValue(), firstMax.bigDecimalValue(),
                secondMin.bigDecimalValue(), secondMax.bigDecimalValue());
    }

    public RangePair(BigDecimal firstMin, BigDecimal firstMax, BigDecimal secondMin, BigDecimal secondMax) {
        // All four bounds must be non-null before any range is built.
        ContextValidator.requireNonNull(firstMin, firstMax, secondMin, secondMax);

        first = new DecimalRange(firstMin, firstMax);
        second = new DecimalRange(secondMin, secondMax);
    }

    public final DecimalRange getRange(boolean side) {
        // true selects the first range and false the second.
        return side ? first : second;
    }

    public final Object[] getChildren() {
        // Children are read from the object's fields by reflection, so they are the two ranges.
        return ReflectionUtil.getFieldValues(this);
    }

    public final String getDescription() {
        return null;
    }
}
