package unnamed;

import wmt.common.framework.ManagedService;

/**
 * A service that tells whether the terminal supports a feature; a table that depends on it leaves
 * out the rows of a feature that is not available.
 */
public interface FeatureSupport extends ManagedService
{
    boolean isAvailable();
}
