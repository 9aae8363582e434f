package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

import wmt.common.gui.utilities.Icons;

/**
 * The operating state of a Carrier Ethernet port as PORT_STATE reports it: Not Available (0) while
 * the port has no state to report, Up (1), Down (2) and Inactive (3) for the standby port of a
 * protected pair. Codes that no constant covers are made on demand by the table, with the unknown
 * icon.
 */
public final class PortState extends EnumBase
{
    public static final PortState NOT_AVAILABLE = new PortState("Not Available", 0, null);
    public static final PortState UP = new PortState("Up", 1, Icons.ledActive.getIcon());
    public static final PortState DOWN = new PortState("Down", 2, Icons.ledInactive.getIcon());
    public static final PortState INACTIVE = new PortState("Inactive", 3, Icons.ledInactive.getIcon());
    public static final EnumTable TYPE;

    static
    {
        EnumBase.registerValues(new PortState[] { NOT_AVAILABLE, UP, DOWN, INACTIVE }, PortState.class);
        TYPE = new EnumTable("PortState", PortState.class, new Factory());
    }

    private PortState(String name, int code, javax.swing.Icon icon)
    {
        super(name, code, icon);
    }

    /**
     * Whether the port is the inactive (standby) one of a protected pair.
     */
    public boolean isInactive()
    {
        return this == INACTIVE;
    }

    /** Makes a PortState named after a code that no constant covers. */
    private static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new PortState(name, value, Icons.UNKNOWN.getIcon());
        }
    }
}
