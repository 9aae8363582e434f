package unnamed;

/**
 * Left and right directions, held under codes 1 and 2.
 */
public final class TributaryDirection extends EnumBase {

    static {
        // The value 0 entry is created but not kept in a field.
        new TributaryDirection("None", 0);
    }

    public static final TributaryDirection LEFT = new TributaryDirection(Messages.tributaryLeft.join(new String[0]), 1);
    public static final TributaryDirection RIGHT = new TributaryDirection(Messages.tributaryRight.join(new String[0]), 2);
    public static final EnumTable TABLE;
    /** The direction a selection starts with. */
    public static final TributaryDirection DEFAULT = LEFT;

    TributaryDirection(String s, int i) {
        super(s, i);
    }

    static
    {
        // Built after LEFT and RIGHT, so the table is created once every entry exists.
        TABLE = new EnumTable("TributaryDircetion", TributaryDirection.class, new EnumLookup());
    }
}
