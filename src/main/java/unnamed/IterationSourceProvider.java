package unnamed;

/**
 * Supplies, for a scope, the value chosen by the channel's active state: the fallback value or
 * the default one.
 */
final class IterationSourceProvider implements ModelProvider {

    public final portal.publishers.ValueSource2 provideModel(Scope scope) {
        return PublisherFactory14.createFallbackOrDefault(scope);
    }
}
