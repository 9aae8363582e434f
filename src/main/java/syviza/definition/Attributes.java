package syviza.definition;

import unnamed.EnumTable;

/**
 * Object definitions of a radio's settings panels: software load, configuration edit sessions,
 * loopbacks, transmitter mute, protection switching and the alarm and fault states, made the
 * same way as those of MibDefinitions, with ids of their own. An object that MibDefinitions
 * already holds is the same constant here.
 */
public final class Attributes {
    private static final byte INTEGER = 2;
    private static final byte DISPLAY_STRING = 20;
    private static final byte IP_ADDRESS = 64;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef activationState = define(18001, "ACTIVATION_STATE", INTEGER, 4, true, true);
    public static final ObjectDef alarmState = define(18002, "ALARM_STATE", INTEGER, 4, true, false);
    public static final ObjectDef alarmStatus = define(18003, "ALARM_STATUS", INTEGER, 4, true, false);
    public static final ObjectDef circuitTable = define(18004, "CIRCUIT_TABLE", INTEGER, 4, false, true);
    public static final ObjectDef digitalLoopback = MibDefinitions.rmFaultDigitalLoopback;
    public static final ObjectDef editSession = define(18005, "EDIT_SESSION", INTEGER, 4, true, true);
    public static final ObjectDef editStatus = define(18006, "EDIT_STATUS", INTEGER, 4, true, false);
    public static final ObjectDef faultState = define(18007, "FAULT_STATE", INTEGER, 4, true, false);
    public static final ObjectDef ifLoopback = MibDefinitions.IF_LOOPBACK;
    public static final ObjectDef ifLoopbackSupported = define(18008, "IF_LOOPBACK_SUPPORTED", TRUTH_VALUE, 1, true, false);
    public static final ObjectDef loadDirectory = define(18009, "LOAD_DIRECTORY", DISPLAY_STRING, 64, true, true);
    public static final ObjectDef loadFileName = define(18010, "LOAD_FILE_NAME", DISPLAY_STRING, 64, true, true);
    public static final ObjectDef loadPassword = define(18011, "LOAD_PASSWORD", DISPLAY_STRING, 64, true, true);
    public static final ObjectDef loadServerAddress = define(18012, "LOAD_SERVER_ADDRESS", IP_ADDRESS, 4, true, true);
    public static final ObjectDef loadUserName = define(18013, "LOAD_USER_NAME", DISPLAY_STRING, 64, true, true);
    public static final ObjectDef lowerBound = define(18014, "LOWER_BOUND", INTEGER, 4, true, false);
    public static final ObjectDef operationalState = define(18015, "OPERATIONAL_STATE", INTEGER, 4, true, false);
    public static final ObjectDef protectionSwitchCommand = define(18016, "PROTECTION_SWITCH_COMMAND", INTEGER, 4, true, true);
    public static final ObjectDef protectionSwitchState = define(18017, "PROTECTION_SWITCH_STATE", INTEGER, 4, true, false);
    public static final ObjectDef protectionTable = define(18018, "PROTECTION_TABLE", INTEGER, 4, false, true);
    public static final ObjectDef restoreSupported = define(18019, "RESTORE_SUPPORTED", TRUTH_VALUE, 1, true, false);
    public static final ObjectDef revertiveCommand = define(18020, "REVERTIVE_COMMAND", INTEGER, 4, true, true);
    public static final ObjectDef revertiveState = define(18021, "REVERTIVE_STATE", INTEGER, 4, true, true, unnamed.RestoreMode.TYPE);
    public static final ObjectDef rfLoopback = define(18022, "RF_LOOPBACK", INTEGER, 4, true, true);
    public static final ObjectDef rfLoopbackSupported = define(18023, "RF_LOOPBACK_SUPPORTED", TRUTH_VALUE, 1, true, false);
    public static final ObjectDef txMute = MibDefinitions.MUTE_TRANSMITTER;
    public static final ObjectDef upperBound = define(18024, "UPPER_BOUND", INTEGER, 4, true, false);
    public static final ObjectDef xpdMode = define(18025, "XPD_MODE", INTEGER, 4, true, true);
    public static final ObjectDef xpdModeSupported = define(18026, "XPD_MODE_SUPPORTED", TRUTH_VALUE, 1, true, false);

    private Attributes() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }

    /**
     * An enumerated object: its integer values are decoded through the given table.
     */
    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable, EnumTable values) {
        ObjectDef def = define(id, name, type, width, scalar, writable);
        def.setDescriptor(values);
        return def;
    }
}
