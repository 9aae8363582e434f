/*
 * A closed set of string-named identifiers for models and sensors. The private constructor means
 * every instance is created in this class's static initializers, in source order. Equality and
 * hashing use only the name, so ids built from equal strings compare equal even when they are
 * separate objects. Several later fields are aliases that point to earlier instances rather than
 * creating new ones, so an alias and its original are identical under both == and equals. toString
 * returns the name unchanged.
 */
package unnamed;

/**
 * Identifies a model or sensor by name.
 */
public final class ModelId {
    /**
     * The string given here is the id's whole identity: equals, hashCode and toString all use it
     * and nothing else.
     */
    public static final ModelId activeLicenseModel = new ModelId("ActiveLicenseModel");
    public static final ModelId activeLicensePathLicensesSensor = new ModelId("ActiveLicensePathLicensesSensor");
    public static final ModelId activeLicenseStatusSensor = new ModelId("ActiveLicenseStatusSensor");
    public static final ModelId alarmLogSensor = new ModelId("AlarmLogSensor");
    public static final ModelId alarmRenamer = new ModelId("AlarmRenamer");
    // some ids are constructed but not kept in a field
    static {
        new ModelId("AlarmActionViewModel");
    }
    /**
     * Also published as auditFilter further down; both fields hold this same object.
     */
    public static final ModelId historyClearModel = new ModelId("HistoryClearModel");
    public static final ModelId alarmStatusSensor = new ModelId("AlarmStatusSensor");
    /**
     * The field name and the stored name differ; lookups by name see "UsedAlarmDefinitionsModel",
     * and usedAlarmDefinitionsModel below is this same instance.
     */
    public static final ModelId alarmUsedModel = new ModelId("UsedAlarmDefinitionsModel");
    public static final ModelId allComponentsModel = new ModelId("AllComponentsModel");
    public static final ModelId auxPortFunctionCircuitModel = new ModelId("AuxPortFunctionCircuitModel");
    public static final ModelId circuitUsageModel = new ModelId("CircuitUsageModel");
    public static final ModelId circuitTypeModel = new ModelId("CircuitTypeModel");
    public static final ModelId combinedDiagnosticViewModel = new ModelId("CombinedDiagnosticViewModel");
    public static final ModelId dateTimeModel = new ModelId("DateTimeModel");
    public static final ModelId dateTimeSensor = new ModelId("DateTimeSensor");
    /**
     * dateAndTime below points to this same instance, so it reports the name
     * DetectedPhysicalComponentsSensor.
     */
    public static final ModelId detectedPhysicalComponentsSensor = new ModelId("DetectedPhysicalComponentsSensor");
    public static final ModelId diagnosticViewModel = new ModelId("DiagnosticViewModel");
    public static final ModelId ethernetChannelModel = new ModelId("EthernetChannelModel");
    public static final ModelId ethernetChannelViewModel = new ModelId("EthernetChannelViewModel");
    public static final ModelId ethernetLinkAggGroupModel = new ModelId("EthernetLinkAggGroupModel");
    public static final ModelId ethernetOptionModel = new ModelId("EthernetOptionModel");
    public static final ModelId ethernetPortModel = new ModelId("EthernetPortModel");
    public static final ModelId ethernetPortViewModel = new ModelId("EthernetPortViewModel");
    public static final ModelId ethernetRstpCapabilityModel = new ModelId("EthernetRstpCapabilityModel");
    public static final ModelId ethernetRstpViewModel = new ModelId("EthernetRstpViewModel");
    static {
        new ModelId(
            "EthernetRstpStatusViewModel");
    }
    /**
     * Ids run in the order written here; an id created in a static block between fields is built
     * at that point of class initialization, not before or after the fields.
     */
    public static final ModelId ethernetRstpBridgeModel = new ModelId("EthernetRstpBridgeModel");
    public static final ModelId ethernetRstpStatusBridgeIdSensor = new ModelId("EthernetRstpStatusBridgeIdSensor");
    public static final ModelId ethernetRstpChannelModel = new ModelId("EthernetRstpChannelModel");
    public static final ModelId ethernetSwitchModel = new ModelId("EthernetSwitchModel");
    public static final ModelId ethernetVlanModel = new ModelId("EthernetVlanModel");
    public static final ModelId fadeMarginSensor = new ModelId("FadeMarginSensor");
    public static final ModelId forwardPowerSensor = new ModelId("ForwardPowerSensor");
    public static final ModelId identityModel = new ModelId("IdentityModel");
    public static final ModelId ipInterfaceModel = new ModelId("IpInterfaceModel");
    public static final ModelId licensedCapabilitiesSensor = new ModelId(
            "LicensedCapabilitiesSensor");
    public static final ModelId licensingViewModel = new ModelId("LicensingViewModel");
    public static final ModelId loadLicenseViewModel = new ModelId("LoadLicenseViewModel");
    public static final ModelId logicalComponentsModel = new ModelId("LogicalComponentsModel");
    public static final ModelId logicalComponentInfoModel = new ModelId("LogicalComponentInfoModel");
    public static final ModelId modemBasicModel = new ModelId("ModemBasicModel");
    public static final ModelId modemModel = new ModelId("ModemModel");
    public static final ModelId modemViewModel = new ModelId("ModemViewModel");
    public static final ModelId namingModel = new ModelId("NamingModel");
    public static final ModelId npcFaultModel = new ModelId("NpcFaultModel");
    public static final ModelId npcFaultSensor = new ModelId("NpcFaultSensor");
    public static final ModelId npcFaultViewModel = new ModelId("NpcFaultViewModel");
    public static final ModelId oduPresenceModel = new ModelId("OduPresenceModel");
    public static final ModelId operationalHistoryViewModel = new ModelId(
            "OperationalHistoryViewModel");
    public static final ModelId physicalComponentsModel = new ModelId("PhysicalComponentsModel");
    static {
        new ModelId("PrbsSensor");
    }
    public static final ModelId protectionDiagnosticsModel = new ModelId("ProtectionDiagnosticsModel");
    public static final ModelId protectionDiagnosticsStatusSensor = new ModelId(
            "ProtectionDiagnosticsStatusSensor");
    public static final ModelId protectionDiagnosticsViewModel = new ModelId("ProtectionDiagnosticsViewModel");
    public static final ModelId protectionInfoModel = new ModelId("ProtectionInfoModel");
    public static final ModelId protectionModel = new ModelId("ProtectionModel");
    public static final ModelId dualOduProtectionModel = new ModelId("DualOduProtectionModel");
    public static final ModelId protectionPluginViewModel = new ModelId("ProtectionPluginViewModel");
    public static final ModelId protectionViewModel = new ModelId("ProtectionViewModel");
    public static final ModelId reportViewModel = new ModelId("ReportViewModel");
    /**
     * The stored name is "BackupViewModel", so toString on restoreViewModel prints that, and
     * backupViewModel below is this same object.
     */
    public static final ModelId restoreViewModel = new ModelId("BackupViewModel");
    public static final ModelId ringConnectionsModel = new ModelId("RingConnectionsModel");
    public static final ModelId ringModel = new ModelId("RingModel");
    public static final ModelId ringDiagnosticsModel = new ModelId("RingDiagnosticsModel");
    public static final ModelId ringDiagnosticsStatusSensor = new ModelId("RingDiagnosticsStatusSensor");
    public static final ModelId ringPrimaryUnwrapDurationSensor = new ModelId(
            "RingPrimaryUnwrapDurationSensor");
    public static final ModelId ringSecondaryUnwrapDurationSensor = new ModelId(
            "RingSecondaryUnwrapDurationSensor");
    public static final ModelId slotComponentsModel = new ModelId("SlotComponentsModel");
    public static final ModelId softwareCommitModel = new ModelId("SoftwareCommitModel");
    public static final ModelId softwareLoadModel = new ModelId("SoftwareLoadModel");
    public static final ModelId softwareLoadingViewModel = new ModelId("SoftwareLoadingViewModel");
    public static final ModelId softwareProgressSensor = new ModelId("SoftwareProgressSensor");
    public static final ModelId softwareVersionsSensor = new ModelId("SoftwareVersionsSensor");
    static {
        new ModelId("StmMuxDiagnosticsModel");
        new ModelId("StmMuxDiagnosicsSensor");
    }
    public static final ModelId targetModel = new ModelId("TargetModel");
    /**
     * Unlike the others, this name is computed by Messages.portalModel.format at class
     * initialization rather than written as a literal. If that string matched another id's name,
     * the two would be equal under equals and hashCode though distinct under ==.
     */
    public static final ModelId portalModel = new ModelId(Messages.portalModel.format(new String[0]));
    public static final ModelId finalCommitModel = new ModelId("FinalCommitModel");
    public static final ModelId preCommitModel = new ModelId("PreCommitModel");
    /**
     * alarmLog below refers to this instance.
     */
    public static final ModelId terminalCorrelatedAlarmLogModel = new ModelId(
            "TerminalCorrelatedAlarmLogModel");
    public static final ModelId terminalIpAddressModel = new ModelId("TerminalIpAddressModel");
    public static final ModelId terminalQuickIpAddressModel = new ModelId("TerminalQuickIpAddressModel");
    public static final ModelId terminalIpAddressViewModel = new ModelId("TerminalIpAddressViewModel");
    /**
     * qHourHistory below is this same instance.
     */
    public static final ModelId timelineQHour = new ModelId("TimelineQHour");
    /**
     * dayHistory below is this same instance.
     */
    public static final ModelId timelineDay = new ModelId("TimelineDay");
    public static final ModelId dhcpModel = new ModelId("DHCPModel");
    public static final ModelId ipRoutingModel = new ModelId("IpRoutingModel");
    public static final ModelId ipRoutingViewModel = new ModelId("IpRoutingViewModel");
    public static final ModelId terminalType = new ModelId("TerminalType");
    public static final ModelId tributaryModel = new ModelId("TributaryModel");
    public static final ModelId tributaryBasicModel = new ModelId("TributaryBasicModel");
    public static final ModelId tributaryPerformanceModel = new ModelId(
            "TributaryPerformanceModel");
    public static final ModelId tributaryStatusModel = new ModelId("TributaryStatusModel");
    public static final ModelId unitProtectionIpAddressSensor = new ModelId(
            "UnitProtectionIpAddressSensor");
    public static final ModelId unitProtectionModel = new ModelId("UnitProtectionModel");
    public static final ModelId xp4MtuOptionModel = new ModelId("Xp4MtuOptionModel");
    public static final ModelId terminalManagementViewModel = new ModelId(
            "TerminalManagementViewModel");
    public static final ModelId nodePreferencesModel = new ModelId("NodePreferencesModel");
    public static final ModelId resetModel = new ModelId("ResetModel");
    public static final ModelId ethernetHistoryModel = new ModelId("EthernetHistoryModel");
    static {
        new ModelId("EthernetQHourSensor");
        new ModelId("EthernetDaySensor");
    }
    public static final ModelId modemProfileSensor = new ModelId("ModemProfileSensor");
    public static final ModelId localModemProfileCapabilityModel = new ModelId(
            "LocalModemProfileCapabilityModel");
    public static final ModelId remoteModemProfileCapabilityModel = new ModelId(
            "RemoteModemProfileCapabilityModel");
    public static final ModelId tributaryPerformanceViewModel = new ModelId(
            "TributaryPerformanceViewModel");
    public static final ModelId tributaryPerformanceSensor = new ModelId(
            "TributaryPerformanceSensor");
    public static final ModelId ospfAreaModel = new ModelId("OspfAreaModel");
    public static final ModelId protectionStatusViewModel = new ModelId("ProtectionStatusViewModel");
    public static final ModelId ringDefinitionModel = new ModelId("RingDefinitionModel");
    public static final ModelId softwareTransferModel = new ModelId("SoftwareTransferModel");
    public static final ModelId supportReportsModel = new ModelId("SupportReportsModel");
    public static final ModelId toggleOptionModel = new ModelId("ToggleOptionModel");
    /** The settings, sensor and selection of one configurable sensor. */
    public static final ModelId SETTINGS = new ModelId("Settings");
    /**
     * SETTINGS, SENSOR and SELECTION are three separate ids with distinct names, so none equals
     * another.
     */
    public static final ModelId SENSOR = new ModelId("Sensor");
    public static final ModelId SELECTION = new ModelId("Selection");
    /** The history timeline and the models it is built from. */
    public static final ModelId timeline = new ModelId("Timeline");
    /** Names that other builders give ids above; callers compare ids with ==, so these share them. */
    public static final ModelId qHourHistory = timelineQHour;
    /**
     * These aliases must stay below the fields they copy, because static fields are initialized in
     * textual order and Java rejects a simple-name forward reference in a field initializer.
     * Because each alias holds the same object, == and equals both return true against the
     * original.
     */
    public static final ModelId dayHistory = timelineDay;
    public static final ModelId alarmLog = terminalCorrelatedAlarmLogModel;
    public static final ModelId auditFilter = historyClearModel;
    public static final ModelId dateAndTime = detectedPhysicalComponentsSensor;
    public static final ModelId usedAlarmDefinitionsModel = alarmUsedModel;
    public static final ModelId backupViewModel = restoreViewModel;
    
    /**
     * Never null once the constructor has run with assertions enabled; final, so an id's identity
     * cannot change after creation.
     */
    private final String name;

    /**
     * The assert is checked only when assertions are enabled. With them off, a null name would be
     * stored, and hashCode would then throw NullPointerException on it.
     */
    private ModelId(String name) {
        assert name != null;
        this.name = name;
    }

    /**
     * Returns the raw name, e.g. "BackupViewModel" for restoreViewModel; the field name is not
     * used.
     */
    public final String toString() {
        return name;
    }

    /**
     * Returns true at once for the same object, false for null or any non-ModelId, and otherwise
     * compares the names as strings. Example: two ids both named "RingModel" are equal even if
     * created separately.
     */
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ModelId))
            return false;
        ModelId that = (ModelId) other;
        if (!name.equals(that.name))
            return false;
        else
            return true;
    }

    /**
     * Consistent with equals because both depend only on name, so equal ids land in the same hash
     * bucket.
     */
    public final int hashCode() {
        return name.hashCode();
    }

}
