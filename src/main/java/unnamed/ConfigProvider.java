/*
 * Managed service interface whose single method returns a PortTableFactory.
 */
package unnamed;

public interface ConfigProvider extends wmt.common.framework.ManagedService
{
    PortTableFactory reportFailure();
}
