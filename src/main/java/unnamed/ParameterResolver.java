/*
 * Model provider that returns the first value source the scope finds for the
 * rfConfigPowerSetStepSize definition.
 */
package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

final class ParameterResolver
implements ModelProvider {
    ParameterResolver() {
    }

    @Override
    public final ValueSource2 provideModel(Scope scope) {
        return scope.queryFirst(MibDefinitions.rfConfigPowerSetStepSize);
    }
}
