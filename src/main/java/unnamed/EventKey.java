/*
 * Value key for an event, built from a source id, an EventOID and seven int fields. Two keys are
 * equal only when all nine values match, and equal keys always give the same hash code.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class EventKey {
    private final int sourceId;
    private final EventOID event;
    private final int slot;
    private final int channel;
    private final int level;
    private final int mode;
    private final int priority;
    private final int index;
    private final int version;

    public EventKey(AlarmLogModel model, int sourceId, EventOID event, int slot, int channel, int level, int mode, int priority, int index, int version) {
        this.sourceId = sourceId;
        this.event = event;
        this.slot = slot;
        this.channel = channel;
        this.level = level;
        this.mode = mode;
        this.priority = priority;
        this.index = index;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        EventKey other;
        
        // event must be non-null, because both equals and hashCode call methods on it. The
        // instanceof test also makes a null obj compare unequal.
        if (this == obj)
        {
            return true;
        }
        else if (obj instanceof EventKey && sourceId == (other = (EventKey) obj).sourceId && event.equals(other.event) && slot == other.slot && channel == other.channel && level == other.level && mode == other.mode && priority == other.priority && index == other.index && version == other.version)
        {
        	return true;
        }
        else
        {
        	return false;
        }
    }

    public final int hashCode() {
        // The plain sum is consistent with equals but ignores which field holds which number.
        // sourceId 1 with slot 2 hashes the same as sourceId 2 with slot 1, since 1+h+2 equals
        // 2+h+1. The int sum wraps on overflow without any error.
        return sourceId + event.hashCode() + slot + channel + level +
               mode + priority + index + version;
    }
}
