package syviza.definition;

/**
 * The object definitions of the network settings, the MAC address table and the enabled, primary
 * and secondary columns of the paired publishers. The count, loopback and port name columns are
 * MibDefinitions' own objects; each other constant is a builtin ObjectDef with its own object id,
 * its SNMP syntax code and width, whether it is a scalar (true) or a table column (false), and
 * whether it may be written.
 */
public final class ObjectDefinitions {
    private static final byte INTEGER = 2;
    private static final byte OCTET_STRING = 4;
    private static final byte IP_ADDRESS = 64;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef DHCP_ENABLED = define(5050, "DHCP_ENABLED", TRUTH_VALUE, 1, true, true);
    public static final ObjectDef GATEWAY = define(5051, "GATEWAY", IP_ADDRESS, 4, true, true);
    public static final ObjectDef BROADCAST = define(5052, "BROADCAST", IP_ADDRESS, 4, true, true);
    public static final ObjectDef NETMASK = define(5053, "NETMASK", IP_ADDRESS, 4, true, true);
    public static final ObjectDef enabledState = define(5054, "ENABLED_STATE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef primaryColumn = define(5055, "PRIMARY_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef secondaryColumn = define(5056, "SECONDARY_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef COUNT_COLUMN = MibDefinitions.countColumn;
    public static final ObjectDef macVid = define(5058, "MAC_VID", INTEGER, 4, false, false);
    public static final ObjectDef macStatus = define(5059, "MAC_STATUS", INTEGER, 4, false, false);
    public static final ObjectDef macAddress = define(5060, "MAC_TABLE_ADDRESS", OCTET_STRING, 6, false, false);
    public static final ObjectDef portName = MibDefinitions.PORT_NAME;
    public static final ObjectDef portUp = define(5062, "PORT_UP", TRUTH_VALUE, 1, false, false);
    public static final ObjectDef ifLoopback = MibDefinitions.IF_LOOPBACK;

    private ObjectDefinitions() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
