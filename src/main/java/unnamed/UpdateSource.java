package unnamed;

/**
 * What asks a view to rebuild one of its tabs: the scope whose units changed.
 */
public final class UpdateSource {
    private final Scope scope;

    public UpdateSource(Scope scope) {
        this.scope = scope;
    }

    public final Scope getScope() {
        return scope;
    }
}
