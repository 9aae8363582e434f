package syviza.definition;

/**
 * The object definitions of the transport mode and of the timeout that the framework publishers
 * poll. The timeout is Definitions' own object; the transport mode is a builtin integer ObjectDef
 * with its own object id, a scalar that may be written.
 */
public final class ProtocolDefinition {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef transportMode = define(5111, "TRANSPORT_MODE", INTEGER, 4, true, true);
    public static final ObjectDef TIMEOUT = Definitions.timeout;

    private ProtocolDefinition() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
