package syviza.definition;

/**
 * The state of the selected synchronisation source, made the same way as the objects of
 * MibDefinitions, with an id of its own.
 */
public final class FieldDefs {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef SOURCE_STATE = define(18101, "SOURCE_STATE", INTEGER, 4, true, false);

    private FieldDefs() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
