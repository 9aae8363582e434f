package syviza.definition;

/**
 * The columns of the sensor data table: the sensor's key, its flag and its count, made the same
 * way as the objects of MibDefinitions, with ids of their own.
 */
public final class Fields {
    private static final byte INTEGER = 2;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef COUNT_FIELD = define(18071, "COUNT_FIELD", INTEGER, 4, false, false);
    public static final ObjectDef FLAG_FIELD = define(18072, "FLAG_FIELD", TRUTH_VALUE, 1, false, false);
    public static final ObjectDef KEY_FIELD = define(18073, "KEY_FIELD", INTEGER, 4, false, false);

    private Fields() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
