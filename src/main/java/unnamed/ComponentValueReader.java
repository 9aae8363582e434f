/*
 * Returns the model's max limit, casting it to PeriodData (any other model throws
 * ClassCastException); the double argument is ignored.
 */
package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

final class ComponentValueReader
    implements ValueFunction2
{

    public final double evaluate(Model r, double d)
    {
        PeriodData periodData = (PeriodData)r;
        return periodData.getMaxLimit();
    }
}
