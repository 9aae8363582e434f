package wmt.common.framework;

/**
 * A service that knows the host name of the terminal, to which HTTP requests are sent.
 */
public interface HostProvider extends ManagedService
{
    String getHost();
}
