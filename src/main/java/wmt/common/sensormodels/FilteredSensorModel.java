package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ActivationState;
import unnamed.ContextValidator;

import wmt.common.framework.ComponentGroup;
import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.ManagedModel;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ProtectionModel;
import wmt.common.framework.ContextSide;

/**
 * Base class for models that keep a state and a percentage for each
 * component of a component group.
 */
public abstract class FilteredSensorModel extends ManagedModel
    implements ChannelMapper
{
    private final ComponentGroup source;
    /**
     * Keyed by component. A missing entry means no percentage has been set.
     */
    private final Map percentages = new HashMap();
    /**
     * Keyed by component. A missing state reads as OFF_DISABLED in mapChannel.
     */
    private final Map states = new HashMap();
    private final PhysicalModelProvider locationModel;
    private final ProtectionModel filter;

    /**
     * Initializes a new instance of the FilteredSensorModel class.
     *
     * @param scope the service context of this model.
     * @param source the group providing the components, must not be
     * <code>null</code>.
     * @param locationModel the provider of the location models.
     * @param filter the filter for secondary-side locations.
     */
    public FilteredSensorModel(final wmt.common.framework.DataSource scope,
                                  final ComponentGroup source,
                                  final PhysicalModelProvider locationModel,
                                  final ProtectionModel filter)
    {
        super(scope);
        this.filter = filter;
        ContextValidator.requireNonNull(source);
        this.source = source;
        this.locationModel = locationModel;
        addServiceDependencies(source);
        addServiceDependencies(locationModel);
    }

    /**
     * Returns the components of the source group, leaving out those on
     * the secondary side whose location model is not interactive and
     * that the filter does not accept.
     *
     * @return the known components.
     */
    public final PhysicalComponent[] getTimeZone2() {
        // Works on a copy, so removing entries leaves the source group's array untouched.
        final List points = new ArrayList(Arrays.asList(
                source.getPhysicalComponents()));
        for (final Iterator i = points.iterator(); i.hasNext(); ) {
            final PhysicalComponent point;
            final PhysicalLocation location; 
            // A component is dropped only when all three hold: it is on the secondary side, its
            // location model is not interactive, and the filter rejects its context.
            if ((location = (point = (PhysicalComponent) i.next()).getPhysicalLocation())
                    .getContextId().getSide() == ContextSide.B
                && !(locationModel).getLocationModel(location)
                .isInteractive() && !filter.accepts(location
                                                        .getContextId())) 
            {
                i.remove();
            }
        }

        return (PhysicalComponent[]) points.toArray(new PhysicalComponent[0]);
    }

    /**
     * Returns the state set for the given component, or
     * {@link LedPanelStatus#OFF_DISABLED} if none was set.
     *
     * @param point a known component.
     *
     * @return the state of the component.
     */
    public final LedPanelStatus mapChannel(final PhysicalComponent point) {
        // Checks against the filtered list as it is now. The list is rebuilt on every call, so a
        // component can become unknown when the filter or location model changes.
        checkKnownComponent(point);
        if (!states.containsKey(point)) {
            return LedPanelStatus.OFF_DISABLED;
        }
        return (LedPanelStatus) states.get(point);
    }

    /**
     * Returns <code>true</code> if any of the set states is not
     * alarming.
     *
     * @return <code>true</code> if a set state is not alarming,
     * <code>false</code> otherwise.
     */
    public final boolean isDaylightTime() {
        // Only explicitly set states count; with no states set this returns false.
        for (final Iterator i = states.values().iterator(); i.hasNext(); ) {
            final LedPanelStatus state;
            if (!(state = (LedPanelStatus) i.next()).isAlarming()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Iterates through the states of the given components and returns
     * <code>false</code> if a component's state is active.
     *
     * @param components the components whose states should be
     * checked.
     *
     * @return <code>true</code> in case no component's state is
     * active, <code>false</code> otherwise.
     */
    public final boolean allMapped(final PhysicalComponent[] components) {
        for (int i = 0; i < components.length; i++) {
            final LedPanelStatus state;
            if ((state = mapChannel(components[i])).isActive()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the given components whose state is visible for the given
     * activation state.  Returns an empty array if a set state is not
     * alarming or no given component's state is active.
     *
     * @param components the components to check.
     * @param state the activation state.
     *
     * @return the matching components.
     */
    public final PhysicalComponent[] resolveChannels(
        final PhysicalComponent[] components, final ActivationState state)
    {
        // Empty when any set state is not alarming or no given component is active. A component
        // not in the known list throws from mapChannel.
        if (isDaylightTime() || allMapped(components)) {
            return new PhysicalComponent[0];
        }

        final List temp = new ArrayList();
        for (int i = 0; i < components.length; i++) {
            if (mapChannel(components[i]).isVisibleFor(state)) {
                temp.add(components[i]);
            }
        }

        return (PhysicalComponent[]) temp.toArray(
            new PhysicalComponent[temp.size()]);
    }

    /**
     * Clears all states and percentages.
     */
    protected final void stopRunning() {
        // After this every component reads as OFF_DISABLED again.
        states.clear();
        percentages.clear();
    }

    /**
     * Sets the percentage of a known component.
     *
     * @param point a known component.
     * @param percentage a value from -1 to 100.
     *
     * @throws IllegalArgumentException if the percentage is out of range.
     */
    public final void setPercentage(final PhysicalComponent point,
                                    final int percentage)
    {
        checkKnownComponent(point);
        // -1 is the lowest accepted value, and 100 the highest.
        if (percentage < -1 || percentage > 100) {
            throw new IllegalArgumentException();
        }
        percentages.put(point, new Integer(percentage));
    }

    /**
     * Sets the state of a known component.
     *
     * @param point a known component.
     * @param state the new state, must not be <code>null</code>.
     */
    public final void setState(final PhysicalComponent point,
                               final LedPanelStatus state)
    {
        checkKnownComponent(point);
        // Nulls are rejected, so mapChannel never returns null.
        if (state == null) {
            throw new NullPointerException();
        }
        states.put(point, state);
    }

    // from ManagedModel
    
    /**
     * {@inheritDoc}
     */
    protected void doStart() {
        fireModelChanged();
        updateRunningState();
    }

    /**
     * {@inheritDoc}
     */
    protected void doStop() {
        // do nothing by default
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

    private void checkKnownComponent(final PhysicalComponent point) {
        if (!Arrays.asList(getTimeZone2())
            .contains(point))
        {
            throw new IllegalArgumentException("Component '" + point + "' not known.");
        }
    }
}
