/*
 * Hears how a managed service that a channel registered with is doing: ready, ready with
 * messages, or failed.
 */
package wmt.common.framework;

public interface ServiceListener
{
    void handle(ServiceEvent event);
}
