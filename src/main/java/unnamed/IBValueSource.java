package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

/**
 * A function that gives the upper limit of period data, the column beside its values.
 */
final class IBValueSource implements ValueFunction2 {

    /**
     * The model must be a PeriodData; the second argument is not used.
     */
    public final double evaluate(Model model, double unused) {
        PeriodData data = (PeriodData) model;
        return data.getMaxLimit();
    }
}
