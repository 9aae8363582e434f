/*
 * A managed service that reports a duration as a long and whether it is enabled.
 */
package unnamed;

import wmt.common.framework.ManagedService;

public interface TimedEntry
    extends ManagedService
{

    public abstract long getDuration();

    public abstract boolean isEnabled();
}
