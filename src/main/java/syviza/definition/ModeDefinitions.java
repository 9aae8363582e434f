package syviza.definition;

/**
 * The protection mode of a port group, made the same way as the objects of MibDefinitions, with
 * an id of its own.
 */
public final class ModeDefinitions {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef MODE = define(18111, "PROTECTION_MODE", INTEGER, 4, true, true);

    private ModeDefinitions() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
