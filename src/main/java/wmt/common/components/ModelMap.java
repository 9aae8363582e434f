package wmt.common.components;

import java.util.HashMap;
import java.util.Map;

import unnamed.Slot;

/**
 * One period's statistics, one per bucket, looked up by the slot whose base index is the bucket's
 * position; a validity flag tells whether the period's readings may be shown.
 */
public final class ModelMap implements Model {
    private final Map byBucket = new HashMap();

    private boolean valid;

    public final void put(int bucket, ResultStatistics statistics) {
        byBucket.put(Integer.valueOf(bucket), statistics);
    }

    public final ResultStatistics getByKey(Slot slot) {
        return (ResultStatistics) byBucket.get(Integer.valueOf(slot.getBaseIndex()));
    }

    public final boolean isValid() {
        return valid;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Zero maps give null and one map is returned as it is; otherwise the buckets of all the maps,
     * which must be ModelMaps, are joined (the first map that holds a bucket gives it), valid when
     * every map is.
     */
    public final Model combine(Model[] models) {
        if (models.length < 1) {
            return null;
        }
        if (models.length < 2) {
            return models[0];
        }
        ModelMap joined = new ModelMap();
        joined.valid = true;
        for (int i = models.length - 1; i >= 0; i--) {
            ModelMap map = (ModelMap) models[i];
            joined.byBucket.putAll(map.byBucket);
            joined.valid = joined.valid && map.valid;
        }
        return joined;
    }
}
