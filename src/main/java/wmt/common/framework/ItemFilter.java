package wmt.common.framework;

/**
 * A set of items given as a filter: tells whether an item passes it.
 */
public interface ItemFilter {
	boolean contains(Object item);
}
