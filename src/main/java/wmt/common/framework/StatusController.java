package wmt.common.framework;

/**
 * Keeps a set of services that wait to be retried and the status that their retries come to;
 * listeners are told when a service becomes available.
 */
public interface StatusController
{
    void addListener(ServiceStateListener listener);

    void request(ManagedService service);

    void release(ManagedService service);

    StatusState getState();

    void freeze(boolean freeze);

    void shutdown();
}
