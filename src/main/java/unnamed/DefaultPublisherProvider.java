package unnamed;

import portal.publishers.ValueSource2;

/**
 * Provides the data of a ServiceDataSource for the given scope.
 */
final class DefaultPublisherProvider
        implements ModelProvider {

    /**
     * The owner is accepted but not kept.
     */
    DefaultPublisherProvider(ReportTableModel owner) {
    }

    public ValueSource2 provideModel(Scope view) {
        // A new ServiceDataSource is built on every call.
        return new ServiceDataSource(view).getData();
    }
}
