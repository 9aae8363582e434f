/*
 * Builds the ring models for a model id and passes every other id to the base factory. Several
 * ring models are built from other models fetched through getModel or resolveModel, so creating
 * one can first create its dependencies. Each result's type decides the casts its dependents rely
 * on, and a mismatch throws ClassCastException.
 */
package unnamed;

import unnamed.ContainsPredicate2;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.SlotModel;
import wmt.radiodist.sensormodels.ChartStyleSource;
import wmt.radiodist.sensormodels.DualModeSensorModel;

/**
 * Extends the base factory with the ring and ring diagnostics models.
 *
 */
public final class SensorModelFactory4 extends ComponentFactory9 {
    public SensorModelFactory4(ModelProvider2 context,
                              ResourceState resourceState, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable,
                              wmt.common.framework.ModelNode circuitProfile, wmt.common.framework.DataSource configurationService) {
        super(context, resourceState, addressedTarget, locatable, circuitProfile, configurationService);
    }

    protected wmt.common.framework.ValidatedModel createModel(ModelId modelDescriptor, wmt.common.framework.DataSource dataSource) {
        final wmt.common.framework.ValidatedModel result;
        // The ring model needs the date-time sensor fetched with MODE_ONE and the host's
        // protection type. Its config is attached after construction because the binding needs the
        // ring model's own wrap-config manager.
        if (modelDescriptor == ModelId.ringModel) {
            final WrapConfigComponent ringModel = new WrapConfigComponent(dataSource,
                    (DateAndTimeValueInterface) fetchModel(ModelId.detectedPhysicalComponentsSensor, ProtectionMode2.MODE_ONE), getHost().getProtectionType());
            ringModel.setConfig(new RecordBinding(dataSource.getName(), getClock(), getLocation2(), ringModel.getWrapConfigManager()));
            result = ringModel;
        } else
        if (modelDescriptor == ModelId.protectionDiagnosticsViewModel) {
            // This id has no model of its own and resolves to the ring diagnostics model.
            result = fetchDefaultModel(ModelId.ringDiagnosticsModel);
        } else if (modelDescriptor == ModelId.ringConnectionsModel) {
            // The connections model wraps the ring model fetched with MODE_TWO.
            final WrapConfigComponent config = (WrapConfigComponent) fetchModel(
                    ModelId.ringModel, ProtectionMode2.MODE_TWO);
            result = new ModelChangeService(config, getLocation2(), dataSource);
        } else if (modelDescriptor == ModelId.ringDiagnosticsModel) {
            final ChartStyleSource statusSensor = (ChartStyleSource) fetchModel(ModelId.ringDiagnosticsStatusSensor, ProtectionMode2.MODE_TWO);
            final SettingsModel ring = (SettingsModel) fetchDefaultModel(ModelId.protectionInfoModel);
            final CountSource primary = (CountSource) fetchModel(ModelId.ringPrimaryUnwrapDurationSensor, ProtectionMode2.MODE_TWO);
            final CountSource secondary = (CountSource) fetchModel(ModelId.ringSecondaryUnwrapDurationSensor, ProtectionMode2.MODE_TWO);
            final DiagnosticPairPanel stats = new DiagnosticPairPanel(dataSource, statusSensor, ring,
                    primary, secondary, getClockId().getID());
            // The editor is attached after construction because it takes the finished stats
            // object.
            stats.saveChanges(new DualValueEditor(dataSource.getName(), getClock(), getLocation2(), stats));
            result = stats;
        } else if (modelDescriptor == ModelId.ringDiagnosticsStatusSensor) {
            final DualModeSensorModel model = new DualModeSensorModel(getClock(), getLocation2(), dataSource);
            // The status sensor, like both samplers, is given an update interval of 5000.
            model.setRate(5000);
            result = model;
        } else if (modelDescriptor == ModelId.ringPrimaryUnwrapDurationSensor) {
            // Primary and secondary samplers differ only in the boolean passed to SlotModel.
            result = createSampler(dataSource, true);
        } else if (modelDescriptor == ModelId.ringSecondaryUnwrapDurationSensor) {
            result = createSampler(dataSource, false);
        } else {
            result = super.createModel(modelDescriptor, dataSource);
        }
        return result;
    }

    /**
     * Samplers get an interval of 5000 and are created inactive, so they remain inactive until
     * something calls setActive.
     */
    private wmt.common.framework.ValidatedModel createSampler(wmt.common.framework.DataSource dataSource, boolean primary) {
        final SlotModel result = new SlotModel(dataSource, getPublisherSource(), getLocation2(), primary);
        result.setRate(5000);
        result.setActive(false);
        return result;
    }
}
