package unnamed;

import java.util.List;

import wmt.common.framework.ChannelSlot;
import wmt.common.framework.EventOID;

/**
 * Describes a source: its names, its channels, the events for each slot and channel, and whether
 * it is enabled.
 */
public interface SourceDescriptor {
    List getNameList();

    ChannelSlot[] getChannels();

    EventOID[] getEventsAt(ChannelSlot slot, int channel);

    boolean isEnabled();
}
