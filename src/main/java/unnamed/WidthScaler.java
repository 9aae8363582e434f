package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

/**
 * A function that divides the minimum value of period data by a divisor.
 *
 */
final class WidthScaler implements ValueFunction2 {
    
    //
    // ValueFunction2
    //

    /**
     * Divides the minimum value of the given period data by a divisor.
     *
     * @param   minValueIndex  the period data.
     * @param   graphWidth   the divisor.
     *
     * @return  the minimum value divided by graphWidth.
     */
    public final double evaluate(Model minValueIndex, double graphWidth) {

        // The model must be a PeriodData. For example, a minimum of 10 with a divisor of 4 gives
        // 2.5.
        PeriodData data = (PeriodData) minValueIndex;
        return data.getMinValue() / graphWidth;

    }
}
