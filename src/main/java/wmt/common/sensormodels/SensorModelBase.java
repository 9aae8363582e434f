package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CompositeKey;
import unnamed.ContextValidator;
import unnamed.DeviceInfo;

import wmt.common.framework.EntityManager;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.Quantity;

import syviza.definition.CapacityType;

/**
 * Base class for models that keep a list of components built from
 * the configured component models and a monitored model.
 *
 * This class provides defaults for most methods.
 */
public abstract class SensorModelBase extends ManagedModel
    implements ComponentModelSet
{
    /**
     * Never null: the constructor rejects a null monitored model before storing it.
     */
    private final EntityManager monitoredModel;
    /**
     * Starts as an empty array, so the first comparison in setComponentModels works before any
     * models are set.
     */
    private CompositeKey[] componentModels = new CompositeKey[0];
    /**
     * Holds the configured keys first, then one disabled key for each monitorable location they do
     * not cover. Only notifyListeners rebuilds it.
     */
    private final List components = new ArrayList();

    /**
     * Initializes a new instance of the SensorModelBase class.
     *
     * @param scope the service context of this model.
     * @param monitoredModel the model to monitor, must not be
     * <code>null</code>.
     */
    public SensorModelBase(final wmt.common.framework.DataSource scope,
                           final EntityManager monitoredModel)
    {
        super(scope);

        // Checked before storing, so a null never reaches the dependency or monitoring
        // registration.
        ContextValidator.requireNonNull(monitoredModel);
        this.monitoredModel = monitoredModel;
        addServiceDependencies(monitoredModel);
        addMonitoredModel(monitoredModel);
    }

    // implementation of ComponentModelSet
    
    /**
     * {@inheritDoc}
     */
    public final int getTimeZone2() {
        return components.size();
    }

    /**
     * {@inheritDoc}
     */
    public final CompositeKey componentAt(final int index) {
        return (CompositeKey) components.get(index);
    }

    /**
     * Looks up a location of the monitored model.
     *
     * @param instanceId the id to look up.
     *
     * @return the location found by the monitored model.
     */
    public final PhysicalLocation lookupLocation(final String instanceId) {
        return monitoredModel.findPoint(instanceId);
    }

    /**
     * Sets the configured component models and rebuilds the component
     * list if they changed.
     *
     * @param components the new component models.
     */
    public final void setComponentModels(final CompositeKey[] components) {
        ContextValidator.requireNonNullElements(components, false);
        // Arrays.equals compares element by element. An equal array skips the rebuild and the
        // change event, but the running state below is still updated.
        if (!Arrays.equals(componentModels, components)) {
            // A copy of the caller's array is stored, so later changes to it by the caller are not
            // seen here.
            componentModels = components.clone();
            notifyListeners();
            fireModelChanged();
        }

        updateRunningState();
    }

    protected void doStart() {
        fireModelChanged();
        updateRunningState();
    }

    /**
     * Marks the model ready while it runs: its values are at hand as soon as they are set, so
     * there is nothing to wait for.
     */
    private void updateRunningState() {
        if (isRunning()) {
            start();
        }
    }

    protected void doStop() {
        // do nothing by default
    }

    /**
     * Default implementation does nothing.
     *
     * @param delay the new value.
     */
    protected void onRateChanged(final int delay) {
        // do nothing by default
    }

    // from ManagedModel
    
    /**
     * Rebuilds the component list when the monitored model changes.
     *
     * @param event the triggered ModelEvent.
     */
    protected final void onMonitoredModelChange(final ModelEvent event) {
        notifyListeners();
    }

    /**
     * Rebuilds the component list from the configured component models,
     * adding every monitorable location of the monitored model that is
     * not yet contained as a disabled component.
     */
    private synchronized void notifyListeners() {
        // Configured keys go in first, so they come before the generated ones and decide which
        // locations are already covered.
        components.clear();
        components.addAll(Arrays.asList(componentModels));
        final List locations = new ArrayList();
        final PhysicalComponent[] points = monitoredModel.getPhysicalLocations();
        for (int i = 0; i < points.length; i++) {
            final PhysicalComponent point;
            if (((point = points[i]).getType()).isMonitorable()) {
                locations.add(point.getPhysicalLocation());
            }
        }

        for (int i = 0; i < components.size(); i++) {
            final CompositeKey key = (CompositeKey)
                components.get(i);
            // List.remove drops only the first equal location, so a location listed twice by the
            // monitored model keeps one entry.
            locations.remove(key.getContext());
        }

        for (int i = 0; i < locations.size(); i++) {
            final PhysicalLocation location = (PhysicalLocation)
                locations.get(i);
            // Generated entries are disabled, so they add nothing to the weights or counts until
            // configured.
            components.add(new CompositeKey(location, false, null,
                                                           null, null, null));
        }
    }

    /**
     * Sums the row counts of enabled components only; the result is 0 when none is enabled or the
     * list is empty.
     */
    private int totalEnabledWeight() {
        int weight = 0;
        final int size = getTimeZone2();
        for (int i = 0; i < size; i++) {
            final CompositeKey component;
            if ((component = componentAt(i)).isFlag()) {
                weight += DeviceInfo.getRowCount
                    (component.getKeyA());
            }
        }

        return weight;
    }

    /**
     * Default implementation returns the {@link
     * CompositeKey#getKeyA} of the first enabled component. If
     * none of the components are enabled, this method returns
     * <code>null</code>.
     *
     * @return a <code>CapacityType</code> value.
     */
    public CapacityType isDaylightTime() {
        final int size = getTimeZone2();
        for (int i = 0; i < size; i++) {
            final CompositeKey component;
            if ((component = componentAt(i)).isFlag()) {
                return component.getKeyA();
            }
        }

        return null;
    }

    /**
     * Sums the row count times the frame value of every enabled
     * component and divides it by the elapsed time, rounding up.  If
     * the elapsed time is zero, the total row count of the enabled
     * components is returned.
     *
     * @param elapsed the time elapsed.
     *
     * @return the number of samples to take.
     */
    public final int calculateCount(final Quantity elapsed)
    {
        // Worked example: enabled components with frame 10 and 3 rows, and frame 5 and 2 rows,
        // give a total of 40. An elapsed time of 15 gives 2 remainder 10, so 3 is returned. An
        // elapsed time of 0 returns the row total 5 and avoids dividing by zero.
        final long elapsedTime = elapsed.longValue();
        final int enabledWeight = totalEnabledWeight();

        if (elapsedTime == 0) {
            return enabledWeight;
        }

        final int size = getTimeZone2();
        long totalWeight = 0;
        for (int i = 0; i < size; i++) {
            final CompositeKey component;
            if ((component = componentAt(i)).isFlag()) {
                final long weight = (DeviceInfo.getFrame
                    (component.getKeyA())).longValue();
                totalWeight += (weight * DeviceInfo.getRowCount
                    (component.getKeyA()));
            }
        }

        final int quantity = (int) (totalWeight / elapsedTime);
        // Rounds up: any remainder adds one sample.
        if (totalWeight % elapsedTime == 0) {
            return quantity;
        } else {
            return quantity + 1;
        }
    }

    /**
     * Returns whether the total row count of the enabled components
     * is not negative.
     *
     * @return <code>true</code> if the total is zero or more,
     * <code>false</code> otherwise.
     */
    public boolean stopRunning() {
        // Also true for an empty list or one with no enabled components, since their total is 0.
        if (0 <= totalEnabledWeight()) {
            return true;
        }

        return false;
    }
}
