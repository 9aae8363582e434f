/*
 * Defines a closed set of 139 configuration attributes, each pairing a constant name and a
 * zero-based ordinal with an ObjectDef read from MibDefinitions, built on the EnumBase base class
 * rather than a Java enum. The private constructor runs only from the static field initializers.
 * Java runs these in textual order before the static block, so every instance exists by the time
 * the block gathers them into VALUES. The block then resolves ConfigAttribute's Class object and
 * passes a copy of the array, with that Class, to EnumBase.registerValues. Callers reach an
 * attribute's ObjectDef either at its own type through getDefinition or as a publishers Column
 * through toColumn.
 */
package syviza.definition;

import unnamed.EnumBase;

/**
 * The class is final and its only constructor is private, so no instances can exist beyond the
 * static fields declared below. The array handed to EnumBase therefore holds the complete set.
 */
public final class ConfigAttribute extends EnumBase {

    /**
     * Set once in the constructor and never changed afterwards. Each value comes from a static
     * field of MibDefinitions, read while this class initializes. That read also starts
     * MibDefinitions' own initialization if it has not already run.
     */
    private final ObjectDef definition;

    /**
     * Instantiate a ConfigAttribute
     *
     * @param name         the name of the enumeration constant
     * @param ordinal      the ordinal of the enumeration constant
     * @param definition   the data on this config attribute
     */
    private ConfigAttribute(String name, int ordinal, ObjectDef definition) {
        // The name and ordinal are handed to EnumBase unchanged. Each constant passes its own
        // field name as the string and its position in VALUES as the ordinal, and both must stay
        // in step with that array.
        super(name, ordinal);
        // No check is made on the argument, so whatever the MibDefinitions field holds at that
        // moment, null included, is stored and later returned unchanged by both accessors.
        this.definition = definition;
    }

    /**
     * The column of a table that this attribute's object fills: its ObjectDef.
     */
    public final portal.publishers.Column toColumn() {
        // Returns the very same object as getDefinition, only typed as portal.publishers.Column.
        // Because this return compiles without a cast, ObjectDef is a Column subtype and no
        // conversion or copy takes place. For TRIB_CONFIG_NAME, for example, both calls yield the
        // reference taken from MibDefinitions.tribConfigName.
        return this.definition;
    }

    /**
     * Unlike toColumn, the result keeps its ObjectDef static type, so callers can use members
     * declared on ObjectDef without casting.
     */
    public final ObjectDef getDefinition() {
        return definition;
    }

    /**
     * Constants are declared in ordinal order starting at 0, and each ordinal equals the
     * constant's index in VALUES because the static block lists them in the same sequence.
     * Ordinals are written out by hand rather than counted, so inserting a constant in the middle
     * means renumbering every later one and moving its entry in VALUES to match. The fields are
     * private, so outside code gets the instances only through objects this class hands out, such
     * as the array given to EnumBase.registerValues.
     */
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_MODULATION = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_MODULATION", 0, MibDefinitions.unityRmConfigCapabilityModulation);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_CAPACITY = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_CAPACITY", 1, MibDefinitions.unityRmConfigCapabilityCapacity);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_NUM_OF_AUX_CHAN_MAX = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_NUM_OF_AUX_CHAN_MAX", 2, MibDefinitions.unityRmConfigCapabilityNumOfAuxChanMax);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_BANDWIDTH = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_BANDWIDTH", 3, MibDefinitions.unityRmConfigCapabilityBandwidth);
    private static ConfigAttribute TRIB_FAULT_TRIB_LOOPBACK_TYPE = new ConfigAttribute(
            "TRIB_FAULT_TRIB_LOOPBACK_TYPE", 4, MibDefinitions.tribFaultTribLoopbackType);
    private static ConfigAttribute TRIB_FAULT_TRIB_LOOPBACK_DURATION = new ConfigAttribute(
            "TRIB_FAULT_TRIB_LOOPBACK_DURATION", 5, MibDefinitions.tribFaultTribLoopbackDuration);
    /**
     * The constant splits the abbreviation into A_I_S while the MibDefinitions field spells it
     * tribFaultTribAIS. Only the string passed here, which matches the field name, becomes the
     * registered name.
     */
    private static ConfigAttribute TRIB_FAULT_TRIB_A_I_S = new ConfigAttribute(
            "TRIB_FAULT_TRIB_A_I_S", 6, MibDefinitions.tribFaultTribAIS);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_ENABLED = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_ENABLED", 7, MibDefinitions.tribFaultLinkTestEnabled);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_STATUS = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_STATUS", 8, MibDefinitions.tribFaultLinkTestStatus);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT", 9, MibDefinitions.tribFaultLinkTestBitErrorCount);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO", 10, MibDefinitions.tribFaultLinkTestBitErrorRatio);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_ERRORED_SECONDS = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_ERRORED_SECONDS", 11, MibDefinitions.tribFaultLinkTestErroredSeconds);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO", 12, MibDefinitions.tribFaultLinkTestErroredSecondsRatio);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS", 13,
            MibDefinitions.tribFaultLinkTestSeverelyErroredSeconds);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO", 14,
            MibDefinitions.tribFaultLinkTestSeverelyErroredSecsRatio);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_AVAILABLE_TIME = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_AVAILABLE_TIME", 15, MibDefinitions.tribFaultLinkTestAvailableTime);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME", 16, MibDefinitions.tribFaultLinkTestUnavailableTime);
    private static ConfigAttribute TRIB_FAULT_LINK_TEST_ELAPSED_TIME = new ConfigAttribute(
            "TRIB_FAULT_LINK_TEST_ELAPSED_TIME", 17, MibDefinitions.tribFaultLinkTestElapsedTime);
    private static ConfigAttribute TRAP_ELEMENT_MANAGER_ADDRESS = new ConfigAttribute(
            "TRAP_ELEMENT_MANAGER_ADDRESS", 18, MibDefinitions.trapElementManagerAddress);
    private static ConfigAttribute TRAP_HEART_BEAT_RATE = new ConfigAttribute(
            "TRAP_HEART_BEAT_RATE", 19, MibDefinitions.trapHeartBeatRate);
    private static ConfigAttribute TRAP_TRANSMIT_MINUTE_LIMIT = new ConfigAttribute(
            "TRAP_TRANSMIT_MINUTE_LIMIT", 20, MibDefinitions.trapTransmitMinuteLimit);
    private static ConfigAttribute TRAP_SUSPEND = new ConfigAttribute(
            "TRAP_SUSPEND", 21, MibDefinitions.trapSuspend);
    private static ConfigAttribute TRAP_EVENT_CHANGE_NOTIFY = new ConfigAttribute(
            "TRAP_EVENT_CHANGE_NOTIFY", 22, MibDefinitions.trapEventChangeNotify);
    private static ConfigAttribute TRIB_CONFIG_NAME = new ConfigAttribute(
            "TRIB_CONFIG_NAME", 23, MibDefinitions.tribConfigName);
    private static ConfigAttribute TRIB_CONFIG_COMMISSIONED = new ConfigAttribute(
            "TRIB_CONFIG_COMMISSIONED", 24, MibDefinitions.tribConfigCommissioned);
    private static ConfigAttribute TRIB_CONFIG_IMPEDANCE = new ConfigAttribute(
            "TRIB_CONFIG_IMPEDANCE", 25, MibDefinitions.tribConfigImpedance);
    private static ConfigAttribute TRIB_CONFIG_LINE_LENGTH = new ConfigAttribute(
            "TRIB_CONFIG_LINE_LENGTH", 26, MibDefinitions.tribConfigLineLength);
    private static ConfigAttribute TRIB_CONFIG_LINE_ENCODING = new ConfigAttribute(
            "TRIB_CONFIG_LINE_ENCODING", 27, MibDefinitions.tribConfigLineEncoding);
    private static ConfigAttribute EVENT_ACTION_IDENTITY = new ConfigAttribute(
            "EVENT_ACTION_IDENTITY", 28, MibDefinitions.eventActionIdentity);
    private static ConfigAttribute EVENT_ACTION_DEFINITION = new ConfigAttribute(
            "EVENT_ACTION_DEFINITION", 29, MibDefinitions.eventActionDefinition);
    private static ConfigAttribute EVENT_ACTION_CONTEXT_NAME = new ConfigAttribute(
            "EVENT_ACTION_CONTEXT_NAME", 30, MibDefinitions.eventActionContextName);
    private static ConfigAttribute EVENT_ACTION_UNIT = new ConfigAttribute(
            "EVENT_ACTION_UNIT", 31, MibDefinitions.eventActionUnit);
    private static ConfigAttribute AUX_CONFIG_CHAN_PORT_NAME = new ConfigAttribute(
            "AUX_CONFIG_CHAN_PORT_NAME", 32, MibDefinitions.auxConfigChanPortName);
    private static ConfigAttribute AUX_CONFIG_CHAN_PORT_TYPE = new ConfigAttribute(
            "AUX_CONFIG_CHAN_PORT_TYPE", 33, MibDefinitions.auxConfigChanPortType);
    private static ConfigAttribute AUX_CONFIG_CHAN_PORT_COMMISSIONED = new ConfigAttribute(
            "AUX_CONFIG_CHAN_PORT_COMMISSIONED", 34, MibDefinitions.auxConfigChanPortCommissioned);
    private static ConfigAttribute AUX_CONFIG_CHAN_ASYNC_PORT_TYPE = new ConfigAttribute(
            "AUX_CONFIG_CHAN_ASYNC_PORT_TYPE", 35, MibDefinitions.auxConfigChanAsyncPortType);
    private static ConfigAttribute AUX_CONFIG_CHAN_ASYNC_PORT_RATE = new ConfigAttribute(
            "AUX_CONFIG_CHAN_ASYNC_PORT_RATE", 36, MibDefinitions.auxConfigChanAsyncPortRate);
    private static ConfigAttribute AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS = new ConfigAttribute(
            "AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS", 37, MibDefinitions.auxConfigChanAsyncPortDataBits);
    private static ConfigAttribute AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS = new ConfigAttribute(
            "AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS", 38, MibDefinitions.auxConfigChanAsyncPortStopBits);
    private static ConfigAttribute AUX_CONFIG_CHAN_ASYNC_PORT_PARITY = new ConfigAttribute(
            "AUX_CONFIG_CHAN_ASYNC_PORT_PARITY", 39, MibDefinitions.auxConfigChanAsyncPortParity);
    private static ConfigAttribute AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE = new ConfigAttribute(
            "AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE", 40, MibDefinitions.auxConfigChanSyncInClockSource);
    private static ConfigAttribute AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE = new ConfigAttribute(
            "AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE", 41, MibDefinitions.auxConfigChanSyncRxClockPhase);
    private static ConfigAttribute AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE = new ConfigAttribute(
            "AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE", 42, MibDefinitions.auxConfigChanSyncTxClockPhase);
    private static ConfigAttribute AUX_FAULT_CHAN_LOOP_BACK_TYPE = new ConfigAttribute(
            "AUX_FAULT_CHAN_LOOP_BACK_TYPE", 43, MibDefinitions.auxFaultChanLoopBackType);
    private static ConfigAttribute AUX_FAULT_CHAN_LOOPBACK_DURATION = new ConfigAttribute(
            "AUX_FAULT_CHAN_LOOPBACK_DURATION", 44, MibDefinitions.auxFaultChanLoopbackDuration);
    private static ConfigAttribute IP_CIDR_ROUTE_DEST = new ConfigAttribute(
            "IP_CIDR_ROUTE_DEST", 45, MibDefinitions.ipCidrRouteDest);
    private static ConfigAttribute IP_CIDR_ROUTE_MASK = new ConfigAttribute(
            "IP_CIDR_ROUTE_MASK", 46, MibDefinitions.ipCidrRouteMask);
    private static ConfigAttribute IP_CIDR_ROUTE_NEXT_HOP = new ConfigAttribute(
            "IP_CIDR_ROUTE_NEXT_HOP", 47, MibDefinitions.ipCidrRouteNextHop);
    private static ConfigAttribute IP_CIDR_ROUTE_IF_INDEX = new ConfigAttribute(
            "IP_CIDR_ROUTE_IF_INDEX", 48, MibDefinitions.ipCidrRouteIfIndex);
    private static ConfigAttribute AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE = new ConfigAttribute(
            "AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE", 49, MibDefinitions.auxConfigAsyncCapabilityMaxRate);
    private static ConfigAttribute AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS = new ConfigAttribute(
            "AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS", 50, MibDefinitions.auxConfigAsyncCapabilityDataBits);
    private static ConfigAttribute AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS = new ConfigAttribute(
            "AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS", 51, MibDefinitions.auxConfigAsyncCapabilityStopBits);
    private static ConfigAttribute AUX_CONFIG_ASYNC_CAPABILITY_PARITY = new ConfigAttribute(
            "AUX_CONFIG_ASYNC_CAPABILITY_PARITY", 52, MibDefinitions.auxConfigAsyncCapabilityParity);
    private static ConfigAttribute INU_SMX_B_TRIB_CONFIG_NAME = new ConfigAttribute(
            "INU_SMX_B_TRIB_CONFIG_NAME", 53, MibDefinitions.inuSmxBTribConfigName);
    private static ConfigAttribute INU_SMX_B_TRIB_CONFIG_TYPE = new ConfigAttribute(
            "INU_SMX_B_TRIB_CONFIG_TYPE", 54, MibDefinitions.inuSmxBTribConfigType);
    private static ConfigAttribute INU_SMX_B_TRIB_CONFIG_COMMISSIONED = new ConfigAttribute(
            "INU_SMX_B_TRIB_CONFIG_COMMISSIONED", 55, MibDefinitions.inuSmxBTribConfigCommissioned);
    private static ConfigAttribute INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL = new ConfigAttribute(
            "INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL", 56, MibDefinitions.inuSmxBTribConfigSignalLabel);
    private static ConfigAttribute INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE = new ConfigAttribute(
            "INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE", 57, MibDefinitions.inuSmxBTribFaultLoopbackType);
    private static ConfigAttribute INU_SMX_B_TRIB_FAULT_LOOPBACK = new ConfigAttribute(
            "INU_SMX_B_TRIB_FAULT_LOOPBACK", 58, MibDefinitions.inuSmxBTribFaultLoopback);
    private static ConfigAttribute INU_SMX_B_TRIB_FAULT_A_I_S = new ConfigAttribute(
            "INU_SMX_B_TRIB_FAULT_A_I_S", 59, MibDefinitions.inuSmxBTribFaultAIS);
    private static ConfigAttribute TRAP_OPERATION_MODE = new ConfigAttribute(
            "TRAP_OPERATION_MODE", 60, MibDefinitions.trapOperationMode);
    private static ConfigAttribute EVENT_ACTION_SEVERITY_THRESHOLD = new ConfigAttribute(
            "EVENT_ACTION_SEVERITY_THRESHOLD", 61, MibDefinitions.eventActionSeverityThreshold);
    /**
     * Still a full member with ordinal 62 despite its name. Dropping it from the VALUES list
     * without renumbering would put ordinal 63 at index 62 and break the rule that index equals
     * ordinal for every later constant.
     */
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_OBSOLETE = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_OBSOLETE", 62, MibDefinitions.unityRmConfigCapabilityObsolete);
    private static ConfigAttribute EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC = new ConfigAttribute(
            "EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC", 63, MibDefinitions.eventActionSeverityThresholdLogic);
    /**
     * The UNITY_RM_CONFIG_CAPABILITY constants are not contiguous: they sit at ordinals 0 to 3,
     * 62, 64 to 67 and 124 to 128. Ordinals follow declaration order rather than grouping, so a
     * new capability attribute belongs at the end unless all later ordinals are renumbered.
     */
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX", 64,
            MibDefinitions.unityRmConfigCapabilityNumOfTribChanMax);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_BIT_RATE = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_BIT_RATE", 65, MibDefinitions.unityRmConfigCapabilityBitRate);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE", 66, MibDefinitions.unityRmConfigCapabilityTribType);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_UNUSED = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_UNUSED", 67, MibDefinitions.unityRmConfigCapabilityUnused);
    private static ConfigAttribute ETH_CONFIG_PORT_NAME = new ConfigAttribute(
            "ETH_CONFIG_PORT_NAME", 68, MibDefinitions.ethConfigPortName);
    private static ConfigAttribute ETH_CONFIG_PORT_TYPE = new ConfigAttribute(
            "ETH_CONFIG_PORT_TYPE", 69, MibDefinitions.ethConfigPortType);
    private static ConfigAttribute ETH_CONFIG_PORT_MODE = new ConfigAttribute(
            "ETH_CONFIG_PORT_MODE", 70, MibDefinitions.ethConfigPortMode);
    private static ConfigAttribute CE_CONFIG_PORT_CONNECTION_ID = new ConfigAttribute(
            "CE_CONFIG_PORT_CONNECTION_ID", 71, MibDefinitions.ceConfigPortConnectionId);
    private static ConfigAttribute ETH_CONFIG_PORT_SPEED = new ConfigAttribute(
            "ETH_CONFIG_PORT_SPEED", 72, MibDefinitions.ethConfigPortSpeed);
    private static ConfigAttribute ETH_CONFIG_PORT_DUPLEX = new ConfigAttribute(
            "ETH_CONFIG_PORT_DUPLEX", 73, MibDefinitions.ethConfigPortDuplex);
    private static ConfigAttribute ETH_CONFIG_PORT_MDI = new ConfigAttribute(
            "ETH_CONFIG_PORT_MDI", 74, MibDefinitions.ethConfigPortMdi);
    private static ConfigAttribute ETH_CONFIG_PORT_MAX_FRAME_SIZE = new ConfigAttribute(
            "ETH_CONFIG_PORT_MAX_FRAME_SIZE", 75, MibDefinitions.ethConfigPortMaxFrameSize);
    private static ConfigAttribute ETH_CONFIG_PORT_FLOW_CONTROL = new ConfigAttribute(
            "ETH_CONFIG_PORT_FLOW_CONTROL", 76, MibDefinitions.ethConfigPortFlowControl);
    private static ConfigAttribute CE_CONFIG_PORT_MAC_LEARNING = new ConfigAttribute(
            "CE_CONFIG_PORT_MAC_LEARNING", 77, MibDefinitions.ceConfigPortMacLearning);
    private static ConfigAttribute CE_CONFIG_PORT_MAX_SET_CAPACITY = new ConfigAttribute(
            "CE_CONFIG_PORT_MAX_SET_CAPACITY", 78, MibDefinitions.ceConfigPortMaxSetCapacity);
    private static ConfigAttribute CE_CONFIG_PORT_TC_MODE = new ConfigAttribute(
            "CE_CONFIG_PORT_TC_MODE", 79, MibDefinitions.ceConfigPortTcMode);
    /**
     * Here the MibDefinitions field drops the CONFIG part of the constant's name
     * (cePortPolicerEntry). The same holds for several CE constants that follow, such as
     * cePortTxDropBufferMode, cePolicyControlRule, ceIngressPolicer and cePortL1laEnable. The
     * definition each constant holds is therefore fixed only by its initializer and cannot be
     * derived from the name.
     */
    private static ConfigAttribute CE_CONFIG_PORT_POLICER_ENTRY = new ConfigAttribute(
            "CE_CONFIG_PORT_POLICER_ENTRY", 80, MibDefinitions.cePortPolicerEntry);
    private static ConfigAttribute CE_CONFIG_PORT_TX_DROP_BUFFER_MODE = new ConfigAttribute(
            "CE_CONFIG_PORT_TX_DROP_BUFFER_MODE", 81, MibDefinitions.cePortTxDropBufferMode);
    private static ConfigAttribute ETH_CONFIG_PORT_MASTER_SLAVE_MODE = new ConfigAttribute(
            "ETH_CONFIG_PORT_MASTER_SLAVE_MODE", 82, MibDefinitions.ethConfigPortMasterSlaveMode);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_PORT_LIMIT = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_PORT_LIMIT", 83, MibDefinitions.ceConfigBufferProfPortLimit);
    /**
     * The eight GUARANTEED entries take ordinals 84 to 91, one per queue Q0 to Q7, and the eight
     * USE_SHARED_EN entries follow at 92 to 99. Queue n therefore lands at 84 + n and 92 + n, so
     * Q5 is at 89 and 97 respectively.
     */
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0", 84, MibDefinitions.ceConfigBufferProfGuaranteedQ0);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1", 85, MibDefinitions.ceConfigBufferProfGuaranteedQ1);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2", 86, MibDefinitions.ceConfigBufferProfGuaranteedQ2);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3", 87, MibDefinitions.ceConfigBufferProfGuaranteedQ3);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4", 88, MibDefinitions.ceConfigBufferProfGuaranteedQ4);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5", 89, MibDefinitions.ceConfigBufferProfGuaranteedQ5);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6", 90, MibDefinitions.ceConfigBufferProfGuaranteedQ6);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7", 91, MibDefinitions.ceConfigBufferProfGuaranteedQ7);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0", 92, MibDefinitions.ceConfigBufferProfUseSharedEnQ0);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1", 93, MibDefinitions.ceConfigBufferProfUseSharedEnQ1);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2", 94, MibDefinitions.ceConfigBufferProfUseSharedEnQ2);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3", 95, MibDefinitions.ceConfigBufferProfUseSharedEnQ3);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4", 96, MibDefinitions.ceConfigBufferProfUseSharedEnQ4);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5", 97, MibDefinitions.ceConfigBufferProfUseSharedEnQ5);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6", 98, MibDefinitions.ceConfigBufferProfUseSharedEnQ6);
    private static ConfigAttribute CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7 = new ConfigAttribute(
            "CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7", 99, MibDefinitions.ceConfigBufferProfUseSharedEnQ7);
    private static ConfigAttribute CE_CONFIG_POLICY_CONTROL_RULE_PORT = new ConfigAttribute(
            "CE_CONFIG_POLICY_CONTROL_RULE_PORT", 100, MibDefinitions.cePolicyControlRulePort);
    private static ConfigAttribute CE_CONFIG_POLICY_CONTROL_RULE_VLAN = new ConfigAttribute(
            "CE_CONFIG_POLICY_CONTROL_RULE_VLAN", 101, MibDefinitions.cePolicyControlRuleVlan);
    private static ConfigAttribute CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX = new ConfigAttribute(
            "CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX", 102, MibDefinitions.cePolicyControlRulePolicerIndex);
    private static ConfigAttribute CE_CONFIG_POLICY_CONTROL_RULE_MASK = new ConfigAttribute(
            "CE_CONFIG_POLICY_CONTROL_RULE_MASK", 103, MibDefinitions.cePolicyControlRuleMask);
    private static ConfigAttribute CE_CONFIG_POLICY_CONTROL_RULE_PATTERN = new ConfigAttribute(
            "CE_CONFIG_POLICY_CONTROL_RULE_PATTERN", 104, MibDefinitions.cePolicyControlRulePattern);
    private static ConfigAttribute CE_CONFIG_POLICY_CONTROL_RULE_ENABLE = new ConfigAttribute(
            "CE_CONFIG_POLICY_CONTROL_RULE_ENABLE", 105, MibDefinitions.cePolicyControlRuleEnable);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_COLOR_MODE = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_COLOR_MODE", 106, MibDefinitions.ceIngressPolicerColorMode);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR", 107, MibDefinitions.ceIngressPolicerTrTcmCir);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS", 108, MibDefinitions.ceIngressPolicerTrTcmCbs);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR", 109, MibDefinitions.ceIngressPolicerTrTcmPir);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS", 110, MibDefinitions.ceIngressPolicerTrTcmPbs);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_YELLOW_CMD = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_YELLOW_CMD", 111, MibDefinitions.ceIngressPolicerYellowCmd);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_RED_CMD = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_RED_CMD", 112, MibDefinitions.ceIngressPolicerRedCmd);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_QOS_PROFILE = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_QOS_PROFILE", 113, MibDefinitions.ceIngressPolicerQosProfile);
    private static ConfigAttribute CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX = new ConfigAttribute(
            "CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX", 114, MibDefinitions.cePolicerQosRemarkYellowIndex);
    private static ConfigAttribute CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX = new ConfigAttribute(
            "CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX", 115, MibDefinitions.cePolicerQosRemarkRedIndex);
    private static ConfigAttribute CE_CONFIG_PORT_STORM_CTL_ENABLE = new ConfigAttribute(
            "CE_CONFIG_PORT_STORM_CTL_ENABLE", 116, MibDefinitions.cePortStormCtlEnable);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_NAME = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_NAME", 117, MibDefinitions.ceIngressPolicerName);
    private static ConfigAttribute CE_CONFIG_INGRESS_POLICER_GROUP_ID = new ConfigAttribute(
            "CE_CONFIG_INGRESS_POLICER_GROUP_ID", 118, MibDefinitions.ceIngressPolicerGroupId);
    private static ConfigAttribute NET_SYNC_SOURCE = new ConfigAttribute(
            "NET_SYNC_SOURCE", 119, MibDefinitions.netSyncSource);
    private static ConfigAttribute NET_SYNC_SOURCE_SSM_ENABLE = new ConfigAttribute(
            "NET_SYNC_SOURCE_SSM_ENABLE", 120, MibDefinitions.netSyncSourceSsmEnable);
    private static ConfigAttribute NET_SYNC_SOURCE_SSM_FORCED_QL = new ConfigAttribute(
            "NET_SYNC_SOURCE_SSM_FORCED_QL", 121, MibDefinitions.netSyncSourceSsmForcedQl);
    private static ConfigAttribute CE_CONFIG_PORT_L1LA_ENABLE = new ConfigAttribute(
            "CE_CONFIG_PORT_L1LA_ENABLE", 122, MibDefinitions.cePortL1laEnable);
    private static ConfigAttribute AC_RUNTIME_DEBUG = new ConfigAttribute(
            "AC_RUNTIME_DEBUG", 123, MibDefinitions.acRuntimeDebug);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_INFO = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_INFO", 124, MibDefinitions.unityRmConfigCapabilityInfo);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_XPIC = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_XPIC", 125, MibDefinitions.unityRmConfigCapabilityXpic);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_PAYLOAD_ENCRYPTION = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_PAYLOAD_ENCRYPTION", 126,
            MibDefinitions.unityRmConfigCapabilityPayloadEncryption);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE", 127, MibDefinitions.unityRmConfigCapabilityNumWayside);
    private static ConfigAttribute UNITY_RM_CONFIG_CAPABILITY_SYNCE_CAPABLE = new ConfigAttribute(
            "UNITY_RM_CONFIG_CAPABILITY_SYNCE_CAPABLE", 128, MibDefinitions.unityRmConfigCapabilitySyncECapable);
    private static ConfigAttribute NET_SYNC_STATUS_SOURCE_SSM_RX_QL = new ConfigAttribute(
            "NET_SYNC_STATUS_SOURCE_SSM_RX_QL", 129, MibDefinitions.netSyncStatusSourceSsmRxQl);
    private static ConfigAttribute NET_SYNC_STATUS_SOURCE_SSM_TX_QL = new ConfigAttribute(
            "NET_SYNC_STATUS_SOURCE_SSM_TX_QL", 130, MibDefinitions.netSyncStatusSourceSsmTxQl);
    private static ConfigAttribute NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME = new ConfigAttribute(
            "NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME", 131,
            MibDefinitions.netSyncStatusSourceWaitToRestoreTime);
    private static ConfigAttribute NET_SYNC_STATUS_SOURCE_STATE = new ConfigAttribute(
            "NET_SYNC_STATUS_SOURCE_STATE", 132, MibDefinitions.netSyncStatusSourceState);
    private static ConfigAttribute SNMPV3_USER_NAME = new ConfigAttribute(
            "SNMPV3_USER_NAME", 133, MibDefinitions.snmpv3UserName);
    private static ConfigAttribute SNMPV3_USER_AUTH_PROT = new ConfigAttribute(
            "SNMPV3_USER_AUTH_PROT", 134, MibDefinitions.snmpv3UserAuthProt);
    private static ConfigAttribute SNMPV3_USER_AUTH_PASSKEY = new ConfigAttribute(
            "SNMPV3_USER_AUTH_PASSKEY", 135, MibDefinitions.snmpv3UserAuthPasskey);
    private static ConfigAttribute SNMPV3_USER_PRIV_PROT = new ConfigAttribute(
            "SNMPV3_USER_PRIV_PROT", 136, MibDefinitions.snmpv3UserPrivProt);
    private static ConfigAttribute SNMPV3_USER_PRIV_PASSKEY = new ConfigAttribute(
            "SNMPV3_USER_PRIV_PASSKEY", 137, MibDefinitions.snmpv3UserPrivPasskey);
    /**
     * Last constant, ordinal 138, giving 139 in total. A new attribute needs the next ordinal,
     * 139, and a field declared above the static block so it is constructed before VALUES is
     * built. It also needs an entry at the end of the VALUES list.
     */
    private static ConfigAttribute SNMPV3_USER_ACCESS_LEVEL = new ConfigAttribute(
            "SNMPV3_USER_ACCESS_LEVEL", 138, MibDefinitions.snmpv3UserAccessLevel);

    /**
     * Holds all 139 constants, each at the index equal to its ordinal; for example, VALUES[45] is
     * IP_CIDR_ROUTE_DEST and VALUES[138] is SNMPV3_USER_ACCESS_LEVEL. Being final, it is assigned
     * exactly once, inside the static block.
     */
    private static final ConfigAttribute[] VALUES;
    /**
     * Raw Class cache filled by componentType(). It has no initializer, so it is null until the
     * first call of that method stores a value.
     */
    private static Class componentType;
    static {
        // The array initializer is evaluated once, assigned to VALUES, and then cloned, so
        // attributes is a distinct array holding the same 139 references in the same order.
        // Whatever EnumBase does with the array it receives therefore cannot change which instance
        // sits at which index in VALUES. A constant left out of this list would exist but not be
        // registered. One listed twice would appear at two indices, and every later index would no
        // longer equal its ordinal.
        ConfigAttribute[] attributes =
                (VALUES = new ConfigAttribute[] { UNITY_RM_CONFIG_CAPABILITY_MODULATION, UNITY_RM_CONFIG_CAPABILITY_CAPACITY,
                        UNITY_RM_CONFIG_CAPABILITY_NUM_OF_AUX_CHAN_MAX, UNITY_RM_CONFIG_CAPABILITY_BANDWIDTH,
                        TRIB_FAULT_TRIB_LOOPBACK_TYPE, TRIB_FAULT_TRIB_LOOPBACK_DURATION, TRIB_FAULT_TRIB_A_I_S,
                        TRIB_FAULT_LINK_TEST_ENABLED, TRIB_FAULT_LINK_TEST_STATUS, TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT,
                        TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO, TRIB_FAULT_LINK_TEST_ERRORED_SECONDS,
                        TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO, TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS,
                        TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO, TRIB_FAULT_LINK_TEST_AVAILABLE_TIME,
                        TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME, TRIB_FAULT_LINK_TEST_ELAPSED_TIME,
                        TRAP_ELEMENT_MANAGER_ADDRESS, TRAP_HEART_BEAT_RATE, TRAP_TRANSMIT_MINUTE_LIMIT, TRAP_SUSPEND,
                        TRAP_EVENT_CHANGE_NOTIFY, TRIB_CONFIG_NAME, TRIB_CONFIG_COMMISSIONED, TRIB_CONFIG_IMPEDANCE,
                        TRIB_CONFIG_LINE_LENGTH, TRIB_CONFIG_LINE_ENCODING, EVENT_ACTION_IDENTITY,
                        EVENT_ACTION_DEFINITION, EVENT_ACTION_CONTEXT_NAME, EVENT_ACTION_UNIT, AUX_CONFIG_CHAN_PORT_NAME,
                        AUX_CONFIG_CHAN_PORT_TYPE, AUX_CONFIG_CHAN_PORT_COMMISSIONED, AUX_CONFIG_CHAN_ASYNC_PORT_TYPE,
                        AUX_CONFIG_CHAN_ASYNC_PORT_RATE, AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS,
                        AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS, AUX_CONFIG_CHAN_ASYNC_PORT_PARITY,
                        AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE, AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE,
                        AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE, AUX_FAULT_CHAN_LOOP_BACK_TYPE,
                        AUX_FAULT_CHAN_LOOPBACK_DURATION, IP_CIDR_ROUTE_DEST, IP_CIDR_ROUTE_MASK,
                        IP_CIDR_ROUTE_NEXT_HOP, IP_CIDR_ROUTE_IF_INDEX, AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE,
                        AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS, AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS,
                        AUX_CONFIG_ASYNC_CAPABILITY_PARITY, INU_SMX_B_TRIB_CONFIG_NAME, INU_SMX_B_TRIB_CONFIG_TYPE,
                        INU_SMX_B_TRIB_CONFIG_COMMISSIONED, INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL,
                        INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE, INU_SMX_B_TRIB_FAULT_LOOPBACK,
                        INU_SMX_B_TRIB_FAULT_A_I_S, TRAP_OPERATION_MODE, EVENT_ACTION_SEVERITY_THRESHOLD,
                        UNITY_RM_CONFIG_CAPABILITY_OBSOLETE, EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC,
                        UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX, UNITY_RM_CONFIG_CAPABILITY_BIT_RATE,
                        UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE, UNITY_RM_CONFIG_CAPABILITY_UNUSED, ETH_CONFIG_PORT_NAME,
                        ETH_CONFIG_PORT_TYPE, ETH_CONFIG_PORT_MODE, CE_CONFIG_PORT_CONNECTION_ID, ETH_CONFIG_PORT_SPEED,
                        ETH_CONFIG_PORT_DUPLEX, ETH_CONFIG_PORT_MDI, ETH_CONFIG_PORT_MAX_FRAME_SIZE,
                        ETH_CONFIG_PORT_FLOW_CONTROL, CE_CONFIG_PORT_MAC_LEARNING, CE_CONFIG_PORT_MAX_SET_CAPACITY,
                        CE_CONFIG_PORT_TC_MODE, CE_CONFIG_PORT_POLICER_ENTRY, CE_CONFIG_PORT_TX_DROP_BUFFER_MODE,
                        ETH_CONFIG_PORT_MASTER_SLAVE_MODE, CE_CONFIG_BUFFER_PROF_PORT_LIMIT,
                        CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1,
                        CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3,
                        CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5,
                        CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7,
                        CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1,
                        CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3,
                        CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5,
                        CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7,
                        CE_CONFIG_POLICY_CONTROL_RULE_PORT, CE_CONFIG_POLICY_CONTROL_RULE_VLAN,
                        CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX, CE_CONFIG_POLICY_CONTROL_RULE_MASK,
                        CE_CONFIG_POLICY_CONTROL_RULE_PATTERN, CE_CONFIG_POLICY_CONTROL_RULE_ENABLE,
                        CE_CONFIG_INGRESS_POLICER_COLOR_MODE, CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR,
                        CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS, CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR,
                        CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS, CE_CONFIG_INGRESS_POLICER_YELLOW_CMD,
                        CE_CONFIG_INGRESS_POLICER_RED_CMD, CE_CONFIG_INGRESS_POLICER_QOS_PROFILE,
                        CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX, CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX,
                        CE_CONFIG_PORT_STORM_CTL_ENABLE, CE_CONFIG_INGRESS_POLICER_NAME,
                        CE_CONFIG_INGRESS_POLICER_GROUP_ID, NET_SYNC_SOURCE, NET_SYNC_SOURCE_SSM_ENABLE,
                        NET_SYNC_SOURCE_SSM_FORCED_QL, CE_CONFIG_PORT_L1LA_ENABLE, AC_RUNTIME_DEBUG,
                        UNITY_RM_CONFIG_CAPABILITY_INFO, UNITY_RM_CONFIG_CAPABILITY_XPIC,
                        UNITY_RM_CONFIG_CAPABILITY_PAYLOAD_ENCRYPTION, UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE,
                        UNITY_RM_CONFIG_CAPABILITY_SYNCE_CAPABLE, NET_SYNC_STATUS_SOURCE_SSM_RX_QL,
                        NET_SYNC_STATUS_SOURCE_SSM_TX_QL, NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME,
                        NET_SYNC_STATUS_SOURCE_STATE, SNMPV3_USER_NAME, SNMPV3_USER_AUTH_PROT,
                        SNMPV3_USER_AUTH_PASSKEY, SNMPV3_USER_PRIV_PROT, SNMPV3_USER_PRIV_PASSKEY,
                        SNMPV3_USER_ACCESS_LEVEL }).clone();
        // At this point the cache is still null, so this first call computes ConfigAttribute's
        // Class object and stores it. The assignment back to componentType writes the same value
        // the method has already stored.
        componentType = componentType();
        // Runs last, after all constants are constructed and the Class object is known, so
        // EnumBase receives a fully populated array and a non-null type. A static initializer runs
        // once per loaded class, so this registration happens once for each time the class is
        // loaded.
        EnumBase.registerValues(attributes, componentType);
    }

    /**
     * Resolves the component type of the values array, caching it on first use.
     */
    private static Class componentType() {
        // Reads the static field into a local once, so the null test and the return both use the
        // same value.
        Class clazz = componentType;
        // True only on the first call, because every path through the branch leaves the cache
        // non-null.
        if (clazz == null) {
            // The class of a zero-length ConfigAttribute array reports ConfigAttribute itself as
            // its component type, so this yields ConfigAttribute.class. The empty array is only a
            // means of reaching that Class and is discarded at once.
            clazz = new ConfigAttribute[0].getClass().getComponentType();
            // Stored so later calls return at once without creating another array. The method is
            // private, and in this class the static block is its only caller.
            componentType = clazz;
        }
        // Never null: the result is either the cached Class or the one just computed, both
        // ConfigAttribute.class.
        return clazz;
    }
}
