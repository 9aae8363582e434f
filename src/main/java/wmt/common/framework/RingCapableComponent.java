package wmt.common.framework;

/**
 * Marks a component that can stand as the primary or secondary of a ring super component
 * without being an EventNotifier.
 */
public interface RingCapableComponent
{
}
