package wmt.common.framework;

/**
 * How much of the protection modes a selection panel offers: the basic and extended scopes offer the alternate modes, the full scope the standard ones. The constants are compared by identity.
 */
public final class ScopeKind implements TopologyNode
{
    public static final ScopeKind BASIC = new ScopeKind("Basic");

    public static final ScopeKind EXTENDED = new ScopeKind("Extended");

    public static final ScopeKind FULL = new ScopeKind("Full");

    private final String name;

    private ScopeKind(String name)
    {
        this.name = name;
    }

    /** The name shown for this scope, such as in a message about an incompatible bus. */
    public final String getDisplayName()
    {
        return name;
    }

    public final String toString()
    {
        return name;
    }
}
