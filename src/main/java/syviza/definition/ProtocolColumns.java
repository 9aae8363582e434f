package syviza.definition;

/**
 * The object definitions of the port table's allowed, enabled, group and mode columns. Each
 * constant is a builtin ObjectDef with its own object id, its SNMP syntax code and width, whether
 * it is a scalar (true) or a table column (false), and whether it may be written.
 */
public final class ProtocolColumns {
    private static final byte INTEGER = 2;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef allowedColumn = define(5084, "ALLOWED_COLUMN", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef enabledColumn = define(5085, "ENABLED_COLUMN", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef groupColumn = define(5086, "GROUP_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef modeColumn = define(5087, "MODE_COLUMN", INTEGER, 4, false, true);

    private ProtocolColumns() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
