package syviza.definition;

/**
 * The channel count column of the channel selection table, made the same way as the objects of
 * MibDefinitions, with an id of its own.
 */
public final class ColumnId {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef CHANNEL = define(18081, "CHANNEL_COUNT", INTEGER, 4, false, true);

    private ColumnId() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
