package wmt.common.framework;

/**
 * A set of items given as a filter: tells whether an item passes it.
 */
public interface ItemFilter {
	boolean contains(Object item);

	/** Whether the named item passes, as contains. */
	default boolean accepts(Object item) { return contains(item); }
}
