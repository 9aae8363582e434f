/*
 * Declares a managed service that lists physical components, maps one to a panel status, reports a
 * pending flag, checks whether a component array is fully mapped, and resolves components against
 * an activation state.
 */
package wmt.common.sensormodels;

import unnamed.ActivationState;

import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ManagedService;
import wmt.common.framework.LedPanelStatus;

public interface ChannelMapper extends ManagedService {
    public PhysicalComponent[] getTimeZone2();

    public LedPanelStatus mapChannel(PhysicalComponent sco);

    public boolean isDaylightTime();

    /** Whether the states are settled, no longer pending: as !isDaylightTime(). */
    public default boolean isSet() {
        // Implementers supply only isDaylightTime, and this default derives the settled answer
        // from it.
        return !isDaylightTime();
    }

    public boolean allMapped(PhysicalComponent[] pcos);

    public PhysicalComponent[] resolveChannels(PhysicalComponent[] pcos, ActivationState asi);
}
