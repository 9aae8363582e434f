package wmt.common.framework;

/**
 * Something that can be reset.
 */
public interface Resettable {
	/**
	 * Returns this object to its reset state.
	 */
	void reset();
}
