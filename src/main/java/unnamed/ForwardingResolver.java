package unnamed;

import portal.publishers.ValueSource2;

/**
 * Delegates model creation for a {@link Scope} to a {@link ReportTableModel}.
 */
final class ForwardingResolver implements ModelProvider {

    private ReportTableModel tm;

    ForwardingResolver(final ReportTableModel tm) {
        this.tm = tm;
    }

    public final ValueSource2 provideModel(final Scope scope) {
        return tm.createModel(scope);
    }
}
