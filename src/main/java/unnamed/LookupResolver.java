package unnamed;

import portal.publishers.ValueSource2;

import syviza.definition.MibDefinitions;

/**
 * Provides whether the primary of a scope is enabled, as the terminal reports it.
 */
final class LookupResolver implements ModelProvider {

    public final ValueSource2 provideModel(Scope scope) {
        return scope.queryFirst(MibDefinitions.PRIMARY_ENABLE);
    }
}
