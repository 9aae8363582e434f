package wmt.common.framework;

/**
 * The kind of a rule that joins two ports or units. The constants are compared by identity.
 */
public final class RuleType
{
    public static final RuleType DEFAULT = new RuleType("Default");

    public static final RuleType SELF = new RuleType("Self");

    public static final RuleType LINKED = new RuleType("Linked");

    public static final RuleType BRIDGED = new RuleType("Bridged");

    public static final RuleType GROUPED = new RuleType("Grouped");

    public static final RuleType MIRRORED = new RuleType("Mirrored");

    public static final RuleType ROUTED = new RuleType("Routed");

    public static final RuleType SHARED = new RuleType("Shared");

    private final String name;

    private RuleType(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
