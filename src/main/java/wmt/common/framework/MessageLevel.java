package wmt.common.framework;

/**
 * The level of a message shown to the user: information, warning or error. The constants are compared by identity.
 */
public final class MessageLevel
{
    public static final MessageLevel INFO = new MessageLevel("Information");

    public static final MessageLevel WARNING = new MessageLevel("Warning");

    public static final MessageLevel ERROR = new MessageLevel("Error");

    private final String name;

    private MessageLevel(String name)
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
