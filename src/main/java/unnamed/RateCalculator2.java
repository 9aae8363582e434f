/*
 * Turns per-period statistics into a per-second rate for a series: for the period at an index it
 * reads the statistics for the list's layout and divides the count the LongReader returns by the
 * period's length in seconds.
 */
package unnamed;

import wmt.common.components.ModelMap;
import wmt.common.components.ModelType;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.ProtectionLevel;
import wmt.common.components.ResultStatistics;
import wmt.common.components.TimelinePeriod;

public final class RateCalculator2 implements SeriesSource
{
	private static final PeriodDataKey dataKey = new PeriodDataKey(ModelType.senaryType, ProtectionLevel.NONE);
    private final LongReader rateSource;
    
    public RateCalculator2(final LongReader rateSource) {
        this.rateSource = rateSource;
    }
    
    @Override
    public final double valueAt(final ItemSource list, final int n) {
        final TimelinePeriod period = (TimelinePeriod)list.get(n);
        final ModelMap map;
        // A period without data for the key trips the assertion when assertions are enabled and
        // otherwise gives NaN; invalid data gives 0 and missing statistics give NaN.
        if ((map = (ModelMap) period.getData(RateCalculator2.dataKey)) == null) {
            assert false;
            return Double.NaN;
        }
        else {
            if (!map.isValid()) {
                return 0.0;
            }
            final long numberOfSeconds = period.getNumberOfSeconds();
            final ResultStatistics statistics;
            if ((statistics = map.getByKey(((ComponentListModel)list).getLayout())) == null) {
                return Double.NaN;
            }
            // For example a count of 600 over a 60-second period gives 10.0; the division is done
            // in double, so a period of 0 seconds gives infinity, or NaN for a count of 0.
            return (double) this.rateSource.read(statistics, numberOfSeconds) / numberOfSeconds;
        }
    }
    
    @Override
    public final Evaluator getSeries() {
        return new DefaultSampler();
    }
    
}
