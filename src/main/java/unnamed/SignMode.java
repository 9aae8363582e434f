package unnamed;

/**
 * Whether a value is taken as it is or negated.
 */
public final class SignMode
{
    public static final SignMode PLAIN = new SignMode("plain");
    public static final SignMode NEGATED = new SignMode("negated");

    private final String name;

    private SignMode(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
