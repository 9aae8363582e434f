package syviza.definition;

/**
 * The object definition of the connection-disabled setting. Each constant is a builtin ObjectDef
 * with its own object id, its SNMP syntax code and width, whether it is a scalar (true) or a table
 * column (false), and whether it may be written.
 */
public final class SettingKeys {
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef connectionDisabled = define(5118, "CONNECTION_DISABLED", TRUTH_VALUE, 1, true, false);

    private SettingKeys() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
