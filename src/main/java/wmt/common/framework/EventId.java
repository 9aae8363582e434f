package wmt.common.framework;

/**
 * The identity of one event entry; entries are matched by reference to it, not by equals.
 */
public final class EventId
{
}
