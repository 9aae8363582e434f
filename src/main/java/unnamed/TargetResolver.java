package unnamed;

import portal.publishers.ValueSource2;

/**
 * Provides the model that {@link ReportTableModel} derives
 * from a given {@link ValueSource2}.
 */
final class TargetResolver implements ModelProvider {

    private ValueSource2 owner;

    TargetResolver(final ReportTableModel model, final ValueSource2 owner) {
        this.owner = owner;
    }

    public final ValueSource2 provideModel(final Scope scope) {
        return ReportTableModel.memberSizeState(owner, scope);
    }
}
