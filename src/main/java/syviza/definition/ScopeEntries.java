package syviza.definition;

/**
 * The object definition of the entries selected in a scope's port list: a builtin integer
 * ObjectDef with its own object id, a table column that may be written.
 */
public final class ScopeEntries {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef SELECTION = define(5128, "SELECTION", INTEGER, 4, false, true);

    private ScopeEntries() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
