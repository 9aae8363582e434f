package unnamed;

/**
 * Implementation of SeriesSource giving the number of seconds of each item.
 *
 * @see SeriesSource
 */
public final class SecondsDurationProvider implements SeriesSource {
    /**
     * The item at the index must be a TimelinePeriod. The value returned is its number of seconds.
     */
    public final double valueAt(ItemSource source, int index) {
        wmt.common.components.TimelinePeriod element;
        return ((element = (wmt.common.components.TimelinePeriod) source.getItem(index)).getNumberOfSeconds());
    }

    /**
     * Each call returns a new sampler.
     */
    public final Evaluator getSeries() {
        return new DefaultSampler();
    }

}
