/*
 * A series source whose value for item i is the sum of the IntHolder values stored under the given
 * keys in that item's map, times the weight. The weight is 1.0 unless given. Keys missing from the
 * map are skipped, so when none are present the value is 0. With keys {a, b}, a mapped to 2, b
 * absent and weight 0.5, the result is 1.0.
 */
package unnamed;

import java.util.Map;

public final class WeightedSum implements SeriesSource {

    public WeightedSum(Object obj, double d) {
        this(new Object[]{obj}, d);
    }

    public WeightedSum(Object obj) {
        this(new Object[]{obj});
    }

    public WeightedSum(Object keys[]) {
        this(keys, 1.0D);
    }

    public WeightedSum(Object keys[], double d) {
        weight = d;
        this.keys = keys;
    }

    public final double valueAt(ItemSource itemsource, int i) {
        double d1;
        // Each item must be a Map whose values for these keys are IntHolders.
        Map map = (Map) itemsource.itemAt(i);
        IntHolder intholder = new IntHolder(0.0D);
        for (int j = 0; j < keys.length; j++) {
            IntHolder intholder1;
            if ((intholder1 = (IntHolder) map.get(
                    keys[j])) != null)
                intholder = intholder.add(intholder1);
        }

        d1 = intholder.doubleValue();
        return d1 * weight;
    }

    /**
     * Returns a new DefaultSampler on each call.
     */
    public final Evaluator getSeries() {
        return new DefaultSampler();
    }

    private final Object keys[];
    private final double weight;
}
