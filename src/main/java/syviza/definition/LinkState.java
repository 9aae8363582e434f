package syviza.definition;

import javax.swing.Icon;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * The state of a link or ring path as the radio reports it: Unset (0) while no state is known,
 * Active (1) and Inactive (2). Codes that no constant covers are made on demand by the table.
 */
public final class LinkState extends DeviceEntry
{
    public static final LinkState UNSET = new LinkState("Unset", 0, null);
    public static final LinkState ACTIVE = new LinkState("Active", 1, null);
    public static final LinkState INACTIVE = new LinkState("Inactive", 2, null);
    public static final EnumTable TYPE;

    static
    {
        EnumBase.registerValues(new LinkState[] { UNSET, ACTIVE, INACTIVE }, LinkState.class);
        TYPE = new EnumTable("LinkState", LinkState.class, new Factory());
    }

    /**
     * The options are the display options in force when the value is made; an icon among them is
     * the value's icon.
     */
    public LinkState(String name, int code, Object options)
    {
        super(name, code, options instanceof Icon ? (Icon) options : null);
    }

    /**
     * The state with the given code, made on demand for a code that no constant covers.
     */
    public static LinkState fromCode(int code)
    {
        return (LinkState) TYPE.fromCode(code);
    }

    /** Makes a LinkState named after a code that no constant covers. */
    private static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new LinkState(name, value, null);
        }
    }
}
