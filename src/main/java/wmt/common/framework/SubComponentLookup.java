package wmt.common.framework;

/**
 * Public interface for components that support lookup of subcomponents
 * by location.
 */
public interface SubComponentLookup {
	
	/**
	 * Gets the first sub component whose primary physical location has the
	 * given name and whose type equals the given type.
	 * @param subComponent the location name to match.
	 * @return the matching sub component, or null.
	 */
	ModelNode getMatchingSubComponent(String subComponent, UnitType unitType);
	
}
