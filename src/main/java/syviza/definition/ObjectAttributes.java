package syviza.definition;

/**
 * The object definitions of a port configuration row: the routing mode, and each row's VLAN,
 * tagging, priority, link, flow control, enable and MTU settings. The routing mode, VLAN id and
 * flow control are MibDefinitions' own objects; each other constant is a builtin ObjectDef with its
 * own object id, its SNMP syntax code and width, whether it is a scalar (true) or a table column
 * (false), and whether it may be written.
 */
public final class ObjectAttributes {
    private static final byte INTEGER = 2;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef routingMode = MibDefinitions.routingMode;
    public static final ObjectDef vidRouted = define(5065, "VID_ROUTED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef vlanId = MibDefinitions.vlanId;
    public static final ObjectDef tagged = define(5067, "TAGGED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef priority = define(5068, "PRIORITY", INTEGER, 4, false, true);
    public static final ObjectDef linkMode = define(5069, "PORT_LINK_MODE", INTEGER, 4, false, true);
    public static final ObjectDef autoNegotiate = define(5070, "AUTO_NEGOTIATE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef flowControl = MibDefinitions.FLOW_CONTROL;
    public static final ObjectDef enabled = define(5072, "PORT_ROW_ENABLED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef mtu = define(5073, "MTU", INTEGER, 4, false, true);

    private ObjectAttributes() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
