package unnamed;

import portal.publishers.ValueSource2;

import syviza.definition.MibDefinitions;

/**
 * Provides the limit of a report context: the terminal's capacity, read every five seconds.
 */
final class LimitCalculator implements ModelProvider {

    public final ValueSource2 provideModel(Scope scope) {
        return scope.rootScope().queryLimit(MibDefinitions.capacity, 5000);
    }
}
