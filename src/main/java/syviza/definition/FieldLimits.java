package syviza.definition;

/**
 * The length limits of text fields, each taken from the width of the object the field is
 * written to.
 */
public final class FieldLimits
{
    public static final FieldLimits usernameLength = new FieldLimits(MibDefinitions.snmpv3UserName);

    private final ObjectDef definition;

    private FieldLimits(ObjectDef definition)
    {
        this.definition = definition;
    }

    /**
     * The most characters the field's object holds.
     */
    public int getValue()
    {
        return definition.getMaxLength();
    }
}
