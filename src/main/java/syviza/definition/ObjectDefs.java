package syviza.definition;

/**
 * The object definitions of the SNMP user screen, the CSV export's primary and secondary columns,
 * the source settings and the three policer definitions that the Ethernet status reads. Each
 * constant is a builtin ObjectDef with its own object id, its SNMP syntax code and width, whether
 * it is a scalar (true) or a table column (false), and whether it may be written.
 */
public final class ObjectDefs {
    private static final byte INTEGER = 2;
    private static final byte DISPLAY_STRING = 20;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef SOURCE_ENABLED = define(5001, "SOURCE_ENABLED", TRUTH_VALUE, 1, true, true);
    public static final ObjectDef SOURCE_TYPE = define(5002, "SOURCE_TYPE", INTEGER, 4, false, true);
    public static final ObjectDef snmpUserState = define(5003, "SNMP_USER_STATE", INTEGER, 4, true, true);
    public static final ObjectDef securitySupport = define(5004, "SECURITY_SUPPORT", INTEGER, 4, true, false);
    public static final ObjectDef securityAlgorithm = define(5005, "SECURITY_ALGORITHM", TRUTH_VALUE, 1, true, true);
    public static final ObjectDef sampleCount = define(5006, "SAMPLE_COUNT", INTEGER, 4, true, true);
    public static final ObjectDef threshold = define(5007, "THRESHOLD", INTEGER, 4, true, true);
    public static final ObjectDef lifetime = define(5008, "LIFETIME", INTEGER, 4, true, true);
    public static final ObjectDef pollInterval = define(5009, "POLL_INTERVAL", INTEGER, 4, true, true);
    public static final ObjectDef userName = define(5010, "SNMP_USER_NAME", DISPLAY_STRING, 64, false, true);
    public static final ObjectDef userAccess = define(5011, "SNMP_USER_ACCESS", INTEGER, 4, false, true);
    public static final ObjectDef userPassword = define(5012, "SNMP_USER_PASSWORD", DISPLAY_STRING, 64, false, true);
    public static final ObjectDef firstPolicerDef = define(5013, "FIRST_POLICER_DEF", INTEGER, 4, false, true);
    public static final ObjectDef secondPolicerDef = define(5014, "SECOND_POLICER_DEF", INTEGER, 4, false, true);
    public static final ObjectDef thirdPolicerDef = define(5015, "THIRD_POLICER_DEF", INTEGER, 4, false, true);
    public static final ObjectDef PRIMARY_COLUMN_1 = define(5016, "PRIMARY_COLUMN_1", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_2 = define(5017, "PRIMARY_COLUMN_2", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_3 = define(5018, "PRIMARY_COLUMN_3", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_4 = define(5019, "PRIMARY_COLUMN_4", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_5 = define(5020, "PRIMARY_COLUMN_5", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_6 = define(5021, "PRIMARY_COLUMN_6", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_7 = define(5022, "PRIMARY_COLUMN_7", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_8 = define(5023, "PRIMARY_COLUMN_8", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_9 = define(5024, "PRIMARY_COLUMN_9", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_10 = define(5025, "PRIMARY_COLUMN_10", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_11 = define(5026, "PRIMARY_COLUMN_11", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_12 = define(5027, "PRIMARY_COLUMN_12", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_13 = define(5028, "PRIMARY_COLUMN_13", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_14 = define(5029, "PRIMARY_COLUMN_14", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_15 = define(5030, "PRIMARY_COLUMN_15", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_16 = define(5031, "PRIMARY_COLUMN_16", INTEGER, 4, false, false);
    public static final ObjectDef PRIMARY_COLUMN_17 = define(5032, "PRIMARY_COLUMN_17", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_1 = define(5033, "SECONDARY_COLUMN_1", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_2 = define(5034, "SECONDARY_COLUMN_2", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_3 = define(5035, "SECONDARY_COLUMN_3", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_4 = define(5036, "SECONDARY_COLUMN_4", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_5 = define(5037, "SECONDARY_COLUMN_5", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_6 = define(5038, "SECONDARY_COLUMN_6", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_7 = define(5039, "SECONDARY_COLUMN_7", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_8 = define(5040, "SECONDARY_COLUMN_8", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_9 = define(5041, "SECONDARY_COLUMN_9", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_10 = define(5042, "SECONDARY_COLUMN_10", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_11 = define(5043, "SECONDARY_COLUMN_11", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_12 = define(5044, "SECONDARY_COLUMN_12", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_13 = define(5045, "SECONDARY_COLUMN_13", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_14 = define(5046, "SECONDARY_COLUMN_14", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_15 = define(5047, "SECONDARY_COLUMN_15", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_16 = define(5048, "SECONDARY_COLUMN_16", INTEGER, 4, false, false);
    public static final ObjectDef SECONDARY_COLUMN_17 = define(5049, "SECONDARY_COLUMN_17", INTEGER, 4, false, false);

    private ObjectDefs() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
