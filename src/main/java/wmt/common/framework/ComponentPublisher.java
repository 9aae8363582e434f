/*
 * A component that publishes its values to the views that bind to it.
 */
package wmt.common.framework;

public interface ComponentPublisher
{
}
