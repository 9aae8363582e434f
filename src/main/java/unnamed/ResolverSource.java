package unnamed;

/**
 * Supplies resolvers for both directions of a settings source.
 */
public interface ResolverSource {

    /**
     * Both methods take the same current source; only the direction differs.
     */
    public GridPosition resolveForward(SettingsSource current);

    public GridPosition resolveBackward(SettingsSource current);

}
