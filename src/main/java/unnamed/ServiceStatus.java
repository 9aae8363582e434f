package unnamed;

import wmt.common.framework.StateSnapshot;

/**
 * A monitored service as its status shows it: its name and description, whether it is active,
 * and a snapshot of its state.
 */
public interface ServiceStatus {

    StateSnapshot getSnapshot();

    boolean isActive();

    String getName();

    String getDescription();
}
