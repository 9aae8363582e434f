package syviza.definition;

/**
 * The object definition of the supported settings table. Each constant is a builtin ObjectDef with
 * its own object id, its SNMP syntax code and width, whether it is a scalar (true) or a table
 * column (false), and whether it may be written.
 */
public final class TableIds {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef SUPPORTED_SETTINGS = define(5119, "SUPPORTED_SETTINGS", INTEGER, 4, false, false);

    private TableIds() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
