package syviza.definition;

/**
 * The columns of the connections table: each row's interface type and its address, made the same
 * way as the objects of MibDefinitions, with ids of their own.
 */
public final class ColumnKeys {
    private static final byte INTEGER = 2;
    private static final byte IP_ADDRESS = 64;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef INTERFACE_TYPE = define(18091, "CONNECTION_INTERFACE_TYPE", INTEGER, 4, false, false);
    public static final ObjectDef ITEM_TYPE = define(18092, "CONNECTION_ADDRESS", IP_ADDRESS, 4, false, false);

    private ColumnKeys() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
