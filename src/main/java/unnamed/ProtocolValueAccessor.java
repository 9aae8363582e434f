/*
 * Provides a scope's value for the stored object definition by passing the scope's first match to
 * ScaleFunction.scaleByDigits with 10.
 */
package unnamed;

final class ProtocolValueAccessor implements ModelProvider {
    private syviza.definition.ObjectDef definition;

    ProtocolValueAccessor(syviza.definition.ObjectDef def) {
        this.definition = def;
    }

    public final portal.publishers.ValueSource2 provideModel(Scope scope) {
        return portal.publishers.ScaleFunction.scaleByDigits(scope.queryFirst(definition), 10);
    }
}
