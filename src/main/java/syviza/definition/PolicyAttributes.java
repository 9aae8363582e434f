package syviza.definition;

/**
 * The object definition of the policy that a CE port configuration applies: a builtin integer
 * ObjectDef with its own object id, a scalar that may be written.
 */
public final class PolicyAttributes {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef POLICY = define(5127, "POLICY", INTEGER, 4, true, true);

    private PolicyAttributes() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
