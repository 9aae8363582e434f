package wmt.common.framework;

/**
 * Whether a table row is shown by default or only when all rows are asked for. The constants are compared by identity.
 */
public final class RowKind
{
    public static final RowKind SHOWN_BY_DEFAULT = new RowKind("Shown by default");

    private final String name;

    private RowKind(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
