package syviza.definition;

/**
 * The object definitions of the protection group timers and of the login status that the
 * protection panel reads. Each constant is a builtin ObjectDef with its own object id, its SNMP
 * syntax code and width, whether it is a scalar (true) or a table column (false), and whether it
 * may be written.
 */
public final class SonetDefs {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef REVERTIVE_TIMER = define(5113, "REVERTIVE_TIMER", INTEGER, 4, false, true);
    public static final ObjectDef WAIT_DURATION = define(5114, "WAIT_DURATION", INTEGER, 4, false, true);
    public static final ObjectDef REVERT_TIME = define(5115, "REVERT_TIME", INTEGER, 4, false, true);
    public static final ObjectDef WAIT_TIMER = define(5116, "WAIT_TIMER", INTEGER, 4, false, true);
    public static final ObjectDef LOGIN_STATUS = define(5117, "LOGIN_STATUS", INTEGER, 4, true, false);

    private SonetDefs() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
