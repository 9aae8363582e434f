package unnamed;

/**
 * Cache key of a slot: its connector kind, number, index and protection. Two keys are equal only
 * when all four are.
 */
final class SlotKey2 {

    private final ConnectorType kind;
    private final int number;
    private final int index;
    private final int protection;

    SlotKey2(ConnectorType kind, int number, int index, int protection) {
        this.kind = kind;
        this.number = number;
        this.index = index;
        this.protection = protection;
    }

    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof SlotKey2)) {
            return false;
        }
        SlotKey2 key = (SlotKey2) value;
        return this.kind == key.kind && this.number == key.number && this.index == key.index
                && this.protection == key.protection;
    }

    public final int hashCode() {
        int result = this.kind == null ? 0 : this.kind.hashCode();
        result = 31 * result + this.number;
        result = 31 * result + this.index;
        return 31 * result + this.protection;
    }

    public final String toString() {
        return this.kind + " " + this.number + "." + this.index + "/" + this.protection;
    }
}
