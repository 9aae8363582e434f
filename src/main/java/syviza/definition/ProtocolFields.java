package syviza.definition;

/**
 * The object definitions of the signal table, keyed by pair and mode, of its pair data, and of the
 * modulation value and table. Each constant is a builtin ObjectDef with its own object id, its
 * SNMP syntax code and width, whether it is a scalar (true) or a table column (false), and whether
 * it may be written.
 */
public final class ProtocolFields {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef PAIR = define(5088, "PAIR", INTEGER, 4, false, false, wmt.common.framework.LineRate.TYPE);
    public static final ObjectDef KEY_CODES = define(5089, "KEY_CODES", INTEGER, 4, false, false);
    public static final ObjectDef SPAN_CODES = define(5090, "SPAN_CODES", INTEGER, 4, false, false);
    public static final ObjectDef RANGE_MIN = define(5091, "RANGE_MIN", INTEGER, 4, false, false);
    public static final ObjectDef RANGE_MAX = define(5092, "RANGE_MAX", INTEGER, 4, false, false);
    public static final ObjectDef MODE = define(5093, "MODE", INTEGER, 4, false, false, unnamed.LineType.descriptor);
    public static final ObjectDef FIRST_SIGNAL = define(5094, "FIRST_SIGNAL", INTEGER, 4, false, false);
    public static final ObjectDef FIRST_COUNT = define(5095, "FIRST_COUNT", INTEGER, 4, false, false);
    public static final ObjectDef SECOND_COUNT = define(5096, "SECOND_COUNT", INTEGER, 4, false, false);
    public static final ObjectDef PAIR_DATA_KEY = define(5097, "PAIR_DATA_KEY", INTEGER, 4, false, false);
    public static final ObjectDef PAIR_DATA_VALUE = define(5098, "PAIR_DATA_VALUE", INTEGER, 4, false, false);
    public static final ObjectDef valueField = define(5099, "VALUE_FIELD", INTEGER, 4, true, true);
    public static final ObjectDef tableField = define(5100, "TABLE_FIELD", INTEGER, 4, false, false);

    private ProtocolFields() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }

    /** A key of the signal table: its integers decode through the given table, as the lookups match them. */
    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable, unnamed.EnumTable values) {
        ObjectDef def = define(id, name, type, width, scalar, writable);
        def.setDescriptor(values);
        return def;
    }
}
