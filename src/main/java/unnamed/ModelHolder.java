/*
 * A managed service that takes a protection mode in setModel and returns one from reportFailure.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import wmt.common.framework.ManagedService;

public interface ModelHolder extends ManagedService {
    ProtectionMode reportFailure();

    void setModel(ProtectionMode mode);
}
