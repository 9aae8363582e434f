/*
 * Builds the models behind a protected unit's diagnostics, modem and protection screens, one
 * ModelId at a time. createModel tests the id against each known ModelId in turn. It assembles
 * each model from others fetched through lookupModel, for a given ProtectionMode2, or
 * getComponent, for the default mode, so one request can pull in a chain of further models. The
 * dual-ODU protection monitor, for instance, brings in the status sensor, the protection info
 * model, the routing configuration, the portal model and the modem view. Ids it does not recognise
 * yield null. The host comes from getClockId, and most branches cast it to ProtectedNode.
 */
package unnamed;

import wmt.common.components.ComponentMonitor;
import wmt.common.components.CompositeComboModel;
import wmt.common.components.ModelComponent;
import wmt.common.components.RangeControl;
import wmt.common.components.SelectableOptions;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelNode;
import wmt.common.framework.PanelItemGroup;
import wmt.common.framework.ProtectedNode;
import unnamed.GatewayConfig;
import wmt.common.framework.DataSource;
import wmt.common.framework.ValidatedModel;
import wmt.common.sensormodels.ClockProvider;
import wmt.common.sensormodels.ClockSourceModel;
import wmt.common.sensormodels.ValueConfigurableService;
import wmt.radiodist.sensormodels.ProtectionDiagnosticsSensor;
import wmt.radiodist.sensormodels.ProtectionStatusSensor;

    public abstract class ComponentFactory9 extends AbstractModelFactory {
    /**
     * All arguments go unchanged to AbstractModelFactory, which supplies the fetch, scope,
     * publisher, clock and location helpers used below.
     */
    public ComponentFactory9(ModelProvider2 modelProvider, ResourceState resourceState,
            AddressedTarget addrTarget, Locatable locatable, ModelNode modelNode, DataSource context) {
        super(modelProvider, resourceState, addrTarget, locatable, modelNode, context);
    }

    /**
     * Ids are compared by reference and each branch returns at once; the unprotected case of
     * combinedDiagnosticViewModel must be tested before the general one. Every branch that casts
     * getClockId() to ProtectedNode throws ClassCastException for an unprotected host.
     */
    protected ValidatedModel createModel(ModelId modelid, final DataSource serviceContext) {
        // An unprotected unit's diagnostic view (a radio's RAC) is its controls panel.
        if (modelid == ModelId.combinedDiagnosticViewModel && !(getClockId() instanceof ProtectedNode))
            return new TitledPanelItem(new PanelItemGroup(), (AppController) lookupModel(ModelId.portalModel,
                    ProtectionMode2.MODE_ONE), getClockId(), getClockId().getID());
        // For a protected host the combined view joins the diagnostic views of modes three and
        // four, the protection diagnostics view of mode five, the portal model's publisher source
        // and the mode-one xp4MtuOptionModel.
        if (modelid == ModelId.combinedDiagnosticViewModel) {
            final TitledComponent a = (TitledComponent) lookupModel(
                    ModelId.diagnosticViewModel, ProtectionMode2.MODE_THREE);
            final TitledComponent b = (TitledComponent) lookupModel(
                    ModelId.diagnosticViewModel, ProtectionMode2.MODE_FOUR);
            final TitledComponent c = (TitledComponent) lookupModel(
                    ModelId.protectionDiagnosticsViewModel,
                    ProtectionMode2.MODE_FIVE);

            final AppController portalModel = (AppController) lookupModel(ModelId.portalModel,
                    ProtectionMode2.MODE_ONE);
            final ReportViewContract tpModel = (ReportViewContract) lookupModel(ModelId.xp4MtuOptionModel, ProtectionMode2.MODE_ONE);

            return new ViewContext(serviceContext, a, b, c, portalModel.getPublisherSource(),
                    tpModel, getClockId());
        } else if (modelid == ModelId.diagnosticViewModel) {
            // In the default mode a request for the plain diagnostic view is answered with the
            // combined one.
            return getComponent(ModelId.combinedDiagnosticViewModel);
        } else if (modelid == ModelId.logicalComponentInfoModel) {
            return getClockId();
        } else if (modelid == ModelId.modemViewModel) {
            // Pairs each side's modem model with its profile sensor, modes three and four, and
            // passes the host's protection type along.
            final CompositeModel a = (CompositeModel) lookupModel(ModelId.modemModel, ProtectionMode2.MODE_THREE);
            final ClockProvider aifSensor = (ClockProvider) lookupModel(ModelId.modemProfileSensor, ProtectionMode2.MODE_THREE);
            final CompositeModel b = (CompositeModel) lookupModel(ModelId.modemModel, ProtectionMode2.MODE_FOUR);
            final ClockProvider bifSensor = (ClockProvider) lookupModel(ModelId.modemProfileSensor, ProtectionMode2.MODE_FOUR);
            return new CompositeComboModel(serviceContext, a, aifSensor, b, bifSensor, ((ProtectedNode) getClockId()).getProtectionType());
        } else if (modelid == ModelId.modemModel) {
            // The modem's mode, chosen among the modes its capability model offers.
            return new CompositeModel(serviceContext, new ConfigModel(serviceContext),
                    (ItemProvider) getComponent(ModelId.localModemProfileCapabilityModel));
        } else if (modelid == ModelId.modemProfileSensor) {
            // Reads from the terminal's publisher source and the host location, and takes the same
            // default-mode capability model id as modemModel.
            return new ClockSourceModel(serviceContext, getSettings(), getLocation2(),
                    (ItemProvider) getComponent(ModelId.localModemProfileCapabilityModel));
        } else if (modelid == ModelId.localModemProfileCapabilityModel) {
            return new ModemProfileCapabilityModel(serviceContext, createEvent());
        } else if (modelid == ModelId.protectionDiagnosticsModel) {
            final  DependentComponent protectionInfoModel = (DependentComponent) getComponent(ModelId.protectionInfoModel);
            // The sensor takes its name from the service context and its rate is set to 5000
            // before it is wrapped, together with the protection info model, in a
            // DistanceComponent.
            final  ProtectionDiagnosticsSensor km = new ProtectionDiagnosticsSensor(serviceContext, getClock(), getLocation2(), protectionInfoModel);
            km.setName(serviceContext.getName());
            km.setRate(5000);
            return new DistanceComponent(serviceContext, protectionInfoModel, km);
        } else if (modelid == ModelId.protectionDiagnosticsStatusSensor) {
            final DependentComponent protectionInfoModel =
                    (DependentComponent) getComponent(ModelId.protectionInfoModel);
            final ProtectionStatusSensor km =
                    new ProtectionStatusSensor(serviceContext, protectionInfoModel,
                    getSettings(), getLocation2());
            // Unlike the diagnostics sensor, this one is returned unwrapped, at rate 4000.
            km.setRate(4000);
            return km;
        } else if (modelid == ModelId.protectionDiagnosticsViewModel) {
            // The view is built over the default-mode diagnostics model, a fresh scope and the
            // host.
            DistanceComponent model = (DistanceComponent) getComponent(
                    ModelId.protectionDiagnosticsModel);
            lookupModel(ModelId.detectedPhysicalComponentsSensor, ProtectionMode2.MODE_ONE);
            Scope manager = createEvent();
            return new ModelComponent(serviceContext, manager, model, (ProtectedNode) getClockId());
        } else if (modelid == ModelId.protectionInfoModel) {
            // The protection model always comes from mode one, whatever mode this info model is
            // requested in.
            Catalog model = (Catalog) lookupModel(ModelId.protectionModel, ProtectionMode2.MODE_ONE);
            return new DependentComponent(model, (ProtectedNode) getClockId(), serviceContext);
        } else if (modelid == ModelId.dualOduProtectionModel) {
            ValueConfigurableService vc = (ValueConfigurableService) getComponent(
                    ModelId.protectionDiagnosticsStatusSensor);
            
            DependentComponent protectionInfoModel =
                    (DependentComponent)
                            getComponent(ModelId.protectionInfoModel);
            GatewayConfig s = (GatewayConfig) lookupModel(
                    ModelId.ipRoutingModel, ProtectionMode2.MODE_ONE);
            // The portal model is taken here as a TaskHandle, where other branches take the same
            // id as an AppController.
            final TaskHandle a = (TaskHandle) lookupModel(ModelId.portalModel, ProtectionMode2.MODE_ONE);
            SelectableOptions p = (SelectableOptions) getComponent(
                    ModelId.modemViewModel);            
            return new ComponentMonitor(serviceContext, protectionInfoModel, vc, s, a, (ProtectedNode)getClockId(), p);
        } else if (modelid == ModelId.protectionPluginViewModel) {
            // The link's plug-in view follows the paths that its dual-ODU protection model watches.
            return getComponent(ModelId.dualOduProtectionModel);
        } else if (modelid == ModelId.protectionViewModel) {
            // Limits come from the mode-one protection model and the host's location.
            Catalog protectionInfo = (Catalog) lookupModel(ModelId.protectionModel, ProtectionMode2.MODE_ONE);
                        
            return new RangeControl(protectionInfo, ((ProtectedNode) getClockId()).getLocation(),  serviceContext);
        }
        // Callers receive null for any id not handled above.
        return null;
    }

    /** The model of an id in the given protection mode. */
    protected final ValidatedModel lookupModel(ModelId id, ProtectionMode2 mode) {
        return fetchModel(id, mode);
    }

    /** The model of an id in the default protection mode. */
    protected final ValidatedModel getComponent(ModelId id) {
        return fetchDefaultModel(id);
    }

    /** A new scope over the terminal's publishers, for a model to read from. */
    protected final Scope createEvent() {
        return createScope();
    }

    /** The terminal's publisher source. */
    protected final PublisherSource getSettings() {
        return getPublisherSource();
    }

    protected final ProtectedNode getHost() {
        // Throws ClassCastException when getClockId returns a node that is not a ProtectedNode.
        return (ProtectedNode) getClockId();
    }
}
