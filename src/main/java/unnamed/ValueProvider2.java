/*
 * Supplies, for a scope, an IntEquality over the first providerObject value that the scope's query
 * returns.
 */
package unnamed;

import portal.publishers.IntEquality;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

final class ValueProvider2 implements ModelProvider {
    public final ValueSource2 provideModel(Scope scope) {
        return IntEquality.of(scope.queryFirst(MibDefinitions.providerObject));
    }
}
