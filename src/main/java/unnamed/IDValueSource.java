package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

/**
 * A function that gives the sample count of period data, the column beside its limits.
 */
final class IDValueSource implements ValueFunction2 {

    /**
     * The model must be a PeriodData; the second argument is not used.
     */
    public final double evaluate(Model model, double unused) {
        PeriodData data = (PeriodData) model;
        return data.getCount();
    }
}
