package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * The operational status of a link: Up (1), Down (2), Testing (3), Unknown (4) and Dormant (5) as
 * interfaces report them.
 */
public final class LinkStatus extends EnumBase
{
    public static final LinkStatus UP = new LinkStatus("Up", 1);
    public static final LinkStatus DOWN = new LinkStatus("Down", 2);
    public static final LinkStatus TESTING = new LinkStatus("Testing", 3);
    public static final LinkStatus UNKNOWN = new LinkStatus("Unknown", 4);
    public static final LinkStatus DORMANT = new LinkStatus("Dormant", 5);
    public static final EnumTable VALUES;

    static
    {
        EnumBase.registerValues(new LinkStatus[] { UP, DOWN, TESTING, UNKNOWN, DORMANT },
                LinkStatus.class);
        VALUES = new EnumTable("LinkStatus", LinkStatus.class, new Factory());
    }

    private LinkStatus(String name, int code)
    {
        super(name, code);
    }

    /** Makes a LinkStatus named after a code that no constant covers. */
    private static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new LinkStatus(name, value);
        }
    }
}
