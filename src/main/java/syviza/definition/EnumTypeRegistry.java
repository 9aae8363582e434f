/*
 * Maps the enum names used in definition files to the table or descriptor field of each enum
 * class, and answers lookups by name through getDefinition. The map is filled once in the static
 * initializer and only read afterwards. Reading each static field there forces its class to
 * initialize first, so loading this registry also runs the static initializer of every listed enum
 * class and builds its table. Several names share one table, and one name is put twice with the
 * same value.
 */
package syviza.definition;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuxPortType;
import unnamed.LedStatus;
import unnamed.PortSpeedCapability;
import unnamed.BerMode;
import unnamed.SelectionMode;
import unnamed.TrapMode;
import unnamed.LinkSpeed;
import unnamed.PortType;
import unnamed.LineType;
import unnamed.SlotStatus;
import unnamed.ModuleHwType;
import unnamed.InterfaceType;
import unnamed.FrequencyBandType;
import unnamed.TestMode;
import unnamed.FailureDetection;
import unnamed.EnumTable;
import unnamed.ChannelType2;
import unnamed.OperationKind;
import unnamed.ProtocolVersion;
import unnamed.TribSignalLabel;

import wmt.common.framework.StxnTribType;
import wmt.common.framework.TributaryEncoding;
import wmt.common.framework.TributaryImpedance;

/**
 * All members are static; the registry is used through getDefinition alone.
 */
public final class EnumTypeRegistry {
   // enum names used in definition files, mapped to their enum tables
   private static final Map enumTypes = new HashMap();
   static {
      // Keys match only as written, including case, because HashMap compares String keys with
      // equals.
      enumTypes.put("ENUM_STXN_MODULATION_TYPE", ModulationType.TYPE);
      enumTypes.put("ENUM_STXN_TRIB_TYPE", StxnTribType.TYPE);
      // LineType.descriptor is also entered under ENUM_TRIBUTARY_MUX_MODE below, so both names
      // return the same table.
      enumTypes.put("ENUM_STXN_TRIB_CONFIG_MUX_OPERATION_MODE", LineType.descriptor);
      enumTypes.put("ENUM_STXN_TRIB_CONFIG_MUX_VIRTUAL_MAP_MODE", syviza.definition.MuxVirtualMappingMode.TYPE);
      // MuxTransceiverType.descriptor also serves ENUM_SMX_MUX_TRANSCEIVER_TYPE further down, so
      // both names resolve to one object.
      enumTypes.put("ENUM_STXN_MUX_TRANSCEIVER_TYPE", syviza.definition.MuxTransceiverType.descriptor);
      enumTypes.put("ENUM_SWL_CONTROL", syviza.definition.SoftwareLoadControl.TYPE);
      enumTypes.put("ENUM_MODULE_HW_TYPE", ModuleHwType.TYPE);
      enumTypes.put("ENUM_SLOT_STATUS", SlotStatus.TYPE);
      enumTypes.put("ENUM_STXN_CAPACITY_TYPE", syviza.definition.CapacityType.capacityType);
      // DppLoopback.descriptor is entered again under ENUM_DPP_ETHERNET_LOOPBACK_TYPE, so both
      // spellings of the loopback name return the same table.
      enumTypes.put("ENUM_DPP_ETH_LOOPBACK_TYPE", syviza.definition.DppLoopback.descriptor);
      enumTypes.put("ENUM_BBM_CIRCUIT_CONNECTABLE", ChannelType2.SUBCONNECTABLE);
      enumTypes.put("ENUM_FEATURE_CERTIF_BIT", syviza.definition.FeatureLicense.TYPE);
      enumTypes.put("ENUM_GE_PRI_MODE", syviza.definition.PortPriorityMode.priorityModeProperty);
      enumTypes.put("ENUM_PORT_PRI_DEFAULT", syviza.definition.InternalPriority.internalPriorityProperty);
      enumTypes.put("ENUM_NSM_CLOCK_SOURCE", NsmClockSource.TYPE);
      enumTypes.put("ENUM_NSM_PRBS_PATTERN", syviza.definition.NsmPrbsPattern.TYPE);
      enumTypes.put("ENUM_NSM_TRIB_OUTPUT_SOURCE", syviza.definition.NsmTribOutputSource.TYPE);
      enumTypes.put("ENUM_NSM_CLOCK_STATUS", syviza.definition.ClockSource.clockStatusProperty);
      enumTypes.put("ENUM_PAYLOAD_ENCRYPTION_MODE", syviza.definition.PayloadEncryptionMode.TYPE);
      enumTypes.put("ENUM_PAYLOAD_ENCRYPTION_SCHEME", syviza.definition.PayloadEncryptionScheme.payloadEncryptionScheme);
      enumTypes.put("ENUM_SYNCE_ART_MODE", syviza.definition.SynceArtMode.descriptor);
      enumTypes.put("ENUM_SYNCE_ART_SOURCE", syviza.definition.SynceArtSource.TYPE);
      enumTypes.put("ENUM_SYNCE_ART_OUTPUT", syviza.definition.SynceArtOutput.descriptor);
      enumTypes.put("ENUM_RF_BAND_SELECTOR", syviza.definition.RfBandSelector.rfBandSelector);
      // ENUM_L1LA_GROUP_ID is put again further down with the same SelectionMode.DESCRIPTOR; the
      // later put replaces this entry with an equal value, so the lookup result does not change.
      enumTypes.put("ENUM_L1LA_GROUP_ID", SelectionMode.DESCRIPTOR);
      enumTypes.put("ENUM_PORT_DUPLEX", syviza.definition.EthernetPortDuplex.ethernetPortDuplex);
      enumTypes.put("ENUM_PORT_MDIX", syviza.definition.PortMdiXMode.portMdiXProperty);
      enumTypes.put("ENUM_ARB_GROUP", syviza.definition.ArbiterGroup.TYPE);
      enumTypes.put("ENUM_PORT_TYPE", PortType.TYPE);
      enumTypes.put("ENUM_GE_DPP_STATE_MODE", syviza.definition.GeDppStateMode.TYPE);
      enumTypes.put("ENUM_CE_PORT_LOGIC_NUMBER", syviza.definition.PortNumbers.TYPE);
      enumTypes.put("ENUM_CE_PORT_USE", syviza.definition.EthernetPortUse.TYPE);
      enumTypes.put("ENUM_CES_PORT_TYPE", syviza.definition.EthernetCePortType.TYPE);
      enumTypes.put("ENUM_PORT_SPEED", LinkSpeed.SPEED_OPTION);
      enumTypes.put("ENUM_CE_COUNTER_OPERATION", syviza.definition.EthernetCounter.TYPE);
      // Reading ChannelStatus.TYPE runs the ChannelStatus initializer, which creates DOWN, UP and
      // DEGRADED before it builds the table stored here.
      enumTypes.put("ENUM_CE_CHANNEL_STATUS", syviza.definition.ChannelStatus.TYPE);
      enumTypes.put("ENUM_CE_SYNCETH_MODE", syviza.definition.SyncEth.TYPE);
      enumTypes.put("ENUM_CE_VLANBRIDGING_MODE", syviza.definition.VlanBridgingMode.TYPE);
      enumTypes.put("ENUM_CE_ACCEPT_FRAME_TYPE", syviza.definition.AcceptFrameType.acceptFrameType);
      enumTypes.put("ENUM_CE_INGRESS_TAG_MODE", syviza.definition.Tagging.tagging);
      enumTypes.put("ENUM_CE_EGRESS_TAG_STATE", syviza.definition.EgressTagging.TYPE);
      enumTypes.put("ENUM_CE_POLICER_SCHEME", syviza.definition.PolicerScheme.TYPE);
      enumTypes.put("ENUM_CE_TC_MODE", syviza.definition.TcMode.tcMode);
      enumTypes.put("ENUM_CE_MIRROR_MODE", syviza.definition.MirrorMode.TYPE);
      enumTypes.put("ENUM_CE_PRBS_MODE", syviza.definition.PrbsMode.prbsMode);
      enumTypes.put("ENUM_CE_PKT_GEN_MODE", syviza.definition.PktGenMode.descriptor);
      enumTypes.put("ENUM_POLICER_COLOR_MODE", syviza.definition.PolicerColorMode.TYPE);
      // Reading AcceptedVlanFrameType.TYPE runs that class's static block, which creates its three
      // values before the table is built and stored here.
      enumTypes.put("ENUM_VLAN_ACCEPTED_FRAME_TYPE", syviza.definition.AcceptedVlanFrameType.TYPE);
      enumTypes.put("ENUM_EGRESS_TAG_STATE", syviza.definition.EgressTagState.egressTagStateProperty);
      enumTypes.put("ENUM_CE_SYNC_ETH_MODE", syviza.definition.EthernetCeSyncMode.TYPE);
      enumTypes.put("ENUM_CE_POLICER_CMD", syviza.definition.PolicerCmd.policerCmd);
      enumTypes.put("ENUM_STATUS_OPER", syviza.definition.StatsOperCmd.TYPE);
      enumTypes.put("ENUM_CHANNEL_MODE", FailureDetection.descriptor);
      enumTypes.put("ENUM_CE_SYNC_PORT", syviza.definition.SyncPort.syncPort);
      enumTypes.put("ENUM_CE_LSP_MODE", syviza.definition.LspPportMode.TYPE);
      enumTypes.put("ENUM_CE_FLOW_CONTROL", syviza.definition.FlowControl.descriptor);
      enumTypes.put("ENUM_CE_TRUNK_TYPE", syviza.definition.TrunkType.trunkType);
      enumTypes.put("ENUM_NET_SYNC_SSM_OPTION", syviza.definition.SsmOptionType.descriptor);
      enumTypes.put("ENUM_NET_SYNC_SOURCE_STATE", NetSyncSourceState.TYPE);
      enumTypes.put("ENUM_NET_SYNC_SOURCE_SSM_TRANSMIT", syviza.definition.NetSyncSourceSsmTransmit.TYPE);
      enumTypes.put("ENUM_NET_SYNC_SSM_QL", syviza.definition.NetSyncSsmQl.descriptor);
      enumTypes.put("ENUM_SNMP_SERVER_VER_ENABLED", syviza.definition.SnmpServerVerEnabled.TYPE);
      enumTypes.put("ENUM_PORT_SPEED_DUPLEX_CAPABILITY", PortSpeedCapability.CAPABILITY_FACTORY);
      enumTypes.put("ENUM_INTERFACE_TYPE", InterfaceType.TYPE);
      enumTypes.put("ENUM_SNMP_USER_AUTH_TYPE", syviza.definition.SnmpAuthType.authTypeProperty);
      enumTypes.put("ENUM_SNMP_USER_PRIV_TYPE", syviza.definition.SnmpUserPrivType.TYPE);
      enumTypes.put("ENUM_SNMP_USER_ACCESS_LEVEL", syviza.definition.SnmpUserAccessLevel.TYPE);
      enumTypes.put("ENUM_CE_MASTER_SLAVE", syviza.definition.MasterSlaveMode2.masterSlaveMode);
      enumTypes.put("ENUM_CE_MASTER_SLAVE_STATUS", syviza.definition.MasterSlaveMode.masterSlaveModeProperty);
      enumTypes.put("ENUM_SNMP_MODE", ProtocolVersion.ANY);
      enumTypes.put("ENUM_AUX_PORT_TYPE", AuxPortType.TYPE);
      enumTypes.put("ENUM_RING_WRAP_MODE", TestMode.rangeTable);
      enumTypes.put("ENUM_RING_UNWRAP_MODE", BerMode.modeType);
      enumTypes.put("ENUM_EVENTLOG_SYSLOG_DISTRIBUTION_MODE", syviza.definition.EventLogSyslogDistributionMode.TYPE);
      enumTypes.put("ENUM_STXN_SYNC_CLOCK_SOURCE", syviza.definition.SyncClockSource.descriptor);
      enumTypes.put("ENUM_STXN_PRBS_PATTERN", syviza.definition.PrbsPattern.TYPE);
      enumTypes.put("ENUM_CE_DIAG_MODE", CeDiagMode.TYPE);
      enumTypes.put("ENUM_FREQ_BAND_TYPE", FrequencyBandType.TYPE);
      enumTypes.put("ENUM_TRAP_OPERATION_MODE_TYPE", TrapMode.TYPE);
      enumTypes.put("ENUM_CE_SYNC_ETH_STATUS", syviza.definition.SyncStatus.syncStatus);
      enumTypes.put("ENUM_CLOCK_PHASE_MODE", syviza.definition.ClockPhaseMode.TYPE);
      enumTypes.put("ENUM_CLOCK_SOURCE_MODE", syviza.definition.ClockSourceMode.TYPE);
      enumTypes.put("ENUM_AUX_PORT_RATES", syviza.definition.AuxPortRate.descriptor);
      enumTypes.put("ENUM_NCM_MLPPP_CLOCK_SOURCE", syviza.definition.NcmMlpppClockSource.ncmMlpppClockSource);
      enumTypes.put("ENUM_SMX_FRAME_TYPE", syviza.definition.SmxFrameType.descriptor);
      enumTypes.put("ENUM_SMX_MEDIA_TYPE", syviza.definition.SmxMediaType.TYPE);
      enumTypes.put("ENUM_NCM_MLPPP_CLOCK_SOURCE_LOCATION", syviza.definition.NcmMlpppClockSourceLocation.TYPE);
      enumTypes.put("ENUM_TRIB_LOOPBACK_TYPE", LedStatus.registry);
      enumTypes.put("ENUM_TRIBUTARY_IMPEDANCE", TributaryImpedance.TYPE);
      enumTypes.put("ENUM_TRIBUTARY_ENCODING", TributaryEncoding.TYPE);
      enumTypes.put("ENUM_TRIBUTARY_MUX_MODE", LineType.descriptor);
      enumTypes.put("ENUM_PROT_LOCK_PATH", OperationKind.typeKey);
      // Same key and value as the earlier ENUM_L1LA_GROUP_ID entry: removing either of the two
      // lines leaves the map unchanged, but removing both drops the name.
      enumTypes.put("ENUM_L1LA_GROUP_ID", SelectionMode.DESCRIPTOR);
      enumTypes.put("ENUM_TRIB_PRBS_DIR", syviza.definition.NcmPrbsMode.descriptor);
      enumTypes.put("ENUM_INBAND_NMS_BRIDGE_ID", syviza.definition.BridgeId.TYPE);
      enumTypes.put("ENUM_DPP_ETHERNET_LOOPBACK_TYPE", syviza.definition.DppLoopback.descriptor);
      enumTypes.put("ENUM_SMX_MUX_TRANSCEIVER_TYPE", syviza.definition.MuxTransceiverType.descriptor);
      enumTypes.put("ENUM_SMX_MUX_B_TRIB_SIGNAL_LABEL", TribSignalLabel.TYPE);
   }

   /**
    * Returns the stored object for name, or null when the name was never put, for example a
    * misspelt key or a null name. getDefinition("ENUM_CE_DIAG_MODE") returns CeDiagMode.TYPE. The
    * map is raw, so the cast is checked only at run time, and any stored value that is not an
    * EnumTable fails here with ClassCastException.
    */
   public static EnumTable getDefinition(String name) {
      return (EnumTable)enumTypes.get(name);
   }
}
