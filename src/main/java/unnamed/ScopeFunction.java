package unnamed;

/**
 * A value derived from a scope, such as the publisher of one object of a link, applied to the
 * scope of whichever path is shown.
 */
public interface ScopeFunction {

    Object apply(Scope scope);
}
