package portal.publishers;

import unnamed.FetchOptions;
import unnamed.ListSource;
import wmt.common.framework.ValidatedModel;

/**
 * Hands on the entries of the fetched list model, such as the records of the correlated alarm log.
 */
final class ValueExtractor extends FetchOptions {
    public final Object getValue(ValidatedModel model) {
        return ((ListSource) model).getEntries();
    }
}
