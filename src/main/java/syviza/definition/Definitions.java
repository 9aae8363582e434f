package syviza.definition;

import unnamed.EnumTable;

/**
 * The object definitions of the PPP interfaces, licences, the terminal's HTTPS cipher suites
 * (UM_CIPHER_SUITE_ENABLE/_LABEL, DefinitionRegistry's new names of SECURITY_CIPHER_SUITE_*),
 * sensors and limits that the screens outside the main catalogue (MibDefinitions) read and write. Each constant is a builtin
 * ObjectDef with its own object id (3001 on, clear of MibDefinitions), its SNMP syntax code and
 * width, whether it is a scalar (true) or a table column (false), whether it may be written, and,
 * for enumerated values, the EnumTable that decodes them. acfc, pfc, mrru and fragmentSize name
 * the same objects as ACFC, PFC, MRRU and FRAGMENT_SIZE. The multilink PPP bundle table's objects
 * (unnamed.PortConfig's allProperties and headerProperties) are also the ones that the bundle
 * table's readers (TributaryFactory, TributaryListFactory, SelectedValuesCollector, PortKeys)
 * read under MibDefinitions' IF_TYPE, TRIBUTARY_LIST, TRIBUTARY_KEY, VCG_COUNT, VCAT_SELF_CHECK,
 * PAYLOAD_SIZE, RX_VCAT_PAID, PRICING_SCHEME and portFilter, and a new bundle row's builder
 * under ObjectAttributes' names.
 */
public final class Definitions {
    private static final byte INTEGER = 2;
    private static final byte OCTET_STRING = 4;
    private static final byte DISPLAY_STRING = 20;
    private static final byte TRUTH_VALUE = 68;
    private static final byte CONTEXT_ID = 116;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef ACFC = define(3001, "ACFC", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef BUNDLE_STATUS = define(3002, "BUNDLE_STATUS", INTEGER, 4, false, false);
    public static final ObjectDef BUNDLE_TABLE = define(3003, "BUNDLE_TABLE", INTEGER, 4, false, true);
    public static final ObjectDef CONTEXT_PUBLISHER = define(3004, "CONTEXT_PUBLISHER", CONTEXT_ID, 4, true, false);
    public static final ObjectDef DESCRIPTION = define(3005, "DESCRIPTION", DISPLAY_STRING, 255, false, true);
    public static final ObjectDef EGRESS_VID = define(3006, "EGRESS_VID", INTEGER, 4, false, true);
    public static final ObjectDef EGRESS_VID_ENABLE = define(3007, "EGRESS_VID_ENABLE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef FRAGMENT = define(3008, "FRAGMENT", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef FRAGMENT_SIZE = define(3009, "FRAGMENT_SIZE", INTEGER, 4, false, true);
    public static final ObjectDef INGRESS_VID = define(3010, "INGRESS_VID", INTEGER, 4, false, true);
    public static final ObjectDef INGRESS_VID_ENABLE = define(3011, "INGRESS_VID_ENABLE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef INTERFACE = define(3012, "INTERFACE", INTEGER, 4, false, true);
    public static final ObjectDef INTERFACE_TABLE = define(3013, "INTERFACE_TABLE", INTEGER, 4, false, true);
    public static final ObjectDef IPCP_STATUS = define(3014, "IPCP_STATUS", INTEGER, 4, false, false);
    public static final ObjectDef ITEM_HIERARCHY = define(3015, "ITEM_HIERARCHY", TRUTH_VALUE, 1, true, false);
    public static final ObjectDef KEY = define(3016, "KEY", OCTET_STRING, 16, false, true);
    public static final ObjectDef LCP_STATUS = define(3017, "LCP_STATUS", INTEGER, 4, false, false);
    public static final ObjectDef LICENSE_FEATURE = define(3018, "LICENSE_FEATURE", INTEGER, 4, false, false, FeatureLicense.TYPE);
    public static final ObjectDef LICENSE_FLAG = define(3019, "LICENSE_FLAG", TRUTH_VALUE, 1, false, false);
    public static final ObjectDef LICENSE_TEXT = define(3020, "LICENSE_TEXT", DISPLAY_STRING, 255, false, false);
    public static final ObjectDef LINK_COUNT = define(3021, "LINK_COUNT", INTEGER, 4, false, false);
    public static final ObjectDef LINK_STATUS = define(3022, "LINK_STATUS", INTEGER, 4, false, false);
    public static final ObjectDef LINK_TABLE = define(3023, "LINK_TABLE", INTEGER, 4, false, true);
    public static final ObjectDef MRRU = define(3024, "MRRU", INTEGER, 4, false, true);
    public static final ObjectDef NAME = define(3025, "NAME", DISPLAY_STRING, 64, false, true);
    public static final ObjectDef PFC = define(3026, "PFC", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef PRIMARY_VALUE = define(3027, "PRIMARY_VALUE", INTEGER, 4, true, false, SyncPort.syncPort);
    public static final ObjectDef RX_DROPS = define(3028, "RX_DROPS", INTEGER, 4, false, false);
    public static final ObjectDef RX_PACKETS = define(3029, "RX_PACKETS", INTEGER, 4, false, false);
    public static final ObjectDef SCHEDULE_KEY = define(3030, "UM_CIPHER_SUITE_ENABLE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef SCHEDULE_TEXT = define(3031, "UM_CIPHER_SUITE_LABEL", DISPLAY_STRING, 64, false, true);
    public static final ObjectDef SEQUENCE_SIZE = define(3032, "SEQUENCE_SIZE", INTEGER, 4, false, true);
    public static final ObjectDef SESSION_STATE = define(3033, "SESSION_STATE", INTEGER, 4, true, false);
    public static final ObjectDef STATISTICS = define(3034, "STATISTICS", INTEGER, 4, false, false);
    public static final ObjectDef STATUS_VALUE = define(3035, "STATUS_VALUE", INTEGER, 4, true, false, SyncStatus.syncStatus);
    public static final ObjectDef TX_DROPS = define(3036, "TX_DROPS", INTEGER, 4, false, false);
    public static final ObjectDef TX_PACKETS = define(3037, "TX_PACKETS", INTEGER, 4, false, false);
    public static final ObjectDef acfc = ACFC;
    public static final ObjectDef conditional = define(3039, "CONDITIONAL", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef countColumn = define(3040, "COUNT_COLUMN", INTEGER, 4, false, false);
    public static final ObjectDef engTestSupportMibDefVersion = define(3041, "ENG_TEST_SUPPORT_MIB_DEF_VERSION", INTEGER, 4, true, false);
    public static final ObjectDef ethernetFactorColumn = define(3042, "ETHERNET_FACTOR_COLUMN", INTEGER, 4, false, false);
    public static final ObjectDef ethernetMultiplierColumn = define(3043, "ETHERNET_MULTIPLIER_COLUMN", INTEGER, 4, false, false);
    public static final ObjectDef eventValue = define(3044, "EVENT_VALUE", INTEGER, 4, true, false);
    public static final ObjectDef fragmentSize = FRAGMENT_SIZE;
    public static final ObjectDef fragmentSizeMax = define(3046, "FRAGMENT_SIZE_MAX", INTEGER, 4, false, false);
    public static final ObjectDef gaugeValue = define(3047, "GAUGE_VALUE", INTEGER, 4, true, false);
    public static final ObjectDef ingressVidA = define(3048, "INGRESS_VID_A", INTEGER, 4, false, true);
    public static final ObjectDef ingressVidB = define(3049, "INGRESS_VID_B", INTEGER, 4, false, true);
    public static final ObjectDef ingressVidC = define(3050, "INGRESS_VID_C", INTEGER, 4, false, true);
    public static final ObjectDef ingressVidD = define(3051, "INGRESS_VID_D", INTEGER, 4, false, true);
    public static final ObjectDef interfaceType = define(3052, "INTERFACE_TYPE", INTEGER, 4, false, false);
    public static final ObjectDef lowerLimit = define(3053, "LOWER_LIMIT", INTEGER, 4, true, true);
    public static final ObjectDef maxMuxFrameSize = define(3054, "MAX_MUX_FRAME_SIZE", INTEGER, 4, false, true);
    public static final ObjectDef maxSubFrameSize = define(3055, "MAX_SUB_FRAME_SIZE", INTEGER, 4, false, true);
    public static final ObjectDef maxSubFrames = define(3056, "MAX_SUB_FRAMES", INTEGER, 4, false, true);
    public static final ObjectDef modeSetting = define(3057, "MODE_SETTING", OCTET_STRING, 4, true, true);
    public static final ObjectDef mrru = MRRU;
    public static final ObjectDef muxEnable = define(3059, "MUX_ENABLE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef overrideFlag = define(3060, "OVERRIDE_FLAG", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef overrideLimit = define(3061, "OVERRIDE_LIMIT", INTEGER, 4, false, true);
    public static final ObjectDef overrideValue = define(3062, "OVERRIDE_VALUE", INTEGER, 4, false, true);
    public static final ObjectDef pfc = PFC;
    public static final ObjectDef phcEnable = define(3064, "PHC_ENABLE", TRUTH_VALUE, 1, false, true);
    public static final ObjectDef phcMaxHeaderSize = define(3065, "PHC_MAX_HEADER_SIZE", INTEGER, 4, false, true);
    public static final ObjectDef phcMaxPeriod = define(3066, "PHC_MAX_PERIOD", INTEGER, 4, false, true);
    public static final ObjectDef phcMaxTime = define(3067, "PHC_MAX_TIME", INTEGER, 4, false, true);
    public static final ObjectDef portGroupValue = define(3068, "PORT_GROUP_VALUE", INTEGER, 4, true, true);
    public static final ObjectDef primaryTable = define(3069, "PRIMARY_TABLE", INTEGER, 4, false, false);
    public static final ObjectDef routingType = define(3070, "ROUTING_TYPE", INTEGER, 4, true, false);
    public static final ObjectDef secondaryValue = define(3071, "SECONDARY_VALUE", INTEGER, 4, true, true);
    public static final ObjectDef startSelectedAction = define(3072, "START_SELECTED_ACTION", TRUTH_VALUE, 1, true, true);
    public static final ObjectDef startSoftwareDownload = define(3073, "START_SOFTWARE_DOWNLOAD", TRUTH_VALUE, 1, true, true);
    public static final ObjectDef systemValue = define(3074, "SYSTEM_VALUE", INTEGER, 4, true, false, LinkState.TYPE);
    public static final ObjectDef timeout = define(3075, "TIMEOUT", INTEGER, 4, true, true);
    public static final ObjectDef timerTime = define(3076, "TIMER_TIME", INTEGER, 4, true, true);
    public static final ObjectDef tributaryTable = define(3077, "TRIBUTARY_TABLE", INTEGER, 4, false, true);
    public static final ObjectDef txFrameSize = define(3078, "TX_FRAME_SIZE", INTEGER, 4, false, true);
    public static final ObjectDef upperLimit = define(3079, "UPPER_LIMIT", INTEGER, 4, true, true);

    private Definitions() {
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
