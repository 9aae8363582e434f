package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

import syviza.definition.MibDefinitions;

/**
 * Provides the upper limit of the service row a panel shows: the terminal's primary upper bound
 * for each scope.
 */
final class UpperLimitFactory implements ModelProvider {

    UpperLimitFactory(ServicePanel owner, ValueSource2 row, ConstantValue line) {
    }

    public final ValueSource2 provideModel(Scope scope) {
        return scope.queryFirst(MibDefinitions.primaryUpper);
    }
}
