/*
 * A managed service that also answers a yes-or-no availability query.
 */
package unnamed;

public interface LinkMonitor extends wmt.common.framework.ManagedService
{
	public abstract boolean isAvailable();
}
