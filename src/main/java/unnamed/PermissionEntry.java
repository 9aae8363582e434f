package unnamed;

/**
 * One permission granted to a user in the local security file: its name, the optional extra field
 * of its line (null when the line has none) and its level.
 */
final class PermissionEntry
{
    private final String name;
    private final String extra;
    private final int level;

    PermissionEntry(String name, String extra, int level)
    {
        this.name = name;
        this.extra = extra;
        this.level = level;
    }

    public final String toString()
    {
        return extra == null ? name + ":" + level : name + ":" + extra + ":" + level;
    }
}
