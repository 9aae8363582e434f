/*
 * Final-field key for an event at one position, given by owner id, event id and seven integer
 * coordinates from shelf down to sub-channel. equals and hashCode use exactly these nine values,
 * so two keys built from the same values match in hash maps and sets.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class SlotKey {

    private final int ownerId;
    private final EventOID eventId;
    private final int shelf;
    private final int slot;
    private final int subSlot;
    private final int port;
    private final int subPort;
    private final int channel;
    private final int subChannel;

    public SlotKey(AlarmPublisher ap, int ownerId, EventOID eid, int shelf, int slot, int subSlot, int port, int subPort,
                   int channel, int subChannel) {
        this.ownerId = ownerId;
        this.eventId = eid;
        this.shelf = shelf;
        this.slot = slot;
        this.subSlot = subSlot;
        this.port = port;
        this.subPort = subPort;
        this.channel = channel;
        this.subChannel = subChannel;
    }

    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof SlotKey)) {
            return false;
        }
        SlotKey key = (SlotKey) value;
        if (this.ownerId != key.ownerId) {
            return false;
        }
        // Keys need a non-null event id, because equals and hashCode call its methods without a
        // null check.
        if (!this.eventId.equals(key.eventId)) {
            return false;
        }
        if (this.shelf != key.shelf) {
            return false;
        }
        if (this.slot != key.slot) {
            return false;
        }
        if (this.subSlot != key.subSlot) {
            return false;
        }
        if (this.port != key.port) {
            return false;
        }
        if (this.subPort != key.subPort) {
            return false;
        }
        if (this.channel != key.channel) {
            return false;
        }
        return this.subChannel == key.subChannel;
    }

    public final int hashCode() {
        // A plain int sum of the fields, which wraps silently on overflow. It stays consistent
        // with equals because equal keys have equal fields. Values moved between fields collide:
        // port 1 with channel 2 hashes the same as port 2 with channel 1.
        return this.ownerId + this.eventId.hashCode() + this.shelf + this.slot + this.subSlot + this.port + this.subPort +
               this.channel + this.subChannel;
    }

}
