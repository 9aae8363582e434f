package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

/**
 * A function that divides the average value of period data by a divisor.
 *
 */
final class SpanScaler implements ValueFunction2 {
    
    //
    // ValueFunction2
    //

    /**
     * Divides the average value of the given period data by a divisor.
     *
     * @param   averageValueIndex  the period data.
     * @param   graphWidth  the divisor.
     * 
     * @return  the average value divided by graphWidth.
     */
    public final double evaluate(Model averageValueIndex, double graphWidth) {

        // The model must be a PeriodData. For example, an average of 6 with a divisor of 4 gives
        // 1.5; a divisor of 0 gives infinity or NaN.
        PeriodData data = (PeriodData) averageValueIndex;
        return data.getAverageValue() / graphWidth;

    }
} // class SpanScaler
