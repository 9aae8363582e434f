package unnamed;

/**
 * One port of an Ethernet unit as the port rules name it: the kind of traffic it carries
 * (ethernet for a port, tdm for a channel, aux for the CPU), the protection slot it sits in (0
 * unprotected, 1 primary, 2 secondary), its number and its index among the ports of its kind.
 * Entries with the same four parts are equal, and they sort by number, index, slot and kind.
 */
public final class PortEntry implements Comparable {
    private final PortKind kind;
    private final int slot;
    private final int port;
    private final int index;

    private PortEntry(PortKind kind, int slot, int port, int index) {
        this.kind = kind;
        this.slot = slot;
        this.port = port;
        this.index = index;
    }

    public static PortEntry of(PortKind kind, int slot, int port, int index) {
        return new PortEntry(kind, slot, port, index);
    }

    /** The entry of one of the unit's slots. */
    static PortEntry of(Slot slot) {
        PortKind kind = slot.isPort() ? PortKind.ethernet
                : slot.getKind() == ConnectorType.cpu ? PortKind.aux : PortKind.tdm;
        return of(kind, slot.getProtectionCode(), slot.getNumber(), slot.getSubIndex());
    }

    /** The entry itself, or the entry of a unit's slot, as the buffer profiles group the slots. */
    public static PortEntry of(Object entry) {
        return entry instanceof Slot ? of((Slot) entry) : (PortEntry) entry;
    }

    /** The entries of the ports and channels that a unit of the given type has. */
    public static PortEntry[] baseSlotsFor(ComponentId type) {
        Slot[] slots = Slot.baseSlotsFor(type);
        PortEntry[] entries = new PortEntry[slots.length];
        for (int i = 0; i < slots.length; i++) {
            entries[i] = of(slots[i]);
        }
        return entries;
    }

    public final PortKind getKind() {
        return kind;
    }

    public final int getSlot() {
        return slot;
    }

    public final int getPort() {
        return port;
    }

    public final int getIndex() {
        return index;
    }

    /** Whether the entry is a port, not a channel or the CPU. */
    public final boolean isPlainPort() {
        return kind == PortKind.ethernet;
    }

    /** Whether the entry sits in a slot of a protected pair. */
    public final boolean isProtected() {
        return slot != 0;
    }

    /** Whether the entry is a port outside any protected pair. */
    public final boolean isUnprotectedPort() {
        return isPlainPort() && !isProtected();
    }

    /** The short title of the slot the entry names, such as P1 or C2. */
    public final String getTitle() {
        ConnectorType type = kind == PortKind.ethernet ? ConnectorType.port
                : kind == PortKind.aux ? ConnectorType.cpu : ConnectorType.channel;
        return Slot.obtain(type, port, index, slot).getTitle();
    }

    public final int compareTo(Object obj) {
        PortEntry other = (PortEntry) obj;
        if (port != other.port) {
            return port < other.port ? -1 : 1;
        }
        if (index != other.index) {
            return index < other.index ? -1 : 1;
        }
        if (slot != other.slot) {
            return slot < other.slot ? -1 : 1;
        }
        return kind.getCode() - other.kind.getCode();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PortEntry)) {
            return false;
        }
        PortEntry other = (PortEntry) obj;
        return kind == other.kind && slot == other.slot && port == other.port && index == other.index;
    }

    public final int hashCode() {
        return ((kind.getCode() * 31 + slot) * 31 + port) * 31 + index;
    }

    public final String toString() {
        return getTitle();
    }
}
