package unnamed;

/**
 * Resolves a component id that is an alias of another: an id with a key or a limit, or the
 * protected Ethernet function, stands for the plain id of its unit type, under which the stored
 * options are kept.
 */
public final class ContextAliasResolver {

    private ContextAliasResolver() {
    }

    public static ComponentId resolve(ComponentId id) {
        return new ComponentId(id.unprotect().getType());
    }
}
