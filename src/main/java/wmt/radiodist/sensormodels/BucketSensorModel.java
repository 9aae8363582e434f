/*
 * Builds a SensorModelBase whose poller uses the given BucketFactory and the poll rate from the
 * polling settings. Each instance it reads becomes a SensorOptionsModel tied to the owning
 * SensorModelGroup and that group's handler.
 */
package wmt.radiodist.sensormodels;

final class BucketSensorModel extends SensorModelBase {
    private SensorModelGroup owner;

    public BucketSensorModel(SensorModelGroup sensorModelGroup, wmt.common.framework.DataSource context, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, int interval, unnamed.ContextService pollingSettings, BucketFactory bucketFactory) {
        super(context, addressedTarget, locatable, interval, pollingSettings.getPollRate(), bucketFactory);
        this.owner = sensorModelGroup;
        addServiceDependencies(pollingSettings);
    }

    protected final unnamed.ValueSupplier3 createModel(unnamed.DottedValue dottedValue) {
        return new SensorOptionsModel(this.owner, this.owner.handler, dottedValue);
    }
}
