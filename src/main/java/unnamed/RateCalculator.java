/*
 * Series source whose value at an index is the number of items per second in that timeline period.
 */
package unnamed;

import wmt.common.components.ComponentGroup;
import wmt.common.components.ModelType;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.ProtectionLevel;
import wmt.common.components.TimelinePeriod;

public final class RateCalculator implements SeriesSource
{
    /**
     * Every period is read under this one key: primary model type with no protection.
     */
    private static final PeriodDataKey dataKey = new PeriodDataKey( ModelType.primaryType, ProtectionLevel.NONE );


    // Number of items per second in the given period.
    public final double valueAt(final ItemSource source, final int index)
    {
        double calls = 0.0d;

        TimelinePeriod period = (TimelinePeriod)source.itemAt(index);
        ComponentGroup components = (ComponentGroup)period.getData(dataKey);
        // A missing or invalid group gives 0.0 instead of a rate.
        if (components != null && components.isValid())
        {
            calls = (double)components.getItems().size();
            // Example: 120 items over a 60-second period gives 2.0; with zero seconds, double
            // division gives infinity for items, or NaN for none.
            calls /= period.getNumberOfSeconds();
        }

        return calls;
    }


    public final Evaluator getSeries()
    {
        return new DefaultSampler();
    }
}
