package unnamed;

import wmt.common.components.ComponentGroup;
import wmt.common.components.ModelType;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.ProtectionLevel;
import wmt.common.components.TimelinePeriod;

/**
 * The number of items recorded in each period, whatever its length; 0 where the period has no
 * valid data.
 */
public final class UtilizationMetric implements SeriesSource
{
    private static final PeriodDataKey dataKey = new PeriodDataKey( ModelType.primaryType, ProtectionLevel.NONE );

    public final double valueAt(final ItemSource source, final int index)
    {
        TimelinePeriod period = (TimelinePeriod)source.itemAt(index);
        ComponentGroup components = (ComponentGroup)period.getData(dataKey);
        if (components != null && components.isValid())
        {
            return (double)components.getItems().size();
        }
        return 0.0d;
    }

    public final Evaluator getSeries()
    {
        return new DefaultSampler();
    }
}
