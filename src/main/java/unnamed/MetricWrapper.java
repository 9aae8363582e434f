package unnamed;

/**
 * The time series of a port statistics set: the sample count in seconds, counted in
 * milliseconds by the source.
 */
final class MetricWrapper implements SeriesSource
{
    MetricWrapper(SensorModelFactory3 factory)
    {
    }

    public final double valueAt(ItemSource source, int index)
    {
        return ((CountedValueSource)source).getCount() / 1000;
    }

    public final Evaluator getSeries()
    {
        return new DefaultSampler();
    }
}
