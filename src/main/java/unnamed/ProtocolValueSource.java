/*
 * Provides a value source for any scope by handing the scope and the stored report table model to
 * CalcBuilders.createModel.
 */
package unnamed;

final class ProtocolValueSource implements ModelProvider {
    private ReportTableModel source;

    ProtocolValueSource(ReportTableModel source) {
        this.source = source;
    }

    public final portal.publishers.ValueSource2 provideModel(Scope scope) {
        return CalcBuilders.createModel(scope, source);
    }
}
