package unnamed;

/**
 * Typesafe-Enum abstract class for named enumeration values.
 */
public abstract class NamedValue
{
    /**
     * The public name of this instance.
     */
    private final String name;

    /**
     * The integer value of this instance.
     */
    private final int value;

    /**
     * Class Constructor. Initializes the name and value of this instance.
     */
    protected NamedValue(String name, int value)
    {
        // The name is checked before it is stored, so toString never has to handle a null name.
        ContextValidator.requireNonNull(name);

        this.name = name;

        // The value is not checked, so two instances may hold the same integer value.
        this.value = value;
    }


    /**
     * Returns the <code>int</code> value of this instance.
     */
    public final int getValue()
    {
        return value;
    }

    /**
     * Returns the public name value for this instance.
     */
    public String toString()
    {
        return name;
    }

}
