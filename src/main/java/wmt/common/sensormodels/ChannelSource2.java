/*
 * Declares a managed service that lists physical components, maps one to a Range, and exposes its
 * channel state.
 */
package wmt.common.sensormodels;

import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ManagedService;

public interface ChannelSource2 extends ManagedService {
    PhysicalComponent[] getChannels();

    Range mapChannel(PhysicalComponent pcos);

    RecordIndex getChannelState();
}
