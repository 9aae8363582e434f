package syviza.definition;

/**
 * Object definitions of the Ethernet configuration screens: the port LSP columns, the ingress and
 * egress tag tables, the port scalars and the objects that the configuration loader reads, made
 * the same way as those of MibDefinitions, with ids of their own.
 */
public final class MibObjects {
    private static final byte INTEGER = 2;
    private static final byte DISPLAY_STRING = 20;
    private static final byte TRUTH_VALUE = 68;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef egressTagIndex = define(18201, "EGRESS_TAG_INDEX", INTEGER, 4, false, true);
    public static final ObjectDef egressTagType = define(18202, "EGRESS_TAG_TYPE", INTEGER, 4, false, true);
    public static final ObjectDef ingressTagMask = define(18203, "INGRESS_TAG_MASK", INTEGER, 4, false, true);
    public static final ObjectDef ingressTagType = define(18204, "INGRESS_TAG_TYPE", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn1 = define(18205, "CE_LOADED_COLUMN_1", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn2 = define(18206, "CE_LOADED_COLUMN_2", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn3 = define(18207, "CE_LOADED_COLUMN_3", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn4 = define(18208, "CE_LOADED_COLUMN_4", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn5 = define(18209, "CE_LOADED_COLUMN_5", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn6 = define(18210, "CE_LOADED_COLUMN_6", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn7 = define(18211, "CE_LOADED_COLUMN_7", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn8 = define(18212, "CE_LOADED_COLUMN_8", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn9 = define(18213, "CE_LOADED_COLUMN_9", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn10 = define(18214, "CE_LOADED_COLUMN_10", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn11 = define(18215, "CE_LOADED_COLUMN_11", INTEGER, 4, false, true);
    public static final ObjectDef loadedColumn12 = define(18216, "CE_LOADED_COLUMN_12", INTEGER, 4, false, true);
    public static final ObjectDef loadedScalar1 = define(18217, "CE_LOADED_SCALAR_1", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar2 = define(18218, "CE_LOADED_SCALAR_2", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar3 = define(18219, "CE_LOADED_SCALAR_3", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar4 = define(18220, "CE_LOADED_SCALAR_4", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar5 = define(18221, "CE_LOADED_SCALAR_5", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar6 = define(18222, "CE_LOADED_SCALAR_6", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar7 = define(18223, "CE_LOADED_SCALAR_7", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar8 = define(18224, "CE_LOADED_SCALAR_8", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar9 = define(18225, "CE_LOADED_SCALAR_9", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar10 = define(18226, "CE_LOADED_SCALAR_10", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar11 = define(18227, "CE_LOADED_SCALAR_11", INTEGER, 4, true, true);
    public static final ObjectDef loadedScalar12 = define(18228, "CE_LOADED_SCALAR_12", INTEGER, 4, true, true);
    public static final ObjectDef portLspFirstColumn = define(18229, "CE_PORT_LSP_FIRST_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portLspSecondColumn = define(18230, "CE_PORT_LSP_SECOND_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portLspThirdColumn = define(18231, "CE_PORT_LSP_THIRD_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portLspFourthColumn = define(18232, "CE_PORT_LSP_FOURTH_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portLspFifthColumn = define(18233, "CE_PORT_LSP_FIFTH_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portLspSixthColumn = define(18234, "CE_PORT_LSP_SIXTH_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portLspSeventhColumn = define(18235, "CE_PORT_LSP_SEVENTH_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portLspEighthColumn = define(18236, "CE_PORT_LSP_EIGHTH_COLUMN", INTEGER, 4, false, true);
    public static final ObjectDef portsCachedValue = define(18237, "CE_PORTS_CACHED_VALUE", INTEGER, 4, true, false);
    public static final ObjectDef portsFirstColumn = define(18238, "CE_PORTS_FIRST_COLUMN", INTEGER, 4, true, true);
    public static final ObjectDef portsSecondColumn = define(18239, "CE_PORTS_SECOND_COLUMN", INTEGER, 4, true, true);
    public static final ObjectDef portsThirdColumn = define(18240, "CE_PORTS_THIRD_COLUMN", INTEGER, 4, true, true);
    public static final ObjectDef portsFirstState = define(18241, "CE_PORTS_FIRST_STATE", INTEGER, 4, true, false);
    public static final ObjectDef portsSecondState = define(18242, "CE_PORTS_SECOND_STATE", INTEGER, 4, true, false);
    /** Per port: the VLAN id ranges it takes, as text such as "1-10,20". */
    public static final ObjectDef portRangeVlans = define(18243, "CE_PORT_RANGE_VLANS", DISPLAY_STRING, 255, false, true);
    /** Per port: the level of its VLAN ranges. */
    public static final ObjectDef portRangeLevel = define(18244, "CE_PORT_RANGE_LEVEL", INTEGER, 4, false, true);
    /** Per port: whether it takes every VLAN. */
    public static final ObjectDef portRangeActive = define(18245, "CE_PORT_RANGE_ACTIVE", TRUTH_VALUE, 1, false, true);
    /** Per port: the numbers of the port groups it is in, as text such as "1,3-4". */
    public static final ObjectDef portRangeGroups = define(18246, "CE_PORT_RANGE_GROUPS", DISPLAY_STRING, 255, false, true);
    /** Per port group: its kind, a TrunkType. */
    public static final ObjectDef portGroupType = define(18247, "CE_PORT_GROUP_TYPE", INTEGER, 4, false, true);
    /** The SSM option of the synchronous Ethernet settings, an SsmOptionType. */
    public static final ObjectDef syncSsmOption = define(18248, "CE_SYNC_SSM_OPTION", INTEGER, 4, true, true);
    /** Whether the secondary buddy of synchronous Ethernet is enabled. */
    public static final ObjectDef syncSecondaryBuddy = define(18249, "CE_SYNC_SECONDARY_BUDDY", TRUTH_VALUE, 1, true, true);
    /** Per port: whether the port disables itself on errors. */
    public static final ObjectDef portAutoDisable = define(18250, "CE_PORT_AUTO_DISABLE", TRUTH_VALUE, 1, false, true);
    /** The 802.1p tag map: the priority of each row and the queue it goes to. */
    public static final ObjectDef qosTagMapPriority = define(18251, "CE_QOS_TAG_MAP_PRIORITY", INTEGER, 4, false, false);
    public static final ObjectDef qosTagMapQueue = define(18252, "CE_QOS_TAG_MAP_QUEUE", INTEGER, 4, false, true);
    /** The DSCP map: the code point of each row and the queue it goes to. */
    public static final ObjectDef qosDscpMapCode = define(18253, "CE_QOS_DSCP_MAP_CODE", INTEGER, 4, false, false);
    public static final ObjectDef qosDscpMapQueue = define(18254, "CE_QOS_DSCP_MAP_QUEUE", INTEGER, 4, false, true);
    /** The MPLS EXP map: the EXP value of each row and the queue it goes to. */
    public static final ObjectDef qosExpMapValue = define(18255, "CE_QOS_EXP_MAP_VALUE", INTEGER, 4, false, false);
    public static final ObjectDef qosExpMapQueue = define(18256, "CE_QOS_EXP_MAP_QUEUE", INTEGER, 4, false, true);
    /** The map that rewrites the 802.1p priority: the queue of each row and the priority it sets. */
    public static final ObjectDef qosModifyUpQueue = define(18257, "CE_QOS_MODIFY_UP_QUEUE", INTEGER, 4, false, false);
    public static final ObjectDef qosModifyUpPriority = define(18258, "CE_QOS_MODIFY_UP_PRIORITY", INTEGER, 4, false, true);

    private MibObjects() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
