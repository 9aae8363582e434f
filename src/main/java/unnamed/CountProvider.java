package unnamed;

import wmt.common.framework.ManagedService;
import wmt.common.framework.ServiceProvider;

public interface CountProvider
        extends ManagedService {

    /**
     * Reports a failure and returns an int.
     */
    int reportFailure();

    ServiceProvider getProvider();

    int getCountFor(int view);

    /**
     * The number of groups, each counted by getCountFor.
     */
    int getGroupCount();
}
