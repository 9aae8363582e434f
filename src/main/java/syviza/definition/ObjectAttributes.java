package syviza.definition;

/**
 * The object definitions of the alarm action rows: the routing mode and each row's VLAN and port
 * settings. Each constant is a builtin ObjectDef with its own object id, its SNMP syntax code and
 * width, whether it is a scalar (true) or a table column (false), and whether it may be written.
 */
public final class ObjectAttributes {
    private static final byte INTEGER = 2;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef routingMode = define(5064, "ROUTING_MODE", INTEGER, 4, true, true);
    public static final ObjectDef vidRouted = define(5065, "VID_ROUTED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef vlanId = define(5066, "VLAN_ID", INTEGER, 4, false, true);
    public static final ObjectDef tagged = define(5067, "TAGGED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef priority = define(5068, "PRIORITY", INTEGER, 4, false, true);
    public static final ObjectDef linkMode = define(5069, "LINK_MODE", INTEGER, 4, false, true);
    public static final ObjectDef autoNegotiate = define(5070, "AUTO_NEGOTIATE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef flowControl = define(5071, "FLOW_CONTROL", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef enabled = define(5072, "ENABLED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef mtu = define(5073, "MTU", INTEGER, 4, false, true);

    private ObjectAttributes() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
