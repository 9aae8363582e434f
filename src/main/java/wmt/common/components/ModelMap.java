package wmt.common.components;

import java.util.HashMap;
import java.util.Map;

import unnamed.Slot;

/**
 * One period's statistics, one per bucket, looked up by the slot whose base index is the bucket's
 * position; a validity flag tells whether the period's readings may be shown.
 */
public final class ModelMap {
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
}
