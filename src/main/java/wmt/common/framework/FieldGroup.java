package wmt.common.framework;

/**
 * The group a capability's fields belong to: basic, detail or protection. The constants are compared by identity.
 */
public final class FieldGroup
{
    public static final FieldGroup BASIC = new FieldGroup("Basic");

    public static final FieldGroup DETAIL = new FieldGroup("Detail");

    public static final FieldGroup PROTECTION = new FieldGroup("Protection");

    private final String name;

    private FieldGroup(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final String toString()
    {
        return name;
    }
}
