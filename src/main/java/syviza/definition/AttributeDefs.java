package syviza.definition;

/**
 * Object definitions of the error test panel: the port's operational status, the NCM loopback,
 * AIS insertion, the lock and slot checks and the test signal, made the same way as those of
 * MibDefinitions, with ids of their own.
 */
public final class AttributeDefs {
    private static final byte INTEGER = 2;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef aisInsertion = define(18041, "AIS_INSERTION", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef lockType = define(18042, "LOCK_TYPE", INTEGER, 4, false, false);
    public static final ObjectDef ncmLoopback = define(18043, "NCM_LOOPBACK", INTEGER, 4, false, true);
    public static final ObjectDef ncmLoopbackMode = define(18044, "NCM_LOOPBACK_MODE", INTEGER, 4, false, true);
    public static final ObjectDef operStatus = define(18045, "OPER_STATUS", INTEGER, 4, true, false);
    public static final ObjectDef slotPortMatch = define(18046, "SLOT_PORT_MATCH", TRUTH_VALUE, 1, false, false);
    public static final ObjectDef testSignal = define(18047, "TEST_SIGNAL", INTEGER, 4, false, true);
    public static final ObjectDef testSignalState = define(18048, "TEST_SIGNAL_STATE", INTEGER, 4, false, false);
    public static final ObjectDef testSignalType = define(18049, "TEST_SIGNAL_TYPE", INTEGER, 4, false, true, SignalType.descriptor);

    private AttributeDefs() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }

    /** An enumerated object: its integer values are decoded through the given table. */
    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable, unnamed.EnumTable values) {
        ObjectDef def = define(id, name, type, width, scalar, writable);
        def.setDescriptor(values);
        return def;
    }
}
