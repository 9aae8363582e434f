/*
 * Polls with an interval of 60000 through the base class and turns each polled instance into a
 * TimeRangeDataModel. All of those models share one BucketChangeListener. The group offers the
 * collected models as its parameters and lets ModelChangeListeners subscribe. It lists both the
 * date and time source and the polling settings as service dependencies.
 */
package wmt.radiodist.sensormodels;

public final class DataSensorModelGroup extends SensorModelBase implements wmt.common.sensormodels.ObservableParameters {
    /**
     * MeasurementSensorModel also returns this same array as its data categories.
     */
    public static final wmt.common.components.ModelType[] categories;
    final wmt.common.framework.ListenerList listeners;
    final wmt.common.sensormodels.DateAndTimeValueInterface timeSource;
    private unnamed.StateListener2 bucketListener;

    static {
        categories = new wmt.common.components.ModelType[]{wmt.common.components.ModelType.tertiaryType, wmt.common.components.ModelType.quaternaryType, wmt.common.components.ModelType.quinaryType};
    }

    public DataSensorModelGroup(wmt.common.framework.DataSource context, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, wmt.common.sensormodels.DateAndTimeValueInterface dateAndTimeValueInterface, unnamed.ContextService pollingSettings) {
        super(context, addressedTarget, locatable, 60000, pollingSettings.getPollRate(), new DefaultValueSource());
        this.listeners = new wmt.common.framework.ListenerList();
        this.bucketListener = new BucketChangeListener(this);
        this.timeSource = dateAndTimeValueInterface;
        addServiceDependencies(dateAndTimeValueInterface);
        addServiceDependencies(pollingSettings);
    }

    /**
     * Sizes the array from the current model count so toArray can fill it in place; with no models
     * yet the result is an empty array.
     */
    public final synchronized wmt.common.sensormodels.DataSource[] getParameters() {
        wmt.common.sensormodels.DataSource[] dataSourceArr;
        dataSourceArr = new wmt.common.sensormodels.DataSource[getModels().size()];
        return (wmt.common.sensormodels.DataSource[]) getModels().toArray(dataSourceArr);
    }

    public final void addListener(wmt.common.framework.ModelChangeListener modelChangeListener) {
        this.listeners.add(modelChangeListener);
    }

    public final void removeListener(wmt.common.framework.ModelChangeListener modelChangeListener) {
        this.listeners.remove(modelChangeListener);
    }

    public final unnamed.ValueSupplier3 createModel(unnamed.DottedValue dottedValue) {
        return new TimeRangeDataModel(this, this.bucketListener, dottedValue);
    }

    /**
     * Sends one ModelChangeEvent, named after the group, to every registered listener, with the
     * changed index boxed under the bucketChangeIndex property.
     */
    static void fireBucketChange(DataSensorModelGroup group, int index) {
        wmt.common.framework.ModelChangeEvent event = new wmt.common.framework.ModelChangeEvent(group, group.getName());
        event.setProperty("bucketChangeIndex", new Integer(index));
        group.listeners.fire(event);
    }
}
