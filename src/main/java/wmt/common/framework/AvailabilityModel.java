package wmt.common.framework;

/**
 * Framework-level model that maintains the availability status of components.
 */
public interface AvailabilityModel extends ManagedService {
	/**
	 * Whether the component at this location is available.
	 */
	boolean isAvailable(PhysicalLocation location);
	boolean isAlarmStatusAvailable(PhysicalLocation location);
	boolean isChecking(PhysicalLocation location);
	/**
	 * Gives the icon and text that describe the location's status.
	 */
	IconLabel getDetails(PhysicalLocation location);
	/**
	 * Whether a component is known at this location.
	 */
	boolean contains(PhysicalLocation location);
}
