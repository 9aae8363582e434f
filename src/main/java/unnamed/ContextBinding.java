package unnamed;

import wmt.common.framework.DataSource;

/**
 * Ties a value service to the data source it reads from; a service built without one is refused.
 */
final class ContextBinding {
    private final DataSource context;

    ContextBinding(DataSource context) {
        ContextValidator.requireNonNull(context);
        this.context = context;
    }

    final DataSource getContext() {
        return context;
    }
}
