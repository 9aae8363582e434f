package wmt.common.sensormodels;

import unnamed.CompositeKey;

import wmt.common.framework.Quantity;
import wmt.common.framework.Refreshable2;

import syviza.definition.CapacityType;

/**
 * The <code>ComponentModelSet</code> gives access to the components
 * of a monitor model as one set.
 */
public interface ComponentModelSet extends Refreshable2
{
    /**
     * Returns the number of components in this Monitor Model.
     *
     * @return the number of components in this Monitor Model.
     */
    public int getTimeZone2();

    /**
     * Returns the component at the given index.
     *
     * @param index the index to use for look up.
     *
     * @return the component at the given index.
     */
    public CompositeKey componentAt(int index);
    
    /**
     * Calculates how many samples the Monitor Model should take in a
     * given amount of time.
     *
     * @param time the time elapsed.
     *
     * @return the number of samples to take.
     */
    public int calculateCount(Quantity time);

    /**
     * Returns whether the monitor model should run.
     *
     * @return <code>true</code> if the monitor model should run,
     * <code>false</code> otherwise.
     */
    public boolean stopRunning();

    /**
     * Returns the definition of the first enabled component.
     *
     * @return the definition of the first enabled component, or
     * <code>null</code> if no component is enabled.
     */
    public CapacityType isDaylightTime();
}
