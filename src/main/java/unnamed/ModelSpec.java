package unnamed;

import wmt.common.framework.ContextId;

/**
 * What a model wrapper resolves: the request for the model, the context of the element it is
 * fetched from, and whether the protection group it is resolved through is revertive.
 */
final class ModelSpec {
    final FetchRequest request;
    final ContextId key;
    final boolean options;

    ModelSpec(FetchRequest request, ContextId key, boolean options) {
        this.request = request;
        this.key = key;
        this.options = options;
    }
}
