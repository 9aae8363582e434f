package portal.publishers;

import unnamed.FetchOptions;
import wmt.common.framework.ValidatedModel;

/**
 * Hands on the fetched history-clear model itself, which is the filter of the events recorded
 * since the history was last cleared.
 */
final class HistoryClearFilterFactory extends FetchOptions {
    public final Object getValue(ValidatedModel model) {
        return model;
    }
}
