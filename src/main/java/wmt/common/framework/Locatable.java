package wmt.common.framework;

/**
 * Something that has a location.
 */
public interface Locatable {
	/**
	 * Returns the location of this object.
	 */
	Location getLocation();
}
