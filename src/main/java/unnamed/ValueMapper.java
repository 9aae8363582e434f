package unnamed;

import java.math.BigDecimal;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * Maps the radio's numeric values into the decimals of ranges, and publishes the range of a
 * scope's modulation.
 */
public final class ValueMapper {

    private ValueMapper() {
    }

    /**
     * The value as a decimal; a missing value leaves the bound open: the lowest integer for a
     * lower bound, the highest for an upper one.
     */
    public static BigDecimal toDecimal(IntHolder value, boolean lowerBound) {
        if (value == null) {
            return BigDecimal.valueOf(lowerBound ? Integer.MIN_VALUE : Integer.MAX_VALUE);
        }
        return value.bigDecimalValue();
    }

    /**
     * The ranges of the scope's modulation, one for each protocol kind, bounded by the scope's
     * primary lower and upper limits; read again whenever one of the three changes.
     */
    static ValueSource2 createModulationRanges(Scope scope) {
        ValueSource2 modulation = scope.queryFirst(MibDefinitions.MODULATION);
        ValueSource2 lower = scope.queryFirst(MibDefinitions.primaryLower);
        ValueSource2 upper = scope.queryFirst(MibDefinitions.primaryUpper);
        return new FunctionPublisher(new RangeMapFunction(modulation, lower, upper), modulation, lower, upper);
    }
}
