package wmt.common.framework;

/**
 * A kind of definition that a unit's definitions are grouped under in the definitions file, by
 * its module name: event holds the unit's event definitions.
 */
public final class DefinitionKind
{
    public static final DefinitionKind event = new DefinitionKind("event");

    private final String name;

    private DefinitionKind(String name)
    {
        this.name = name;
    }

    /** The module name the definitions file groups this kind under. */
    public final String toString()
    {
        return name;
    }
}
