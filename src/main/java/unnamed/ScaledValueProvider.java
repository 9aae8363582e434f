/*
 * Series source whose value at any index is the item source's count divided by 1000, with a new
 * DefaultSampler as its series; the index is not used.
 */
package unnamed;

final class ScaledValueProvider implements SeriesSource {
    ScaledValueProvider(SensorModelFactory factory) {
    }

    public final double valueAt(ItemSource itemSource, int index) {
        return ((CountedValueSource) itemSource).getCount() / 1000;
    }

    public final Evaluator getSeries() {
        return new DefaultSampler();
    }
}
