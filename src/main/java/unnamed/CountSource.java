/*
 * Managed service that supplies an integer count and may throw ConfigurationException while
 * getting it.
 */
package unnamed;

import wmt.common.framework.ConfigurationException;
import wmt.common.framework.ManagedService;

public interface CountSource
    extends ManagedService
{

    public abstract int getCount()
        throws ConfigurationException;
}
