/*
 * Builds models for the settings, sensor and selection ids, and passes every other id to
 * buildComponent. Each of the three branches casts the component to ComponentSpec. The selection
 * model is assembled from the factory's own default settings and sensor models, so it relies on
 * those two being available through fetchDefaultModel.
 */
package unnamed;

import wmt.common.components.SensorSelectionModel;
import wmt.common.framework.ComponentSpec;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ValidatedModel;
import wmt.common.sensormodels.ConfigurableSensorModel;
import wmt.radiodist.sensormodels.ConfiguredSensorModel;

public final class ModelFactory extends SensorComponentFactory2
{
    public ModelFactory(ModelProvider2 aModelMap, ResourceState resourceState, AddressedTarget aSequencer, Locatable aParams, ModelNode aSupervisor, DataSource listener)
    {
        super(aModelMap, resourceState, aSequencer, aParams, aSupervisor, listener);
    }

    protected final ValidatedModel createModel(ModelId id, DataSource component)
    {
        // Ids are compared by identity, so only the ModelId constants themselves match.
        if (id == ModelId.SETTINGS)
        {
            ComponentSpec settingsSpec = (ComponentSpec) component;
            SensorSettings settings = new SensorSettings(settingsSpec);
            // The command is given the settings object it is then attached to, so each refers to
            // the other.
            settings.setCommand(new SensorSettingsCommand(settingsSpec.getKey(), this.getClock(), this.getLocation2(), settings)
            );
            return settings; } else {
            if (id == ModelId.SENSOR)
            {
                ComponentSpec sensorSpec = (ComponentSpec) component;
                int timeout = 5000;
                ConfiguredSensorModel sensorModel = new ConfiguredSensorModel(sensorSpec.getKey(), this.getPublisherSource(), this.getLocation2(), sensorSpec);

                // Every sensor model gets the same fixed rate of 5000.
                sensorModel.setRate(timeout);
                return sensorModel;
            }

            if (id == ModelId.SELECTION)
            {
                ComponentSpec selectionSpec = (ComponentSpec) component;
                // The casts require fetchDefaultModel to return a ConfigurableSensorModel for
                // SENSOR and a SensorSettings for SETTINGS, or they throw.
                ConfigurableSensorModel configurableModel = (ConfigurableSensorModel)this.fetchDefaultModel(ModelId.SENSOR);

                SensorSettings settings = (SensorSettings)this.fetchDefaultModel(ModelId.SETTINGS);

                return new SensorSelectionModel(settings, configurableModel, selectionSpec);
            }
        }

        return buildComponent(id, component);
    }
}
