package wmt.common.sensormodels;

import unnamed.StatusLevel;

import wmt.common.framework.ManagedService;
import wmt.common.framework.PhysicalLocation;

/**
 * This base interface is implemented by managed services that provide
 * a {@link unnamed.StatusLevel StatusLevel} for particular
 * {@link wmt.common.framework.PhysicalLocation
 * PhysicalLocation}.
 */
public interface PhysicalModelProvider extends ManagedService
{
    /**
     * Returns the status model for a particular component,
     * identified by the specified location.
     *
     * @param loc the location of the component for which the status
     * model is requested for.
     *
     * @return the status model for the component at the given
     * location.
     */
    public StatusLevel getLocationModel(PhysicalLocation loc);
}
