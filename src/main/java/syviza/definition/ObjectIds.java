package syviza.definition;

/**
 * Object definitions of the control panel, the static routing table and the unit mode, made the
 * same way as those of MibDefinitions, with ids of their own. An object that MibDefinitions
 * already holds is the same constant here.
 */
public final class ObjectIds {
    private static final byte INTEGER = 2;
    private static final byte OCTET_STRING = 4;
    private static final byte DISPLAY_STRING = 20;
    private static final byte IP_ADDRESS = 64;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef ctuUnitConfigMode = define(1941, "CTU_UNIT_CONFIG_MODE", INTEGER, 4, true, true, wmt.common.framework.ProtectionState.TYPE);
    public static final ObjectDef destinationColumn = define(1942, "ROUTE_DESTINATION_COLUMN", OCTET_STRING, 4, false, true);
    public static final ObjectDef deviceState = define(1943, "DEVICE_STATE", INTEGER, 4, true, false);
    public static final ObjectDef enabled = define(1944, "ENABLED", TRUTH_VALUE, 1, true, true);
    public static final ObjectDef exchangeState = define(1945, "EXCHANGE_STATE", INTEGER, 4, true, false);
    public static final ObjectDef guardCondition = define(1946, "GUARD_CONDITION", TRUTH_VALUE, 1, true, true);
    public static final ObjectDef hostName = define(1947, "HOST_NAME", DISPLAY_STRING, 64, true, true);
    public static final ObjectDef interval = define(1948, "INTERVAL", INTEGER, 4, true, true);
    public static final ObjectDef ipAddress = define(1949, "IP_ADDRESS", IP_ADDRESS, 4, true, true);
    public static final ObjectDef ipConfigAdEntAddress = MibDefinitions.ipConfigAdEntAddress;
    public static final ObjectDef originColumn = define(1951, "ROUTE_ORIGIN_COLUMN", OCTET_STRING, 4, false, true);
    public static final ObjectDef priorityField = define(1952, "PRIORITY_FIELD", INTEGER, 4, true, true);
    public static final ObjectDef routeKeyColumn = define(1953, "ROUTE_KEY_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef rowNumberColumn = define(1954, "ROW_NUMBER_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef timeout = define(1955, "TIMEOUT", INTEGER, 4, true, true);
    public static final ObjectDef viaColumn = define(1956, "ROUTE_VIA_COLUMN", OCTET_STRING, 4, false, true);

    private ObjectIds() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }

    /**
     * An enumerated object: its integer values are decoded through the given table.
     */
    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable, unnamed.EnumTable values) {
        ObjectDef def = define(id, name, type, width, scalar, writable);
        def.setDescriptor(values);
        return def;
    }
}
