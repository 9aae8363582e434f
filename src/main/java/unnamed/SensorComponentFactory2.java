package unnamed;

import wmt.common.components.EventLookupModel;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelNode;
import wmt.common.framework.DataSource;
import wmt.common.framework.ValidatedModel;
import wmt.radiodist.sensormodels.AlarmSensorModel;

/**
 * Builds sensor models for three known ids and passes any other id to the default builder.
 */
public class SensorComponentFactory2 extends AbstractModelBuilder {
    public SensorComponentFactory2(ModelProvider2 provider, ResourceState state, AddressedTarget target, Locatable locatable, 
				   ModelNode node,	DataSource serviceContext) {
	super(provider, state, target, locatable, node, serviceContext);
    }

    /**
     * Ids are compared with ==, so only these exact constant instances are recognised.
     */
    protected final ValidatedModel buildComponent(ModelId modelId, DataSource device) {
	ValidatedModel built;
        if (modelId == ModelId.alarmStatusSensor) {
            AlarmSensorModel sensorModel = new AlarmSensorModel(this.getModelProvider(),this.getResourceState(),this.getLocatable(),device);
            sensorModel.setName(device.getName());
            // Every alarm sensor built here gets a rate of 4000 with the device's name.
            sensorModel.setRate(4000);
            built = sensorModel;
        } else if (modelId == ModelId.usedAlarmDefinitionsModel) {
	    // The event lookup model gets the device and the target only.
	    built = new EventLookupModel(device,this.getTarget());
        } else if (modelId == ModelId.alarmRenamer) {
	    built = new MappedRecordModel(device,this.getTarget(),this.getLocatable());
        } else {
            // Any id not matched above goes to createDefault.
            built = this.createModel(modelId);
        }
	return built;
    }

    /**
     * Subclasses may override this; the default just calls buildComponent.
     */
    protected ValidatedModel createModel(ModelId modelId, DataSource device) {
	return this.buildComponent(modelId, device);
    }

    /** The publishers of the terminal's values, that the alarm sensor reads. */
    final PublisherSource getModelProvider() {
	return getPublisherSource();
    }

    /** The location of the target. */
    final Locatable getResourceState() {
	return getLocation2();
    }

    /** The component whose alarms are sensed and renamed: the node of this factory. */
    final ModelNode getLocatable() {
	return getClockId();
    }

    /** The scope of the target's values at the node of this factory. */
    final Scope getTarget() {
	return createScope();
    }
}
