package unnamed;

/**
 * The kind of a value change sent to the radio: a value of an existing row is modified.
 */
public final class ChangeKind
{
    public static final ChangeKind MODIFY = new ChangeKind("modify");

    private final String name;

    private ChangeKind(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
