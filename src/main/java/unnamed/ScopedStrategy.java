package unnamed;

import portal.publishers.Strategy;

/**
 * The strategy for a port whose unit type is scoped: it keeps the scope of the port's framework.
 */
final class ScopedStrategy extends Strategy {
    private final Scope scope;

    ScopedStrategy(Scope scope) {
        this.scope = scope;
    }
}
