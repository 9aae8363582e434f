package unnamed;

import wmt.common.framework.ManagedService;
import wmt.common.framework.TopologyNode;

public interface CountProvider
        extends ManagedService {

    /**
     * Reports a failure and returns an int.
     */
    int reportFailure();

    TopologyNode getProvider();

    int getCountFor(int view);

    /**
     * The number of groups, each counted by getCountFor.
     */
    int getGroupCount();
}
