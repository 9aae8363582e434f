package unnamed;

/**
 * Supplies resolvers for both directions of a settings source.
 */
public interface ResolverSource {

    /**
     * Both methods take the same current source; only the direction differs.
     */
    public Resolver resolveForward(SettingsSource current);

    public Resolver resolveBackward(SettingsSource current);

}
