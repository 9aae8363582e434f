/*
 * Series values are item counts divided by 1000; the index and constructor argument are unused.
 */
package unnamed;

final class ScaledReadingProvider implements SeriesSource {
    ScaledReadingProvider(SensorModelFactory3 owner) {
    }
    
    public final double valueAt(final ItemSource v, final int index) {
        return ((CountedValueSource) v).getCount() / 1000;
    }

    public final Evaluator getSeries() {
        // Each call returns a new RangeSummer.
        return new RangeSummer();
    }
}
