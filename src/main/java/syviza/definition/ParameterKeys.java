package syviza.definition;

/**
 * The object definitions of the Ethernet port table: mode, kind, protection, tagging and TPID
 * columns, and the partner and settings scalars. Each constant is a builtin ObjectDef with its own
 * object id, its SNMP syntax code and width, whether it is a scalar (true) or a table column
 * (false), and whether it may be written.
 */
public final class ParameterKeys {
    private static final byte INTEGER = 2;
    private static final byte DISPLAY_STRING = 20;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef modeKey = define(5074, "MODE_KEY", INTEGER, 4, false, true, EthernetPortUse.TYPE);
    public static final ObjectDef protectedFlag = define(5075, "PROTECTED_FLAG", TRUTH_VALUE, 1, false, false);
    public static final ObjectDef portKindProperty = define(5076, "PORT_KIND_PROPERTY", INTEGER, 4, false, false, PortKind.TYPE);
    public static final ObjectDef egressTagProperty = define(5077, "EGRESS_TAG_PROPERTY", INTEGER, 4, false, true);
    public static final ObjectDef acceptedFrameType = define(5078, "ACCEPTED_FRAME_TYPE", INTEGER, 4, false, true);
    public static final ObjectDef portModeProperty = define(5079, "PORT_MODE_PROPERTY", INTEGER, 4, false, true);
    public static final ObjectDef tpidName = define(5080, "TPID_NAME", DISPLAY_STRING, 64, false, true);
    public static final ObjectDef tpidValue = define(5081, "TPID_VALUE", INTEGER, 4, false, true);
    public static final ObjectDef partnerKey = define(5082, "PARTNER_KEY", INTEGER, 4, true, false);
    public static final ObjectDef settingsKey = define(5083, "SETTINGS_KEY", INTEGER, 4, true, true);

    private ParameterKeys() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }

    /** An enumerated object: its integer values are decoded through the given table. */
    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable, unnamed.EnumTable values) {
        ObjectDef def = define(id, name, type, width, scalar, writable);
        def.setDescriptor(values);
        return def;
    }
}
