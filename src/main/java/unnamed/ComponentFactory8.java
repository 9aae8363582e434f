/*
 * Builds the models a caller asks for by ModelId: createModel compares the id against each known
 * constant, constructs the matching model and pulls every dependency back through this factory,
 * using get for the default protection mode or resolve for an explicit ProtectionMode2. Both
 * lookups go through the base factory's fetchDefaultModel and fetchModel, so one request can build
 * a chain of other models first. Sensor models are also given a rate through setRate and, in most
 * cases, the DataSource's name. The two diagnostics-style report branches share createDiagnostics,
 * which assembles exporter lists over the host given by the target model.
 */
package unnamed;

import wmt.common.components.AddressTableModel;
import wmt.common.components.ChannelTableModel;
import wmt.common.components.EventLookupModel;
import wmt.common.components.FileBrowserModel;
import wmt.common.components.LogExporter;
import wmt.common.components.ModelComponent;
import wmt.common.components.RouteEditorModel;
import wmt.common.components.MonitoringService;
import wmt.common.framework.ChannelSetModel;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.framework.ComponentGroup;
import unnamed.ContainsPredicate2;
import wmt.common.framework.EntityManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelContainer;
import wmt.common.framework.NameProvider;
import wmt.common.framework.SlotSelection;
import wmt.common.framework.EntityManager;
import wmt.common.framework.ProtectionModel;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.HostProvider;
import wmt.common.framework.ServiceLocator;
import wmt.common.gui.views.ExtensionFileFilter;
import wmt.common.sensormodels.ComponentModelSet;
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
import wmt.radiodist.sensormodels.ProtectionDiagnosticsSensor;
import wmt.radiodist.sensormodels.RetryingSensorModel;
import wmt.radiodist.sensormodels.SensorHandleModel;
import wmt.radiodist.sensormodels.ServiceSensorModel;
import wmt.radiodist.sensormodels.SensorModelListener;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ViewBinding;

/**
 * Builds each model for a ModelId on request; most branches pull their dependencies through get
 * or resolve, so the model types form a dependency graph that must stay acyclic.
 */
public final class ComponentFactory8 extends AbstractModelFactory {

	/**
	 * Status-text provider from the constructor, passed directly to the diagnostic view sensor,
	 * the service group factory and the physical components manager; it is separate from
	 * getSettings(), which returns the publisher source.
	 */
	private StatusTextProvider settings;

    /**
     * Static, so every factory instance shares this one DefaultLocation; the protection
     * diagnostics sensor, the protection diagnostics view and the unit protection model receive it
     * where other sensors receive getLocation2().
     */
    private static Locatable defaultFactory = new DefaultLocation();

    public ComponentFactory8(ModelProvider2 context,
			ResourceState modelSettings, StatusTextProvider settings,
			AddressedTarget addressedTarget, Locatable location2,
			DataSource predicate) {
		// The base class gets the context, resource state, addressed target, location and data
		// source; its fifth argument is passed as null.
		super(context, modelSettings, addressedTarget, location2, null,
				predicate);
		ContextValidator.requireNonNull(settings);
		this.settings = settings;
	}

	/**
	 * Returns null for any ModelId not listed here, so a caller asking for an unknown type gets
	 * no model rather than an exception.
	 */
	protected final ValidatedModel createModel(ModelId modelType, DataSource componentContext)
    {
        // Each branch compares modelType by reference against one constant and assigns at most one
        // model; when none matches, obj is still null at the return.
        Object obj = null;
        if(modelType == ModelId.activeLicenseModel)
        {
            // Asking for the license group first builds its status sensor, path-licenses sensor
            // and capabilities sensor, in that order.
            ServiceSensorModel statussensor = (ServiceSensorModel)get(ModelId.activeLicenseStatusSensor);
            AlarmViewModel modeowner2 = (AlarmViewModel)get(ModelId.activeLicensePathLicensesSensor);
            ComponentModelSet capabilities2 = (ComponentModelSet)get(ModelId.licensedCapabilitiesSensor);
            SensorModelGroup sensormodelgroup2 = new SensorModelGroup(componentContext, statussensor, modeowner2, capabilities2);
            // The HexDumpAction takes the group itself as its last argument, so it can only be
            // attached after the group is constructed.
            sensormodelgroup2.setPendingValue(new HexDumpAction(componentContext.getName(), getClock(), getLocation2(), sensormodelgroup2));
            obj = sensormodelgroup2;
        } else
        if(modelType == ModelId.activeLicensePathLicensesSensor)
        {
            AlarmViewModel modeowner1 = new AlarmViewModel(componentContext, getSettings(), getLocation2());
            // 5000 is the rate most sensors here get; the alarm status sensor and protection
            // diagnostics view use 4000, the unit protection model 1000 and the
            // detected-components sensor 500.
            modeowner1.setRate(5000);
            obj = modeowner1;
        } else
        if(modelType == ModelId.activeLicenseStatusSensor)
        {
            ServiceSensorModel servicesensormodel = new ServiceSensorModel(componentContext, getLocation2(), getSettings());
            servicesensormodel.setRate(5000);
            obj = servicesensormodel;
        } else
        if(modelType == ModelId.allComponentsModel)
        {
            // physicalComponentsModel is fetched twice, once cast to SlotSelection and once to
            // NameProvider, so that single model must implement both types or one cast throws
            // ClassCastException.
            ServiceGroup entitymanager3 = (ServiceGroup)get(ModelId.logicalComponentsModel);
            SlotSelection namesource1 = (SlotSelection)get(ModelId.physicalComponentsModel);
            NameProvider namingmodelservice1 = (NameProvider)get(ModelId.physicalComponentsModel);
            obj = new EntityListModel(componentContext, entitymanager3, namesource1, namingmodelservice1, createEvent());
        } else
        if(modelType == ModelId.historyClearModel)
        {
            // Both inputs are resolved in MODE_ONE explicitly instead of going through get and the
            // default mode.
            PayloadCodec channelcodec1 = (PayloadCodec)resolve(ModelId.npcFaultSensor, ProtectionMode2.MODE_ONE);
            ContextProvider ipgatewipmodel = (ContextProvider)resolve(ModelId.dateTimeSensor, ProtectionMode2.MODE_ONE);
            obj = new TimedModel(componentContext, channelcodec1, ipgatewipmodel);
        } else
        if(modelType == ModelId.alarmRenamer)
        {
            byte alarmOid[] = {
                1, 3, 6, 1, 4, 1, -109, 77
            };
            // The index model reads MibDefinitions.eventLogLatestEntryIndex through a
            // ManagedIntegerField built with a DottedValue(0) argument; the byte array above is
            // handed unchanged to AlarmViewModel2.
            IndexModel indexmodel = new IndexModel(componentContext, getSettings(), getLocation2(), new ManagedIntegerField("Last alarm index", MibDefinitions.eventLogLatestEntryIndex, new DottedValue(0)), true);
            obj = new AlarmViewModel2(componentContext, alarmOid, getClock(), getLocation2(), indexmodel);
        } else
        if(modelType == ModelId.alarmStatusSensor)
        {
            // Unlike the other sensors here, this one receives getClockId() instead of getClock(),
            // and it polls at rate 4000.
            AlarmSensorModel alarmsensormodel = new AlarmSensorModel(getSettings(), getLocation2(), getClockId(), componentContext);
            alarmsensormodel.setName(componentContext.getName());
            alarmsensormodel.setRate(4000);
            obj = alarmsensormodel;
        } else
        if(modelType == ModelId.alarmUsedModel)
        {
            EventLookupModel usedalarmdefinitionsview = new EventLookupModel(componentContext, createEvent());
            obj = usedalarmdefinitionsview;
        } else
        if(modelType == ModelId.auxPortFunctionCircuitModel)
        {
            // terminalType is resolved in MODE_TWO here, whereas diagnosticViewModel and
            // physicalComponentsModel resolve it in MODE_ONE.
            IduDevicePage chassiselementtype1 = (IduDevicePage)resolve(ModelId.terminalType, ProtectionMode2.MODE_TWO);
            ServiceGroup entitymanager1 = (ServiceGroup)get(ModelId.logicalComponentsModel);
            obj = new PortModel(createEvent(), chassiselementtype1, entitymanager1, componentContext);
        } else
        if(modelType == ModelId.backupViewModel)
        {
            // The backup report has a single full exporter list and an empty current list: one
            // HTTP fetch of cfg-active and two settings exports, one with true and one with false.
            RequestFactory configurationcallback1 = new CkComponentFactory(this);
            HostProvider valuesource1 = (HostProvider)get(ModelId.targetModel);
            ChannelSource2 channelsource1 = (ChannelSource2)resolve(ModelId.softwareVersionsSensor, ProtectionMode2.MODE_ONE);
            ProbeView probeview1 = (ProbeView)resolve(ModelId.terminalIpAddressModel, ProtectionMode2.MODE_ONE);
            DataExporter adatarequester[] = {
                new HttpFetchModel(componentContext, "cfg-active", valuesource1, configurationcallback1), new SettingsExporter(componentContext, probeview1, channelsource1, true), new SettingsExporter(componentContext, probeview1, channelsource1, false)
            };
            // The same helpdesk.dat name is passed by createDiagnostics, so both report views are
            // built with one shared file name.
            ReportViewModel reportviewmodel11 = new ReportViewModel(componentContext, adatarequester, new DataExporter[0], "helpdesk.dat");
            ViewBinding viewbinding = new ViewBinding(reportviewmodel11, "Config Backup", ExtensionFileFilter.TEXT_FILTER);
            obj = new ReportModel2(componentContext, new ViewBinding[] {
                viewbinding
            });
        } else
        if(modelType == ModelId.circuitTypeModel)
        {
            EthernetPortViewsModel ethernetportviewsmodel71 = new EthernetPortViewsModel(componentContext, createEvent());
            obj = ethernetportviewsmodel71;
        } else
        if(modelType == ModelId.dateTimeModel)
        {
            // licensingViewModel later reads this ManagedService as a FrameLookup, so it must
            // implement that type as well.
            ManagedService accessmodel12 = new ManagedService(componentContext, getSettings());
            obj = accessmodel12;
        } else if(modelType == ModelId.dateTimeSensor) {

            // historyClearModel resolves this model in MODE_ONE and reads it as a ContextProvider.
            CurrentTimeModel currenttimemodel1 = new CurrentTimeModel(componentContext, createEvent());
            obj = currenttimemodel1;

        } else
        if(modelType == ModelId.detectedPhysicalComponentsSensor)
        {
            ClockSensorModel clocksensormodel = new ClockSensorModel(getSettings(), getLocation2(), componentContext);
            clocksensormodel.setName(componentContext.getName());
            // 500 is the smallest rate set anywhere in this factory.
            clocksensormodel.setRate(500);
            obj = clocksensormodel;
        } else
        if(modelType == ModelId.diagnosticViewModel)
        {
            // softwareProgressSensor resolves this sensor as a PhysicalModelProvider, and
            // protectionStatusViewModel fetches it without keeping the result.
            IduDevicePage chassiselementtype = (IduDevicePage)resolve(ModelId.terminalType, ProtectionMode2.MODE_ONE);
            ChannelSensorModel channelsensormodel = new ChannelSensorModel(componentContext, chassiselementtype, getSettings(), getLocation2(), settings);
            channelsensormodel.setName(componentContext.getName());
            channelsensormodel.setRate(5000);
            obj = channelsensormodel;
        } else
        if(modelType == ModelId.identityModel)
        {
            DefaultDiagnosticsView defaultdiagnosticsview = new DefaultDiagnosticsView(componentContext, createEvent());
            obj = defaultdiagnosticsview;
        } else
        if(modelType == ModelId.ipInterfaceModel)
        {
            PortModel auxportmodel = (PortModel)get(ModelId.auxPortFunctionCircuitModel);
            ServiceGroup entitymanager = (ServiceGroup)get(ModelId.logicalComponentsModel);
            obj = new ChannelInterfaceMonitor(componentContext, auxportmodel, entitymanager);
        } else
        if(modelType == ModelId.licensedCapabilitiesSensor)
        {
            EntityManager entitymanager2 = (EntityManager)resolve(ModelId.physicalComponentsModel, ProtectionMode2.MODE_ONE);

            Object enablemodelindexresult7;
            // Only the state enabled and not ready picks the ServiceModel, which gets no rate; for
            // example enabled=true, ready=false gives ServiceModel, while enabled=true, ready=true
            // or enabled=false gives an EntryListModel at rate 5000.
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
        if(modelType == ModelId.licensingViewModel)
        {
            SensorModelGroup sensormodelgroup1 = (SensorModelGroup)get(ModelId.activeLicenseModel);
            ComponentModelSet sensormodelbase = (ComponentModelSet)get(ModelId.licensedCapabilitiesSensor);
            FrameLookup softwaresettingsmodel9 = (FrameLookup)get(ModelId.dateTimeModel);
            RateSource protectionmodel2 = (RateSource)get(ModelId.circuitTypeModel);
            // The circuit-type model is passed before the date-time model, the reverse of the
            // order they were fetched in.
            obj = new ChannelTableModel(componentContext, sensormodelgroup1, sensormodelbase, protectionmodel2, softwaresettingsmodel9);
        } else
        if(modelType == ModelId.loadLicenseViewModel)
        {
            SensorModelGroup sensormodelgroup = (SensorModelGroup)get(ModelId.activeLicenseModel);
            // The license loader and licensingViewModel both fetch activeLicenseModel through get,
            // so they are given whatever the base factory returns for that id.
            FileBrowserModel loadlicensemodel = new FileBrowserModel(componentContext, sensormodelgroup);
            obj = loadlicensemodel;
        } else
        if(modelType == ModelId.logicalComponentsModel)
        {
            // slotComponentsModel itself resolves portalModel and physicalComponentsModel, so
            // building the logical components also builds those.
            SlotComponents slotcomponents1 = (SlotComponents)get(ModelId.slotComponentsModel);
            ServiceBundle protectionmodelbase3 = (ServiceBundle)get(ModelId.protectionModel);
            // The portal model supplies the model provider handed to the service group factory;
            // the protection model is passed twice, filling two roles.
            AppController appcontroller3 = (AppController)resolve(ModelId.portalModel, ProtectionMode2.MODE_ONE);
            ViewFactory2 modelprovider3 = appcontroller3.getModelProvider();
            ServiceGroupFactory servicegroupfactory3 = new ServiceGroupFactory(componentContext, protectionmodelbase3, protectionmodelbase3, settings, getClock(), modelprovider3, getModel());
            obj = new ServiceGroup(componentContext, slotcomponents1, protectionmodelbase3, servicegroupfactory3);
        } else
        if(modelType == ModelId.namingModel)
        {
            // protectionModel and physicalComponentsModel are both read as NameProvider, and
            // identityModel, built as a DefaultDiagnosticsView, is read as NamedDescribed.
            NameProvider namingmodelservice = (NameProvider)get(ModelId.protectionModel);
            NameProvider namingmodelservice2 = (NameProvider)get(ModelId.physicalComponentsModel);
            NamedDescribed namedaddressedtarget = (NamedDescribed)get(ModelId.identityModel);
            obj = new ContextAwareNameModel(componentContext, namingmodelservice, namingmodelservice2, namedaddressedtarget);
        } else
        if(modelType == ModelId.npcFaultSensor)
        {
            StoredPropertyView protectionmodelsource = new StoredPropertyView(componentContext, createEvent());
            obj = protectionmodelsource;
        } else
        if(modelType == ModelId.protectionModel)
        {
            // logicalComponentsModel, namingModel and xp4MtuOptionModel each fetch this
            // ServiceBundle under a different type: ServiceBundle, NameProvider and
            // ResultProvider.
            ServiceBundle protectionmodelbase = new ServiceBundle(componentContext, createEvent());
            obj = protectionmodelbase;
        } else
        if(modelType == ModelId.protectionDiagnosticsStatusSensor)
        {
            PortalPublisherService unitprotectionmodel2 = (PortalPublisherService)get(ModelId.xp4MtuOptionModel);
            // This sensor gets the static defaultFactory as its location and, below, a fixed name
            // rather than the context's name.
            ProtectionDiagnosticsSensor ipconfiguresensormodel1 = new ProtectionDiagnosticsSensor(componentContext, getClock(), defaultFactory, unitprotectionmodel2);
            ipconfiguresensormodel1.setName("RadioProtectionDiagnosticsSensor");
            ipconfiguresensormodel1.setRate(5000);
            // The returned ProtectionDiagnostics wraps both the publisher service and the sensor
            // built above, so callers never receive the bare sensor from this id.
            ProtectionDiagnostics protectiondiagnosticsmodel = new ProtectionDiagnostics(componentContext, unitprotectionmodel2, ipconfiguresensormodel1);
            obj = protectiondiagnosticsmodel;
        } else
        if(modelType == ModelId.protectionDiagnosticsViewModel)
        {
            PortalPublisherService unitprotectionmodel1 = (PortalPublisherService)get(ModelId.xp4MtuOptionModel);
            SensorHandleModel servicegroupsensormodel3 = new SensorHandleModel(componentContext, unitprotectionmodel1, getSettings(), defaultFactory);
            // Same rate, 4000, as the alarm status sensor.
            servicegroupsensormodel3.setRate(4000);
            obj = servicegroupsensormodel3;
        } else
        if(modelType == ModelId.protectionStatusViewModel)
        {
            ProtectionDiagnostics protectiondiagnosticsmodel2 = (ProtectionDiagnostics)get(ModelId.protectionDiagnosticsStatusSensor);
            get(ModelId.diagnosticViewModel);
            ModelComponent hardwareview2 = new ModelComponent(componentContext, createEvent(), protectiondiagnosticsmodel2, null);
            obj = hardwareview2;
        } else
        if(modelType == ModelId.physicalComponentsModel)
        {
            IduDevicePage idueventmonitor3 = (IduDevicePage)resolve(ModelId.terminalType, ProtectionMode2.MODE_ONE);
            // Needs terminalType in MODE_ONE plus the constructor's status-text provider.
            EntityManager entitymanager4 = new EntityManager(componentContext, idueventmonitor3, createEvent(), settings);
            obj = entitymanager4;
        } else
        if(modelType == ModelId.supportReportsModel)
        {
            // Two bindings result: the as-built report fetched alone with
            // PlainComponentFactoryAlt, and the full diagnostics report from createDiagnostics,
            // which uses PlainComponentFactory and fetches AsBuiltReport.csv a second time.
            RequestFactory reportcallback = new PlainComponentFactoryAlt(this);
            HostProvider valuesource = (HostProvider)get(ModelId.targetModel);
            ReportViewModel reportviewmodel = createDiagnostics(componentContext);
            HttpFetchModel asbuiltreport = new HttpFetchModel(componentContext, "AsBuiltReport.csv", valuesource, reportcallback);
            ViewBinding asbuiltbinding = new ViewBinding(asbuiltreport, Messages.AS_BUILT_REPORT.format(new String[0]), ExtensionFileFilter.AS_BUILT_REPORT_FILTER);
            ViewBinding diagnosticsbinding = new ViewBinding(reportviewmodel, Messages.DIAGNOSTICS_REPORT.format(new String[0]), ExtensionFileFilter.REPORT_FILTER);
            obj = new ReportModel2(componentContext, new ViewBinding[] {
                asbuiltbinding, diagnosticsbinding
            });
        } else
        if(modelType == ModelId.reportViewModel)
        {
            // The RetryingSensorModel is created inline instead of being fetched through get, so
            // it is not requested under any ModelId.
            obj = new ReportEmailView(new RetryingSensorModel(getClock(), getLocation2()), componentContext);
        } else
        if(modelType == ModelId.slotComponentsModel)
        {
            // portalModel is used here only for its model provider, the same way
            // logicalComponentsModel uses it.
            AppController appcontroller = (AppController)resolve(ModelId.portalModel, ProtectionMode2.MODE_ONE);
            ViewFactory2 modelprovider = appcontroller.getModelProvider();
            EntityManager physicalcomponents = (EntityManager)resolve(ModelId.physicalComponentsModel, ProtectionMode2.MODE_ONE);
            obj = new SlotComponents(componentContext, modelprovider, physicalcomponents, getClock(), getModel(), createEvent());
        } else
        if(modelType == ModelId.softwareTransferModel)
        {
            ChannelMapper channelmapper = (ChannelMapper)get(ModelId.softwareProgressSensor);
            // Building the transfer manager first builds softwareProgressSensor and, through it,
            // slot components, the diagnostic view sensor and the dual ODU protection model.
            obj = new ActivationManager(getClock(), channelmapper, componentContext);
        } else
        if(modelType == ModelId.softwareLoadModel)
        {
            // The only dependency in this branch that comes from ServiceLocator rather than from
            // this factory.
            ServiceLocator valuesource2 = ServiceLocator.getInstance();
            ActivationManager softwaretransfermodel = (ActivationManager)get(ModelId.softwareTransferModel);
            // softwareProgressSensor is requested again after the transfer manager already asked
            // for it; both receive whatever get returns for that id.
            ChannelMapper channelsource2 = (ChannelMapper)get(ModelId.softwareProgressSensor);
            FtpDownloadService settingsgroupsettings1 = new FtpDownloadService(valuesource2, softwaretransfermodel, channelsource2, componentContext);
            obj = settingsgroupsettings1;
        } else
        if(modelType == ModelId.softwareLoadingViewModel)
        {
            ChannelMapper modeladapter1 = (ChannelMapper)get(ModelId.softwareProgressSensor);
            EntityModelSensor entitymodelsensor1 = (EntityModelSensor)get(ModelId.softwareVersionsSensor);
            FtpDownloadService servicesourceset = (FtpDownloadService)get(ModelId.softwareLoadModel);
            // Combines the download service with the progress and version sensors, so a request
            // here builds the whole software-loading chain.
            MonitoringService settingsguiview = new MonitoringService(componentContext, servicesourceset, modeladapter1, entitymodelsensor1);
            obj = settingsguiview;
        } else
        if(modelType == ModelId.softwareProgressSensor)
        {
            ComponentGroup componentgroup = (ComponentGroup)get(ModelId.slotComponentsModel);
            // The diagnostic view is resolved in MODE_ONE and read as a PhysicalModelProvider.
            PhysicalModelProvider hardwarebuttonsmodelprovider = (PhysicalModelProvider)resolve(ModelId.diagnosticViewModel, ProtectionMode2.MODE_ONE);
            // The progress sensor also reads the dual ODU protection model, a ProtectionModel.
            MapSensorModel mapsensormodel3 = new MapSensorModel(componentContext, getClock(), getLocation2(), componentgroup, hardwarebuttonsmodelprovider, (ProtectionModel)get(ModelId.dualOduProtectionModel));
            mapsensormodel3.setName(componentContext.getName());
            mapsensormodel3.setRate(5000);
            obj = mapsensormodel3;
        } else
        if(modelType == ModelId.softwareVersionsSensor)
        {
            ComponentGroup componentgroup1 = (ComponentGroup)get(ModelId.slotComponentsModel);
            // backupViewModel and createDiagnostics resolve this sensor as a ChannelSource2, while
            // softwareLoadingViewModel reads it as an EntityModelSensor.
            EntityModelSensor entitymodelsensor = new EntityModelSensor(componentContext, getClock(), getLocation2(), componentgroup1);
            entitymodelsensor.setName(componentContext.getName());
            entitymodelsensor.setRate(5000);
            obj = entitymodelsensor;
        } else
        if(modelType == ModelId.targetModel)
        {
            // No new object is built: the target is whatever get returns for portalModel, which
            // the backup, support-report and diagnostics code then casts to HostProvider.
            obj = get(ModelId.portalModel);
        } else
        if(modelType == ModelId.finalCommitModel)
        {
            ModelContainer aggregatemodelgroup1 = new ModelContainer(componentContext);
            // The handler takes the container itself, so it can only be set after construction;
            // preCommitModel has the same shape with a ConnectionStateMachine as its handler.
            aggregatemodelgroup1.setHandler(new StatusOwner(componentContext.getName(), getClock(), aggregatemodelgroup1));
            obj = aggregatemodelgroup1;
        } else
        if(modelType == ModelId.preCommitModel)
        {
            ModelContainer aggregatemodelgroup = new ModelContainer(componentContext);
            aggregatemodelgroup.setHandler(new ConnectionStateMachine(componentContext.getName(), getClock(), aggregatemodelgroup));
            obj = aggregatemodelgroup;
        } else
        if(modelType == ModelId.terminalCorrelatedAlarmLogModel)
        {
            // namingModel is cast to the concrete ContextAwareNameModel, matching what the
            // namingModel branch constructs, and alarmRenamer is read as a SensorModelListener.
            EntityManager entitymanager5 = (EntityManager)resolve(ModelId.physicalComponentsModel, ProtectionMode2.MODE_ONE);
            ContextAwareNameModel namingmodel2 = (ContextAwareNameModel)resolve(ModelId.namingModel, ProtectionMode2.MODE_ONE);
            SensorModelListener servicesensormodel = (SensorModelListener)get(ModelId.alarmRenamer);
            MappedRecordModel alarmviewmodel3 = (MappedRecordModel)get(ModelId.ringDefinitionModel);
            AlarmLogModel alarmlogmodel1 = new AlarmLogModel(componentContext, entitymanager5, servicesensormodel, namingmodel2, alarmviewmodel3);
            obj = alarmlogmodel1;
        } else
        if(modelType == ModelId.terminalManagementViewModel)
        {
            // Slot components and the report view are resolved in MODE_TWO, and each request
            // builds its own diagnostics report through createDiagnostics instead of sharing one.
            ComponentGroup componentgroup2 = (ComponentGroup)resolve(ModelId.slotComponentsModel, ProtectionMode2.MODE_TWO);
            PanelControl reportemailview = (PanelControl)resolve(ModelId.reportViewModel, ProtectionMode2.MODE_TWO);
            ReportViewModel reportviewmodel = createDiagnostics(componentContext);
            LogExporter logexporterview = new LogExporter(componentgroup2, reportviewmodel, reportemailview, componentContext);
            obj = logexporterview;
        } else
        if(modelType == ModelId.terminalIpAddressModel)
        {
            // ipInterfaceModel is resolved in MODE_TWO and read as a ValueProvider, the same
            // lookup ipRoutingModel performs.
            ValueProvider valueprovider = (ValueProvider)resolve(ModelId.ipInterfaceModel, ProtectionMode2.MODE_TWO);
            InterfaceAddressingModel addressingmodel = new InterfaceAddressingModel(componentContext, valueprovider, createEvent());
            obj = addressingmodel;
        } else
        if(modelType == ModelId.terminalQuickIpAddressModel)
        {
            DiscoveryModel discoverymodel = new DiscoveryModel(componentContext, createEvent());
            obj = discoverymodel;
        } else
        if(modelType == ModelId.ospfAreaModel)
        {
            InterfaceAddressingModel addressingmodel1 = (InterfaceAddressingModel)get(ModelId.terminalIpAddressModel);
            // The handler wraps this settings component, so it is attached only after the
            // component exists.
            SettingsComponent persistentmodel1 = new SettingsComponent(componentContext, addressingmodel1);
            persistentmodel1.setHandler(new InstanceCountRequest(componentContext.getName(), getClock(), getLocation2(), persistentmodel1));
            obj = persistentmodel1;
        } else
        if(modelType == ModelId.dhcpModel)
        {
            ProbeView probeview = (ProbeView)get(ModelId.terminalIpAddressModel);
            NetworkConfigModel dhcpmodel = new NetworkConfigModel(componentContext, probeview);
            // This handler receives the model's getSettings() result instead of the model itself,
            // unlike the other setHandler calls in this factory.
            dhcpmodel.setHandler(new RecordBinding(componentContext.getName(), getClock(), getLocation2(), dhcpmodel.getSettings()));
            obj = dhcpmodel;
        } else
        if(modelType == ModelId.terminalIpAddressViewModel)
        {
            InterfaceAddressingModel addressingmodel2 = (InterfaceAddressingModel)get(ModelId.terminalIpAddressModel);
            ToggleableObject toggleableobject = (ToggleableObject)get(ModelId.toggleOptionModel);
            IduDevicePage chassiselementtype2 = (IduDevicePage)get(ModelId.terminalType);
            // ospfAreaModel is read as a Provider, so the SettingsComponent built for that id must
            // implement it.
            Provider binding = (Provider)get(ModelId.ospfAreaModel);
            AddressTableModel addresstablemodel = new AddressTableModel(componentContext, addressingmodel2, toggleableobject, chassiselementtype2, binding);
            obj = addresstablemodel;
        } else
        if(modelType == ModelId.ipRoutingModel)
        {
            ValueProvider valueprovider2 = (ValueProvider)resolve(ModelId.ipInterfaceModel, ProtectionMode2.MODE_TWO);
            InterfaceAddressingModel addressingmodel5 = (InterfaceAddressingModel)resolve(ModelId.terminalIpAddressModel, ProtectionMode2.MODE_TWO);
            GatewayConfig routingmodel2 = new GatewayConfig(valueprovider2, addressingmodel5, componentContext);
            // The route table handler wraps the gateway config, so it is attached after
            // construction.
            routingmodel2.setHandler(new RouteTableService(componentContext.getName(), getClock(), getLocation2(), routingmodel2));
            obj = routingmodel2;
        } else
        if(modelType == ModelId.ipRoutingViewModel)
        {
            GatewayConfig routingmodel3 = (GatewayConfig)get(ModelId.ipRoutingModel);
            IduDevicePage chassiselementtype3 = (IduDevicePage)get(ModelId.terminalType);
            RouteEditorModel routeeditormodel = new RouteEditorModel(componentContext, routingmodel3, chassiselementtype3);
            obj = routeeditormodel;
        } else
        if(modelType == ModelId.terminalType)
        {
            // Many branches depend on this page through get or resolve in either mode, so it is
            // usually among the first models built.
            IduDevicePage chassiselementtype5 = new IduDevicePage(componentContext, createEvent());
            obj = chassiselementtype5;
        } else
        if(modelType == ModelId.unitProtectionModel)
        {
            // Uses the static defaultFactory as its location and rate 1000; xp4MtuOptionModel
            // reads it as a PairProvider.
            DualValueSensorModel dualmetricsensormodel1 = new DualValueSensorModel(componentContext, getSettings(), defaultFactory);
            dualmetricsensormodel1.setName(componentContext.getName());
            dualmetricsensormodel1.setRate(1000);
            obj = dualmetricsensormodel1;
        } else
        if(modelType == ModelId.xp4MtuOptionModel)
        {
            ResultProvider protectionpathcalculatorprovider = (ResultProvider)get(ModelId.protectionModel);
            PairProvider protectionportsoptionmodelpairprovider = (PairProvider)get(ModelId.unitProtectionModel);
            IduDevicePage chassiselementtype = (IduDevicePage)get(ModelId.terminalType);
            // Combines the protection model, unit protection model and terminal type with the
            // resource state and clock; both protection diagnostics branches read the result as a
            // PortalPublisherService.
            PortalPublisherService ethernetoamtoolservice = new PortalPublisherService(componentContext, createEvent(), getRuntimeState(), getClock(), protectionpathcalculatorprovider, protectionportsoptionmodelpairprovider, chassiselementtype);
            obj = ethernetoamtoolservice;
        } else
        if(modelType == ModelId.dualOduProtectionModel)
        {
            // softwareProgressSensor casts this ChannelSetModel to ProtectionModel, so it must
            // implement that type.
            ChannelSetModel accessmodel = new ChannelSetModel(componentContext, createEvent());
            obj = accessmodel;
        } else
        if(modelType == ModelId.toggleOptionModel)
        {
            ToggleableObject toggleableobject1 = new ToggleableObject(componentContext);
            // Same construct-then-attach order as the other handlers: the ToggleOptionTask wraps
            // the object it will be set on.
            toggleableobject1.setHandler(new ToggleOptionTask(componentContext.getName(), getClock(), getLocation2(), toggleableobject1));
            obj = toggleableobject1;
        } else
        if(modelType == ModelId.ringDefinitionModel)
        {
            // Built with a null third argument; terminalCorrelatedAlarmLogModel is its only reader
            // here.
            MappedRecordModel ringdefinitionmodel1 = new MappedRecordModel(componentContext, createEvent(), null);
            obj = ringdefinitionmodel1;
        }
        // Every branch stores its model as Object, so this cast is where a model not implementing
        // ValidatedModel would throw ClassCastException.
        return ((ValidatedModel) (obj));
    }

	/**
	 * Builds a report view over the target model's host with two exporter lists: a full list of
	 * nine exporters and a current list of seven.
	 */
	private ReportViewModel createDiagnostics(DataSource componentContext) {

		ReportViewModel reportviewmodel;

		HostProvider valuesource = (HostProvider) get(ModelId.targetModel);
		RequestFactory diagnosticscallback = new PlainComponentFactory(this);
		ChannelSource2 ethernetchannelmodel = (ChannelSource2) resolve(ModelId.softwareVersionsSensor,
						ProtectionMode2.MODE_ONE);
		ProbeView ethernetportmodel = (ProbeView) resolve(ModelId.terminalIpAddressModel, ProtectionMode2.MODE_ONE);
		// Fetching the correlated alarm log also builds the physical components, naming, alarm
		// renamer and ring definition models.
		ListSource importexportservice2 = (ListSource) get(ModelId.terminalCorrelatedAlarmLogModel);

		// The first three HTTP fetches pass a request name and a file name; the AsBuiltReport.csv
		// fetch uses the constructor with one name.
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
		// Compared with the full list, the current list fetches plain cfg-active and logread
		// instead of the helpfile and logread-all requests, and drops syslst and
		// DeviceInfoExporter.
		DataExporter currentDiagnostics[] = {
				new HttpFetchModel(componentContext, "cfg-active", "cfg-active.txt", valuesource,
						diagnosticscallback), new HttpFetchModel(componentContext, "logread", "logread.txt",
								valuesource, diagnosticscallback),
				new HttpFetchModel(componentContext, "AsBuiltReport.csv", valuesource, diagnosticscallback),
				new SettingsExporter(componentContext, ethernetportmodel, ethernetchannelmodel, true),
				new SettingsExporter(componentContext, ethernetportmodel, ethernetchannelmodel, false),
				new SessionCommand(componentContext), new ListCommand(componentContext, importexportservice2)
		};
        // Both lists share one callback, host, port model and channel model, so each exporter
        // reads the same state.
        reportviewmodel = new ReportViewModel(componentContext, diagnostics, currentDiagnostics,
				"helpdesk.dat");
        return reportviewmodel;
    }

	/** The model of an id in the default protection mode. */
	private ValidatedModel get(ModelId id) {
		return fetchDefaultModel(id);
	}

	/** The model of an id in the given protection mode. */
	private ValidatedModel resolve(ModelId id, ProtectionMode2 mode) {
		return fetchModel(id, mode);
	}

	/** A new scope over the terminal's publishers, for a model to read from. */
	private Scope createEvent() {
		return createScope();
	}

	/** The terminal's publisher source. */
	private PublisherSource getSettings() {
		return getPublisherSource();
	}

	/** The resource state the factory was made with. */
	private ResourceState getRuntimeState() {
		return getCache();
	}

}
