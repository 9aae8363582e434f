package unnamed;

import portal.publishers.ValueSource2;

/**
 * The publishers of one path of a protected link: a function of a scope applied to the scope of
 * the primary path or of the secondary one.
 */
public final class LossPublishers {

    private LossPublishers() {
    }

    public static ValueSource2 forPath(Scope scope, boolean primary, ScopeFunction function) {
        return (ValueSource2) function.apply(primary ? scope.firstScope() : scope.secondScope());
    }
}
