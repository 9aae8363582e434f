/*
 * Keeps one PollingController per physical component, each taken from a TargetStatusHandler, in a
 * map keyed by component. onPrepareService stops the model and brings the map in line with the
 * component list from getTimeZone2. The rate, enable, start and stop hooks are passed to every
 * controller. updateDisplay starts the model, and refreshDisplay fires a change.
 */
package wmt.radiodist.sensormodels;

public final class MapSensorModel extends wmt.common.sensormodels.FilteredSensorModel {
    /**
     * Raw map from PhysicalComponent to PollingController; each hook casts its values.
     */
    private final java.util.Map entries = new java.util.HashMap();
    wmt.common.framework.AddressedTarget dataSource;
    wmt.common.framework.Locatable dataListener;
    private String name;

    public MapSensorModel(wmt.common.framework.DataSource context, wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, wmt.common.framework.ComponentGroup componentGroup, wmt.common.sensormodels.PhysicalModelProvider physicalModelProvider, wmt.common.framework.ProtectionModel protectionModel) {
        super(context, componentGroup, physicalModelProvider, protectionModel);
        this.dataSource = addressedTarget;
        this.dataListener = locatable;
    }

    protected final void onRateChanged(int rate) {
        // Each controller gets the model's current rate through setIndex.
        for (PollingController pollingController : (java.util.Collection<PollingController>) this.entries.values()) {
            pollingController.setIndex(getRate());
        }
    }

    protected final void onEnabledChanged(boolean enabled) {
        for (PollingController pollingController : (java.util.Collection<PollingController>) this.entries.values()) {
            pollingController.setEnabled(isEnabled());
        }
    }

    protected final void doStart() {
        for (PollingController pollingController : (java.util.Collection<PollingController>) this.entries.values()) {
            pollingController.start();
        }
    }

    protected final void doStop() {
        for (PollingController pollingController : (java.util.Collection<PollingController>) this.entries.values()) {
            pollingController.stop();
        }
    }

    protected final void onPrepareService() {
        stopRunning();
        // For example, map keys {A, B} and list [B, C] leave the map holding {B}, and the set
        // holding only {C}, which then gets a controller.
        java.util.Set hashSet = new java.util.HashSet(java.util.Arrays.asList(getTimeZone2()));
        java.util.Set keySet = this.entries.keySet();
        // keySet is a view of the map, so retainAll removes the entries of components no longer
        // listed.
        keySet.retainAll(hashSet);
        hashSet.removeAll(keySet);
        java.util.Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            wmt.common.framework.PhysicalComponent physicalComponent = (wmt.common.framework.PhysicalComponent) it.next();
            // Each new component gets the controller of a fresh TargetStatusHandler bound to this
            // model.
            this.entries.put(physicalComponent, new TargetStatusHandler(this, physicalComponent).getController());
        }
        super.onPrepareService();
        // With no component there is no status to wait for: the model is ready at once.
        if (this.entries.isEmpty()) {
            start();
        }
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        // Falls back to the parent's name until setName gives a non-null one.
        return this.name != null ? this.name : super.getName();
    }

    /**
     * Tells the listeners that a component's state or percentage changed.
     */
    final void refreshDisplay() {
        fireChange();
    }

    /**
     * A status read for a component makes the model ready.
     */
    final void updateDisplay() {
        start();
    }

    /**
     * Both reset helpers set the component's percentage to -1.
     */
    static void resetComponent(MapSensorModel model, wmt.common.framework.PhysicalComponent component, int level) {
        model.setPercentage(component, -1);
    }

    static void resetComponentState(MapSensorModel model, wmt.common.framework.PhysicalComponent component, int level) {
        model.setPercentage(component, -1);
    }
}
