/*
 * Groups six BucketSensorModels, one for each of the levels 1, 2, 3, 4, 6 and 7. Each polls with
 * an interval of 60000 and a ThresholdComparator for its level, and each is a service dependency.
 * Every bucket's model list is wrapped in a ReadingList kept in buckets. The parameters offered to
 * observers come instead from the DataSeriesBuilder's entries. The SensorOptionsModels that the
 * buckets create share this group's ChangeHandler.
 */
package wmt.radiodist.sensormodels;

public final class SensorModelGroup extends wmt.common.framework.AbstractService implements wmt.common.sensormodels.ObservableParameters {
    final java.util.List buckets;
    final wmt.common.sensormodels.DateAndTimeValueInterface timeSource;
    ComponentFactory factory;
    final wmt.common.framework.ListenerList listeners;
    final DataSeriesBuilder bucketReceiver;
    ChangeHandler handler;
    public static final ComponentFactory primaryFactory;
    public static final ComponentFactory secondaryFactory;

    static {
        (new wmt.common.components.ModelType[1])[0] = wmt.common.components.ModelType.senaryType;
        primaryFactory = new QuarterHourTiming();
        secondaryFactory = new DailyTiming();
    }

    public SensorModelGroup(wmt.common.framework.DataSource context, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, wmt.common.sensormodels.DateAndTimeValueInterface dateAndTimeValueInterface, unnamed.ContextService pollingSettings, ComponentFactory componentFactory) {
        super(context);
        this.listeners = new wmt.common.framework.ListenerList();
        this.buckets = new java.util.ArrayList();
        this.bucketReceiver = new DataSeriesBuilder(this);
        this.handler = new ChangeHandler(this);
        this.factory = componentFactory;
        // Buckets are added in this order, so buckets index 0 holds level 1 and index 5 holds
        // level 7.
        addBucket(context, addressedTarget, locatable, pollingSettings, 1);
        addBucket(context, addressedTarget, locatable, pollingSettings, 2);
        addBucket(context, addressedTarget, locatable, pollingSettings, 3);
        addBucket(context, addressedTarget, locatable, pollingSettings, 4);
        addBucket(context, addressedTarget, locatable, pollingSettings, 6);
        addBucket(context, addressedTarget, locatable, pollingSettings, 7);
        this.timeSource = dateAndTimeValueInterface;
        addServiceDependencies(dateAndTimeValueInterface);
    }

    private void addBucket(wmt.common.framework.DataSource context, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, unnamed.ContextService pollingSettings, int level) {
        BucketSensorModel bucketSensorModel = new BucketSensorModel(this, context, addressedTarget, locatable, 60000, pollingSettings, new ThresholdComparator(level));
        // ReadingList receives the bucket's own model list from getModels, not a copy.
        this.buckets.add(new ReadingList(this, bucketSensorModel.getModels()));
        addServiceDependencies(bucketSensorModel);
    }

    public final synchronized wmt.common.sensormodels.DataSource[] getParameters() {
        wmt.common.sensormodels.DataSource[] dataSourceArr;
        // Sizes the array from the current entry count so toArray fills it in place; with no
        // entries the result is empty.
        dataSourceArr = new wmt.common.sensormodels.DataSource[this.bucketReceiver.getEntries().size()];
        return (wmt.common.sensormodels.DataSource[]) this.bucketReceiver.getEntries().toArray(dataSourceArr);
    }

    public final void addListener(wmt.common.framework.ModelChangeListener modelChangeListener) {
        this.listeners.add(modelChangeListener);
    }

    public final void removeListener(wmt.common.framework.ModelChangeListener modelChangeListener) {
        this.listeners.remove(modelChangeListener);
    }

    /**
     * Sends one ModelChangeEvent, named after the group, to every listener, with the index boxed
     * under bucketChangeIndex.
     */
    static void fireBucketChange(SensorModelGroup group, int index) {
        wmt.common.framework.ModelChangeEvent event = new wmt.common.framework.ModelChangeEvent(group, group.getName());
        event.setProperty("bucketChangeIndex", new Integer(index));
        group.listeners.fire(event);
    }
}
