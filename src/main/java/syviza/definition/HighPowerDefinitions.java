package syviza.definition;

/**
 * The object definitions of the ODU 600 high power licence: the terminal's table of slots whose
 * ODU uses high power (one row a slot, the instance being the slot number) and an RF unit's high
 * power capability (0 when the unit has none). Each constant is a builtin ObjectDef with its own
 * object id, its SNMP syntax code and width, whether it is a scalar (true) or a table column
 * (false), and whether it may be written.
 */
public final class HighPowerDefinitions {
    private static final byte INTEGER = 2;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef highPowerSlots = define(18601, "ODU600_HIGH_POWER_SLOTS", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef highPowerCapability = define(18602, "RF_CAPABILITY_ODU600_HIGH_POWER", INTEGER, 4, true, false);

    private HighPowerDefinitions() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
