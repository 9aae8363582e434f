package unnamed;

import wmt.common.components.AddressTableModel;
import wmt.common.components.ChannelTableModel;
import wmt.common.components.DataCollector;
import wmt.common.components.FileBrowserModel;
import wmt.common.components.LogExporter;
import wmt.common.components.ModelComponent;
import wmt.common.components.RouteEditorModel;
import wmt.common.components.SoftwareLoadingView;
import wmt.common.framework.AccessModel;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentGroup;
import unnamed.ContainsPredicate2;
import wmt.common.framework.EntityManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelContainer;
import wmt.common.framework.NameProvider;
import wmt.common.framework.NameSource;
import wmt.common.framework.PhysicalComponents;
import wmt.common.framework.ProtectionModel;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.ValueSource;
import wmt.common.gui.views.ExtensionFileFilter;
import wmt.common.sensormodels.CapabilitiesModel;
import wmt.common.sensormodels.ChannelMapper;
import wmt.common.sensormodels.ChannelSource2;
import wmt.common.sensormodels.PhysicalModelProvider;
import wmt.common.sensormodels.ServiceModel;
import wmt.radiodist.sensormodels.AlarmSensorModel;
import wmt.radiodist.sensormodels.AlarmViewModel;
import wmt.radiodist.sensormodels.AlarmViewModel2;
import wmt.radiodist.sensormodels.ChannelSensorModel;
import wmt.radiodist.sensormodels.ClockSensorModel;
import wmt.radiodist.sensormodels.DualValueSensorModel;
import wmt.radiodist.sensormodels.EntityModelSensor;
import wmt.radiodist.sensormodels.EntryListModel;
import wmt.radiodist.sensormodels.MapSensorModel;
import wmt.radiodist.sensormodels.RadioProtectionDiagnosticsModel;
import wmt.radiodist.sensormodels.ReportEmailSender;
import wmt.radiodist.sensormodels.SensorHandleModel;
import wmt.common.sensormodels.SensorModelBase;
import wmt.radiodist.sensormodels.SensorModelListener;
import syviza.definition.MibDefinitions;

/**
 * Builds each model for a ModelType on request; most branches pull their dependencies through get
 * or resolve, so the model types form a dependency graph that must stay acyclic.
 */
public final class ComponentFactory8 extends AbstractModelFactory {

	private StatusTextProvider settings;

    private static Locatable defaultFactory = new DefaultLocatable();

    /**
     * The null passed to the superclass fills a slot this factory does not supply; settings is
     * checked before it is stored.
     */
    public ComponentFactory8(ModelContext context,
			ModelSettings modelSettings, StatusTextProvider settings,
			AddressedTarget addressedTarget, Locatable location2,
			ContainsPredicate2 predicate) {
		super(context, modelSettings, addressedTarget, location2, null,
				predicate);
		ContextValidator.requireNonNull(settings);
		this.settings = settings;
	}

	/**
	 * Returns null for any ModelType not listed here, so a caller asking for an unknown type gets
	 * no model rather than an exception.
	 */
	protected final ValidatedModel createComponent(ModelType modelType, ComponentContext componentContext)
    {
        Object obj = null;
        if(modelType == ModelType.activeLicenseModel)
        {
            // The license group needs the status, path-licenses and capabilities sensors built
            // first; get creates them on demand through the branches below.
            SensorModelBase statussensor = (SensorModelBase)get(ModelType.activeLicenseStatusSensor);
            AlarmViewModel modeowner2 = (AlarmViewModel)get(ModelType.activeLicensePathLicensesSensor);
            CapabilitiesModel capabilities2 = (CapabilitiesModel)get(ModelType.licensedCapabilitiesSensor);
            SensorModelGroup sensormodelgroup2 = new SensorModelGroup(componentContext, statussensor, modeowner2, capabilities2);
            // The pending-value handler holds a reference back to the group, so it can only be
            // attached after the group is built.
            sensormodelgroup2.setPendingValue(new HexDumpAction(componentContext.getName(), getClock(), getLocation2(), sensormodelgroup2));
            obj = sensormodelgroup2;
        } else
        if(modelType == ModelType.activeLicensePathLicensesSensor)
        {
            AlarmViewModel modeowner1 = new AlarmViewModel(componentContext, getSettings(), getLocation2());
            // Polling rate for this sensor; every setRate call in this factory uses the same unit,
            // for example 5000 here against 500 for the clock sensor.
            modeowner1.setRate(5000);
            obj = modeowner1;
        } else
        if(modelType == ModelType.activeLicenseStatusSensor)
        {
            SensorModelBase servicesensormodel = new SensorModelBase(componentContext, getLocation2(), getSettings());
            servicesensormodel.setRate(5000);
            obj = servicesensormodel;
        } else
        if(modelType == ModelType.allComponentsModel)
        {
            EntityManager entitymanager3 = (EntityManager)get(ModelType.logicalComponentsModel);
            // The physical components model is fetched twice, once as a NameSource and once as a
            // NameProvider, so that model must implement both.
            NameSource namesource1 = (NameSource)get(ModelType.physicalComponentsModel);
            NameProvider namingmodelservice1 = (NameProvider)get(ModelType.physicalComponentsModel);
            obj = new EntityListModel(componentContext, entitymanager3, namesource1, namingmodelservice1, createEvent());
        } else
        if(modelType == ModelType.alarmLogSensor)
        {
            // Alarm log timing depends on the fault sensor and the date-time sensor, both fetched
            // in MODE_ONE.
            ChannelCodec channelcodec1 = (ChannelCodec)resolve(ModelType.npcFaultSensor, ProtectionMode2.MODE_ONE);
            ContextProvider ipgatewipmodel = (ContextProvider)resolve(ModelType.dateTimeSensor, ProtectionMode2.MODE_ONE);
            obj = new TimedModel(componentContext, channelcodec1, ipgatewipmodel);
        } else
        if(modelType == ModelType.alarmRenamer)
        {
            // Fixed OID prefix for alarm rows; it must match the agent's table, so change it only
            // together with the MIB.
            byte alarmOid[] = {
                1, 3, 6, 1, 4, 1, -109, 77
            };
            // The last-index value starts at 0 until the sensor reads the real latest event log
            // index.
            IndexModel indexmodel = new IndexModel(componentContext, getSettings(), getLocation2(), new BoundedIntegerValue("Last alarm index", MibDefinitions.eventLogLatestEntryIndex, new DottedValue(0)), true);
            obj = new AlarmViewModel2(componentContext, alarmOid, getClock(), getLocation2(), indexmodel);
        } else
        if(modelType == ModelType.alarmStatusSensor)
        {
            AlarmSensorModel alarmsensormodel = new AlarmSensorModel(getSettings(), getLocation2(), getCache(), componentContext);
            alarmsensormodel.setName(componentContext.getName());
            alarmsensormodel.setRate(4000);
            obj = alarmsensormodel;
        } else
        if(modelType == ModelType.usedAlarmDefinitionsModel)
        {
            DataCollector usedalarmdefinitionsview = new DataCollector(componentContext, createEvent());
            obj = usedalarmdefinitionsview;
        } else
        if(modelType == ModelType.auxPortFunctionCircuitModel)
        {
            // The aux port model resolves the terminal type in MODE_TWO, while most other branches
            // use MODE_ONE.
            TerminalType chassiselementtype1 = (TerminalType)resolve(ModelType.terminalType, ProtectionMode2.MODE_TWO);
            EntityManager entitymanager1 = (EntityManager)get(ModelType.logicalComponentsModel);
            obj = new PortModel(createEvent(), chassiselementtype1, entitymanager1, componentContext);
        } else
        if(modelType == ModelType.circuitUsageModel)
        {
            // The backup callback and the fetch model share this factory as owner; the export list
            // holds one HTTP fetch and two settings exporters, one with the flag true and one with
            // it false.
            BackupCallback configurationcallback1 = new BackupCallback(this);
            ValueSource valuesource1 = (ValueSource)get(ModelType.targetModel);
            ChannelSource2 channelsource1 = (ChannelSource2)resolve(ModelType.softwareVersionsSensor, ProtectionMode2.MODE_ONE);
            ProbeView probeview1 = (ProbeView)resolve(ModelType.terminalIpAddressModel, ProtectionMode2.MODE_ONE);
            DataExporter adatarequester[] = {
                new HttpFetchModel(componentContext, "cfg-active", valuesource1, configurationcallback1), new SettingsExporter(componentContext, probeview1, channelsource1, true), new SettingsExporter(componentContext, probeview1, channelsource1, false)
            };
            // An empty second exporter array means this report has no reduced set, unlike
            // createDiagnostics.
            ReportViewModel reportviewmodel11 = new ReportViewModel(componentContext, adatarequester, new DataExporter[0], "helpdesk.dat");
            ViewBinding viewbinding = new ViewBinding(reportviewmodel11, "Config Backup", ExtensionFileFilter.TEXT_FILTER);
            obj = new ReportModel2(componentContext, new ViewBinding[] {
                viewbinding
            });
        } else
        if(modelType == ModelType.circuitTypeModel)
        {
            EthernetPortViewsModel ethernetportviewsmodel71 = new EthernetPortViewsModel(componentContext, createEvent());
            obj = ethernetportviewsmodel71;
        } else
        if(modelType == ModelType.dateTimeModel)
        {
            ManagedService accessmodel12 = new ManagedService(componentContext, getSettings());
            obj = accessmodel12;
        } else if(modelType == ModelType.dateTimeSensor) {

            CurrentTimeModel currenttimemodel1 = new CurrentTimeModel(componentContext, createEvent());
            obj = currenttimemodel1;

        } else
        if(modelType == ModelType.detectedPhysicalComponentsSensor)
        {
            ClockSensorModel clocksensormodel = new ClockSensorModel(getSettings(), getLocation2(), componentContext);
            clocksensormodel.setName(componentContext.getName());
            clocksensormodel.setRate(500);
            obj = clocksensormodel;
        } else
        if(modelType == ModelType.diagnosticViewModel)
        {
            TerminalType chassiselementtype = (TerminalType)resolve(ModelType.terminalType, ProtectionMode2.MODE_ONE);
            ChannelSensorModel channelsensormodel = new ChannelSensorModel(componentContext, chassiselementtype, getSettings(), getLocation2(), settings);
            channelsensormodel.setName(componentContext.getName());
            channelsensormodel.setRate(5000);
            obj = channelsensormodel;
        } else
        if(modelType == ModelType.identityModel)
        {
            DefaultDiagnosticsView defaultdiagnosticsview = new DefaultDiagnosticsView(componentContext, createEvent());
            obj = defaultdiagnosticsview;
        } else
        if(modelType == ModelType.ipInterfaceModel)
        {
            AuxCircuitModel auxportmodel = (AuxCircuitModel)get(ModelType.auxPortFunctionCircuitModel);
            EntityManager entitymanager = (EntityManager)get(ModelType.logicalComponentsModel);
            obj = new ChannelInterfaceMonitor(componentContext, auxportmodel, entitymanager);
        } else
        if(modelType == ModelType.licensedCapabilitiesSensor)
        {
            PhysicalComponents entitymanager2 = (PhysicalComponents)resolve(ModelType.physicalComponentsModel, ProtectionMode2.MODE_ONE);

            Object enablemodelindexresult7;
            // While the runtime is enabled but not yet ready, a plain service model stands in for
            // the polling capability sensor; otherwise an entry-list sensor polls every 5000.
            if(getRuntimeState().isEnabled() && !getRuntimeState().isReady()) {

                enablemodelindexresult7 = new ServiceModel(componentContext, entitymanager2);
            } else
            {
                EntryListModel enablemodelindexresult = new EntryListModel(componentContext, getSettings(), getLocation2(), entitymanager2);
                enablemodelindexresult.setRate(5000);
                enablemodelindexresult7 = enablemodelindexresult;
            }
            obj = enablemodelindexresult7;
        } else
        if(modelType == ModelType.licensingViewModel)
        {
            SensorModelGroup sensormodelgroup1 = (SensorModelGroup)get(ModelType.activeLicenseModel);
            CapabilitiesModel sensormodelbase = (CapabilitiesModel)get(ModelType.licensedCapabilitiesSensor);
            StatusSource softwaresettingsmodel9 = (StatusSource)get(ModelType.dateTimeModel);
            ChannelInfo protectionmodel2 = (ChannelInfo)get(ModelType.circuitTypeModel);
            obj = new ChannelTableModel(componentContext, sensormodelgroup1, sensormodelbase, protectionmodel2, softwaresettingsmodel9);
        } else
        if(modelType == ModelType.loadLicenseViewModel)
        {
            SensorModelGroup sensormodelgroup = (SensorModelGroup)get(ModelType.activeLicenseModel);
            FileBrowserModel loadlicensemodel = new FileBrowserModel(componentContext, sensormodelgroup);
            obj = loadlicensemodel;
        } else
        if(modelType == ModelType.logicalComponentsModel)
        {
            SlotComponents slotcomponents1 = (SlotComponents)get(ModelType.slotComponentsModel);
            ProtectionModelBase protectionmodelbase3 = (ProtectionModelBase)get(ModelType.protectionDiagnosticsModel);
            // The portal model supplies the model provider handed to the service group factory;
            // the protection diagnostics model is passed twice, filling two roles.
            AppController appcontroller3 = (AppController)resolve(ModelType.portalModel, ProtectionMode2.MODE_ONE);
            ModelFactory3 modelprovider3 = appcontroller3.getModelProvider();
            ServiceGroupFactory servicegroupfactory3 = new ServiceGroupFactory(componentContext, protectionmodelbase3, protectionmodelbase3, settings, getClock(), modelprovider3, getModel());
            obj = new ServiceGroup(componentContext, slotcomponents1, protectionmodelbase3, servicegroupfactory3);
        } else
        if(modelType == ModelType.namingModel)
        {
            NameProvider namingmodelservice = (NameProvider)get(ModelType.protectionDiagnosticsModel);
            NameProvider namingmodelservice2 = (NameProvider)get(ModelType.physicalComponentsModel);
            NamedDescribed namedaddressedtarget = (NamedDescribed)get(ModelType.identityModel);
            obj = new ContextAwareNameModel(componentContext, namingmodelservice, namingmodelservice2, namedaddressedtarget);
        } else
        if(modelType == ModelType.npcFaultSensor)
        {
            ProtectionModelSource protectionmodelsource = new ProtectionModelSource(componentContext, createEvent());
            obj = protectionmodelsource;
        } else
        if(modelType == ModelType.protectionDiagnosticsModel)
        {
            ProtectionModelBase protectionmodelbase = new ProtectionModelBase(componentContext, createEvent());
            obj = protectionmodelbase;
        } else
        if(modelType == ModelType.protectionDiagnosticsStatusSensor)
        {
            UnitProtection unitprotectionmodel2 = (UnitProtection)get(ModelType.xp4MtuOptionModel);
            RadioProtectionDiagnosticsModel ipconfiguresensormodel1 = new RadioProtectionDiagnosticsModel(componentContext, getClock(), defaultFactory, unitprotectionmodel2);
            // Fixed name here, unlike the other sensors, which take the context name.
            ipconfiguresensormodel1.setName("RadioProtectionDiagnosticsSensor");
            ipconfiguresensormodel1.setRate(5000);
            ProtectionDiagnostics protectiondiagnosticsmodel = new ProtectionDiagnostics(componentContext, unitprotectionmodel2, ipconfiguresensormodel1);
            obj = protectiondiagnosticsmodel;
        } else
        if(modelType == ModelType.protectionDiagnosticsViewModel)
        {
            UnitProtection unitprotectionmodel1 = (UnitProtection)get(ModelType.xp4MtuOptionModel);
            SensorHandleModel servicegroupsensormodel3 = new SensorHandleModel(componentContext, unitprotectionmodel1, getSettings(), defaultFactory);
            servicegroupsensormodel3.setRate(4000);
            obj = servicegroupsensormodel3;
        } else
        if(modelType == ModelType.protectionStatusViewModel)
        {
            ProtectionDiagnostics protectiondiagnosticsmodel2 = (ProtectionDiagnostics)get(ModelType.protectionDiagnosticsStatusSensor);
            get(ModelType.diagnosticViewModel);
            ModelComponent hardwareview2 = new ModelComponent(componentContext, createEvent(), protectiondiagnosticsmodel2, null);
            obj = hardwareview2;
        } else
        if(modelType == ModelType.physicalComponentsModel)
        {
            // Terminal type is cast to IduDevicePage here, which holds because its branch always
            // builds an IduDevicePage.
            IduDevicePage idueventmonitor3 = (IduDevicePage)resolve(ModelType.terminalType, ProtectionMode2.MODE_ONE);
            PhysicalComponents entitymanager4 = new PhysicalComponents(componentContext, idueventmonitor3, createEvent(), settings);
            obj = entitymanager4;
        } else
        if(modelType == ModelType.supportReportsModel)
        {
            ReportCallback reportcallback = new ReportCallback(this);
            ValueSource valuesource = (ValueSource)get(ModelType.targetModel);
            ReportViewModel reportviewmodel = createDiagnostics(componentContext);
            HttpFetchModel asbuiltreport = new HttpFetchModel(componentContext, "AsBuiltReport.csv", valuesource, reportcallback);
            ViewBinding asbuiltbinding = new ViewBinding(asbuiltreport, Messages.AS_BUILT_REPORT.format(new String[0]), ExtensionFileFilter.AS_BUILT_REPORT_FILTER);
            ViewBinding diagnosticsbinding = new ViewBinding(reportviewmodel, Messages.DIAGNOSTICS_REPORT.format(new String[0]), ExtensionFileFilter.REPORT_FILTER);
            obj = new ReportModel2(componentContext, new ViewBinding[] {
                asbuiltbinding, diagnosticsbinding
            });
        } else
        if(modelType == ModelType.reportViewModel)
        {
            obj = new ReportEmailView(new ReportEmailSender(getClock(), getLocation2()), componentContext);
        } else
        if(modelType == ModelType.slotComponentsModel)
        {
            AppController appcontroller = (AppController)resolve(ModelType.portalModel, ProtectionMode2.MODE_ONE);
            ModelFactory3 modelprovider = appcontroller.getModelProvider();
            // Slot components need the physical components model, and logical components need slot
            // components, so these must not come to depend on each other in a cycle.
            PhysicalComponents physicalcomponents = (PhysicalComponents)resolve(ModelType.physicalComponentsModel, ProtectionMode2.MODE_ONE);
            obj = new SlotComponents(componentContext, modelprovider, physicalcomponents, getClock(), getModel(), createEvent());
        } else
        if(modelType == ModelType.softwareTransferModel)
        {
            ChannelMapper channelmapper = (ChannelMapper)get(ModelType.softwareProgressSensor);
            obj = new SoftwareTransferModel(getClock(), channelmapper, componentContext);
        } else
        if(modelType == ModelType.softwareLoadModel)
        {
            ValueSource valuesource2 = (ValueSource)get(ModelType.targetModel);
            SoftwareTransferModel softwaretransfermodel = (SoftwareTransferModel)get(ModelType.softwareTransferModel);
            ChannelMapper channelsource2 = (ChannelMapper)get(ModelType.softwareProgressSensor);
            ServiceSourceSet settingsgroupsettings1 = new ServiceSourceSet(valuesource2, softwaretransfermodel, channelsource2, componentContext);
            obj = settingsgroupsettings1;
        } else
        if(modelType == ModelType.softwareLoadingViewModel)
        {
            ChannelMapper modeladapter1 = (ChannelMapper)get(ModelType.softwareProgressSensor);
            EntityModelSensor entitymodelsensor1 = (EntityModelSensor)get(ModelType.softwareVersionsSensor);
            ServiceSourceSet servicesourceset = (ServiceSourceSet)get(ModelType.softwareLoadModel);
            SoftwareLoadingView settingsguiview = new SoftwareLoadingView(componentContext, servicesourceset, modeladapter1, entitymodelsensor1);
            obj = settingsguiview;
        } else
        if(modelType == ModelType.softwareProgressSensor)
        {
            ComponentGroup componentgroup = (ComponentGroup)get(ModelType.slotComponentsModel);
            PhysicalModelProvider hardwarebuttonsmodelprovider = (PhysicalModelProvider)resolve(ModelType.diagnosticViewModel, ProtectionMode2.MODE_ONE);
            // The progress sensor also reads the ring diagnostics status sensor, cast to
            // ProtectionModel.
            MapSensorModel mapsensormodel3 = new MapSensorModel(componentContext, getClock(), getLocation2(), componentgroup, hardwarebuttonsmodelprovider, (ProtectionModel)get(ModelType.ringDiagnosticsStatusSensor));
            mapsensormodel3.setName(componentContext.getName());
            mapsensormodel3.setRate(5000);
            obj = mapsensormodel3;
        } else
        if(modelType == ModelType.softwareVersionsSensor)
        {
            ComponentGroup componentgroup1 = (ComponentGroup)get(ModelType.slotComponentsModel);
            EntityModelSensor entitymodelsensor = new EntityModelSensor(componentContext, getClock(), getLocation2(), componentgroup1);
            entitymodelsensor.setName(componentContext.getName());
            entitymodelsensor.setRate(5000);
            obj = entitymodelsensor;
        } else
        if(modelType == ModelType.targetModel)
        {
            // The target model is an alias: it returns the same portal model instance rather than
            // building a new one.
            obj = get(ModelType.portalModel);
        } else
        if(modelType == ModelType.finalCommitModel)
        {
            ModelContainer aggregatemodelgroup1 = new ModelContainer(componentContext);
            aggregatemodelgroup1.setHandler(new ValueReporter(componentContext.getName(), getClock(), aggregatemodelgroup1));
            obj = aggregatemodelgroup1;
        } else
        if(modelType == ModelType.preCommitModel)
        {
            ModelContainer aggregatemodelgroup = new ModelContainer(componentContext);
            aggregatemodelgroup.setHandler(new ConnectionStateMachine(componentContext.getName(), getClock(), aggregatemodelgroup));
            obj = aggregatemodelgroup;
        } else
        if(modelType == ModelType.terminalCorrelatedAlarmLogModel)
        {
            PhysicalComponents entitymanager5 = (PhysicalComponents)resolve(ModelType.physicalComponentsModel, ProtectionMode2.MODE_ONE);
            ContextAwareNameModel namingmodel2 = (ContextAwareNameModel)resolve(ModelType.namingModel, ProtectionMode2.MODE_ONE);
            SensorModelListener servicesensormodel = (SensorModelListener)get(ModelType.alarmRenamer);
            MappedRecordModel alarmviewmodel3 = (MappedRecordModel)get(ModelType.ringDefinitionModel);
            AlarmLogModel alarmlogmodel1 = new AlarmLogModel(componentContext, entitymanager5, servicesensormodel, namingmodel2, alarmviewmodel3);
            obj = alarmlogmodel1;
        } else
        if(modelType == ModelType.terminalManagementViewModel)
        {
            // The log exporter resolves its dependencies in MODE_TWO and gets its own diagnostics
            // report instance.
            ComponentGroup componentgroup2 = (ComponentGroup)resolve(ModelType.slotComponentsModel, ProtectionMode2.MODE_TWO);
            PanelControl reportemailview = (PanelControl)resolve(ModelType.reportViewModel, ProtectionMode2.MODE_TWO);
            ReportViewModel reportviewmodel = createDiagnostics(componentContext);
            LogExporter logexporterview = new LogExporter(componentgroup2, reportviewmodel, reportemailview, componentContext);
            obj = logexporterview;
        } else
        if(modelType == ModelType.terminalIpAddressModel)
        {
            ValueProvider valueprovider = (ValueProvider)resolve(ModelType.ipInterfaceModel, ProtectionMode2.MODE_TWO);
            InterfaceAddressingModel addressingmodel = new InterfaceAddressingModel(componentContext, valueprovider, createEvent());
            obj = addressingmodel;
        } else
        if(modelType == ModelType.terminalQuickIpAddressModel)
        {
            DiscoveryModel discoverymodel = new DiscoveryModel(componentContext, createEvent());
            obj = discoverymodel;
        } else
        if(modelType == ModelType.ospfAreaModel)
        {
            InterfaceAddressingModel addressingmodel1 = (InterfaceAddressingModel)get(ModelType.terminalIpAddressModel);
            SettingsComponent0 persistentmodel1 = new SettingsComponent0(componentContext, addressingmodel1);
            persistentmodel1.setHandler(new InstanceCountRequest(componentContext.getName(), getClock(), getLocation2(), persistentmodel1));
            obj = persistentmodel1;
        } else
        if(modelType == ModelType.dhcpModel)
        {
            ProbeView probeview = (ProbeView)get(ModelType.terminalIpAddressModel);
            NetworkConfigModel dhcpmodel = new NetworkConfigModel(componentContext, probeview);
            // The handler is bound to the DHCP model's config object, not to the model itself.
            dhcpmodel.setHandler(new RecordBinding(componentContext.getName(), getClock(), getLocation2(), dhcpmodel.getConfig()));
            obj = dhcpmodel;
        } else
        if(modelType == ModelType.terminalIpAddressViewModel)
        {
            InterfaceAddressingModel addressingmodel2 = (InterfaceAddressingModel)get(ModelType.terminalIpAddressModel);
            ToggleableObject toggleableobject = (ToggleableObject)get(ModelType.toggleOptionModel);
            TerminalType chassiselementtype2 = (TerminalType)get(ModelType.terminalType);
            Provider binding = (Provider)get(ModelType.ospfAreaModel);
            AddressTableModel addresstablemodel = new AddressTableModel(componentContext, addressingmodel2, toggleableobject, chassiselementtype2, binding);
            obj = addresstablemodel;
        } else
        if(modelType == ModelType.ipRoutingModel)
        {
            ValueProvider valueprovider2 = (ValueProvider)resolve(ModelType.ipInterfaceModel, ProtectionMode2.MODE_TWO);
            InterfaceAddressingModel addressingmodel5 = (InterfaceAddressingModel)resolve(ModelType.terminalIpAddressModel, ProtectionMode2.MODE_TWO);
            RouteModel routingmodel2 = new RouteModel(valueprovider2, addressingmodel5, componentContext);
            routingmodel2.setHandler(new RouteTableService(componentContext.getName(), getClock(), getLocation2(), routingmodel2));
            obj = routingmodel2;
        } else
        if(modelType == ModelType.ipRoutingViewModel)
        {
            RouteModel routingmodel3 = (RouteModel)get(ModelType.ipRoutingModel);
            TerminalType chassiselementtype3 = (TerminalType)get(ModelType.terminalType);
            RouteEditorModel routeeditormodel = new RouteEditorModel(componentContext, routingmodel3, chassiselementtype3);
            obj = routeeditormodel;
        } else
        if(modelType == ModelType.terminalType)
        {
            IduDevicePage chassiselementtype5 = new IduDevicePage(componentContext, createEvent());
            obj = chassiselementtype5;
        } else
        if(modelType == ModelType.unitProtectionModel)
        {
            DualValueSensorModel dualmetricsensormodel1 = new DualValueSensorModel(componentContext, getSettings(), defaultFactory);
            dualmetricsensormodel1.setName(componentContext.getName());
            // Fastest polling in this factory, at rate 1000.
            dualmetricsensormodel1.setRate(1000);
            obj = dualmetricsensormodel1;
        } else
        if(modelType == ModelType.xp4MtuOptionModel)
        {
            ResultProvider protectionpathcalculatorprovider = (ResultProvider)get(ModelType.protectionDiagnosticsModel);
            PairProvider protectionportsoptionmodelpairprovider = (PairProvider)get(ModelType.unitProtectionModel);
            TerminalType chassiselementtype = (TerminalType)get(ModelType.terminalType);
            PortalPublisherService ethernetoamtoolservice = new PortalPublisherService(componentContext, createEvent(), getRuntimeState(), getClock(), protectionpathcalculatorprovider, protectionportsoptionmodelpairprovider, chassiselementtype);
            obj = ethernetoamtoolservice;
        } else
        if(modelType == ModelType.ringDiagnosticsStatusSensor)
        {
            AccessModel accessmodel = new AccessModel(componentContext, createEvent());
            obj = accessmodel;
        } else
        if(modelType == ModelType.toggleOptionModel)
        {
            ToggleableObject toggleableobject1 = new ToggleableObject(componentContext);
            toggleableobject1.setHandler(new ToggleListener(componentContext.getName(), getClock(), getLocation2(), toggleableobject1));
            obj = toggleableobject1;
        } else
        if(modelType == ModelType.ringDefinitionModel)
        {
            MappedRecordModel ringdefinitionmodel1 = new MappedRecordModel(componentContext, createEvent(), null);
            obj = ringdefinitionmodel1;
        }
        return ((ValidatedModel) (obj));
    }

	/**
	 * Builds the diagnostics report with two exporter sets: the full set, which adds the syslst
	 * listing and device info, and a current set that reads the shorter logs.
	 */
	private ReportViewModel createDiagnostics(ComponentContext componentContext) {

		ReportViewModel reportviewmodel;

		ValueSource valuesource = (ValueSource) get(ModelType.targetModel);
		FetchCallback diagnosticscallback = new FetchCallback(this);
		ChannelSource2 ethernetchannelmodel = (ChannelSource2) resolve(ModelType.softwareVersionsSensor,
						ProtectionMode2.MODE_ONE);
		ProbeView ethernetportmodel = (ProbeView) resolve(ModelType.terminalIpAddressModel, ProtectionMode2.MODE_ONE);
		// The alarm log model is built here if absent, which pulls in the naming, physical and
		// alarm models.
		ListSource importexportservice2 = (ListSource) get(ModelType.terminalCorrelatedAlarmLogModel);

		DataExporter diagnostics[] = {
				new HttpFetchModel(componentContext, "syslst", "syslst.txt", valuesource, diagnosticscallback),

				new HttpFetchModel(componentContext, "cfg-active?helpfile=1", "cfg-active.txt", valuesource,
						diagnosticscallback), new HttpFetchModel(componentContext, "logread-all", "logread-all.txt",
								valuesource, diagnosticscallback),
				new HttpFetchModel(componentContext, "AsBuiltReport.csv", valuesource, diagnosticscallback),
				new SettingsExporter(componentContext, ethernetportmodel, ethernetchannelmodel, true),
				new SettingsExporter(componentContext, ethernetportmodel, ethernetchannelmodel, false),
				new SessionCommand(componentContext), new DeviceInfoExporter(componentContext, getSettings()),
				new ListCommand(componentContext, importexportservice2)
		};
		DataExporter currentDiagnostics[] = {
				new HttpFetchModel(componentContext, "cfg-active", "cfg-active.txt", valuesource,
						diagnosticscallback), new HttpFetchModel(componentContext, "logread", "logread.txt",
								valuesource, diagnosticscallback),
				new HttpFetchModel(componentContext, "AsBuiltReport.csv", valuesource, diagnosticscallback),
				new SettingsExporter(componentContext, ethernetportmodel, ethernetchannelmodel, true),
				new SettingsExporter(componentContext, ethernetportmodel, ethernetchannelmodel, false),
				new SessionCommand(componentContext), new ListCommand(componentContext, importexportservice2)
		};
        // Both sets are written into the same helpdesk.dat output name.
        reportviewmodel = new ReportViewModel(componentContext, diagnostics, currentDiagnostics,
				"helpdesk.dat");
        return reportviewmodel;
    }

}
