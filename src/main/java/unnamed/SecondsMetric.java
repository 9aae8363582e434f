/*
 * Reports a counted source's count divided by 1000, ignoring the threshold, and supplies a
 * DefaultSampler as its series.
 */
package unnamed;

final class SecondsMetric implements SeriesSource
{
    SecondsMetric(SensorModelFactory2 factory2)
    {
    }


    public final double valueAt(ItemSource source, int threshold)
    {
        return ((CountedValueSource)source).getCount() / 1000;
    }


    public final Evaluator getSeries()
    {
        return new DefaultSampler();
    }
}
