package wmt.common.framework;

/**
 * The kind of a statistic event, as the event table types its kind column.
 */
public final class EventKind
{
}
