package wmt.common.framework;

/**
 * An event that a table cell shows as an informational note, by its text.
 */
public interface DescribedEvent
{
    String getText();
}
