package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

import syviza.definition.MibDefinitions;

/**
 * Provides the lower limit of the service row a panel shows: the terminal's primary lower bound
 * for each scope.
 */
final class LowerLimitFactory implements ModelProvider {

    LowerLimitFactory(ServicePanel owner, ValueSource2 row, ConstantValue line) {
    }

    public final ValueSource2 provideModel(Scope scope) {
        return scope.queryFirst(MibDefinitions.primaryLower);
    }
}
