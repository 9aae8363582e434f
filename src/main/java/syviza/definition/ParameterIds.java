package syviza.definition;

/**
 * The object definitions of the protection fault status: the online, alarm and fault states of
 * the transmit and receive sides, as found, as set by hand, and as set by hand for the path. The
 * objects that MibDefinitions already holds are its own; the others are builtin integer ObjectDefs
 * with their own object ids.
 */
public final class ParameterIds {
    private static final byte INTEGER = 2;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef protFaultTxOnline = MibDefinitions.protFaultTxOnline;
    public static final ObjectDef protFaultTxAlarm = MibDefinitions.protFaultTxAlarm;
    public static final ObjectDef protFaultRxOnline = MibDefinitions.protFaultRxOnline;
    public static final ObjectDef protFaultManualTxOnline = MibDefinitions.protFaultManualTxOnline;
    public static final ObjectDef protFaultManualPathTxOnline = MibDefinitions.protFaultManualPathTxOnline;
    public static final ObjectDef protFaultTxFault = define(5120, "PROT_FAULT_TX_FAULT", INTEGER, 4, true, false);
    public static final ObjectDef protFaultManualTxAlarm = define(5121, "PROT_FAULT_MANUAL_TX_ALARM", INTEGER, 4, true, true);
    public static final ObjectDef protFaultManualPathTxAlarm = define(5122, "PROT_FAULT_MANUAL_PATH_TX_ALARM", INTEGER, 4, true, true);
    public static final ObjectDef protFaultManualTxFault = define(5123, "PROT_FAULT_MANUAL_TX_FAULT", INTEGER, 4, true, true);
    public static final ObjectDef protFaultManualPathTxFault = define(5124, "PROT_FAULT_MANUAL_PATH_TX_FAULT", INTEGER, 4, true, true);
    public static final ObjectDef protFaultManualRxOnline = define(5125, "PROT_FAULT_MANUAL_RX_ONLINE", INTEGER, 4, true, true);
    public static final ObjectDef protFaultManualPathRxOnline = define(5126, "PROT_FAULT_MANUAL_PATH_RX_ONLINE", INTEGER, 4, true, true);

    private ParameterIds() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
