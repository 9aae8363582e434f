/*
 * Describes an event source: its names, categories, events per category and channel, and enabled
 * state.
 */
package unnamed;

import java.util.List;

import wmt.common.framework.EventCategory;
import wmt.common.framework.EventOID;

public interface SourceDescriptor {
    List getNameList();

    EventCategory[] getChannels();

    EventOID[] getEventsAt(EventCategory slot, int channel);

    boolean isEnabled();
}
