package syviza.definition;

/**
 * The object definitions of the multilink (PPP) settings and of the bundle membership. Each
 * constant is a builtin ObjectDef with its own object id, its SNMP syntax code and width, whether
 * it is a scalar (true) or a table column (false), and whether it may be written.
 */
public final class ProtocolKeys {
    private static final byte INTEGER = 2;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef IN_BUNDLE = define(5101, "IN_BUNDLE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef MSDU = define(5102, "MSDU", INTEGER, 4, false, true);
    public static final ObjectDef PPP_MODE = define(5103, "PPP_MODE", INTEGER, 4, false, true);
    public static final ObjectDef ROW_ENABLED = define(5104, "ROW_ENABLED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef ROW_VALUE = define(5105, "ROW_VALUE", INTEGER, 4, false, true);
    public static final ObjectDef STATUS_LINE_OPTION = define(5106, "STATUS_LINE_OPTION", INTEGER, 4, false, true);
    public static final ObjectDef SUPPORTED_SPEEDS = define(5107, "SUPPORTED_SPEEDS", INTEGER, 4, false, false);
    public static final ObjectDef TDM_TRAFFIC_ENABLED = define(5108, "TDM_TRAFFIC_ENABLED", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef TRANSMIT_FRAMING = define(5109, "TRANSMIT_FRAMING", INTEGER, 4, false, true);
    public static final ObjectDef TRUNK_ENABLED = define(5110, "TRUNK_ENABLED", TRUTH_VALUE, 1, false, true);

    private ProtocolKeys() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
