package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

/**
 * A function that divides the maximum value of period data by a divisor.
 *
 */
final class HeightScaler implements ValueFunction2 {
    
    //
    // ValueFunction2
    //

    /**
     * Divides the maximum value of the given period data by a divisor.
     *
     * @param   maxValueIndex  the period data.
     * @param   graphWidth   the divisor.
     *
     * @return  the maximum value divided by graphWidth.
     */
    public final double evaluate(Model maxValueIndex, double graphWidth) {

        // The model must be a PeriodData. For example, a maximum of 12 with a divisor of 4 gives
        // 3.0.
        PeriodData data = (PeriodData) maxValueIndex;
        return data.getMaxValue() / graphWidth;

    }
}
