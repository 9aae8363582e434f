package syviza.definition;

/**
 * The object definitions of the transport mode and of the timeout that the framework publishers
 * poll. Each constant is a builtin ObjectDef with its own object id, its SNMP syntax code and
 * width, whether it is a scalar (true) or a table column (false), and whether it may be written.
 */
public final class ProtocolDefinition {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef transportMode = define(5111, "TRANSPORT_MODE", INTEGER, 4, true, true);
    public static final ObjectDef TIMEOUT = define(5112, "TIMEOUT", INTEGER, 4, true, true);

    private ProtocolDefinition() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
