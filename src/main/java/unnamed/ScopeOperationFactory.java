/*
 * Service factory that creates a new ScopeOperation for each scope passed to create, and holds a
 * shared constant publisher of true.
 */
package unnamed;

public final class ScopeOperationFactory implements ServiceFactory {
    static final portal.publishers.ConstantValue TRUE_PUBLISHER;

    public final portal.publishers.Operation create(Scope scope) {
        return new ScopeOperation(scope);
    }

    static {
        TRUE_PUBLISHER = new portal.publishers.ConstantValue(true);
    }
}
