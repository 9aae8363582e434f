package unnamed;

/**
 * A context as a context menu edits it: the scope of that context, which owns the values the
 * editor reads and writes.
 */
final class ScopeContext {

    private final Scope owner;

    private ScopeContext(Scope owner) {
        this.owner = owner;
    }

    /** The context of the scope. */
    static ScopeContext from(Scope scope) {
        return new ScopeContext(scope);
    }

    /** The scope that owns the context's values. */
    Scope getOwner() {
        return owner;
    }
}
