package unnamed;

/**
 * Converts between a number of ports (or units) and the capacity they carry, from the capacity of
 * one unit. Two converters are equal when their unit capacities are.
 */
public final class DataWrapper implements wmt.common.framework.SizeUnit {

    /** The capacity of one unit. */
    private final long unit;

    public DataWrapper(long unit) {
        this.unit = unit;
    }

    /** The capacity of the given number of units. */
    public final long convert(long count) {
        return count * unit;
    }

    /** The capacity of the given number of ports. */
    public final long toBps(int ports) {
        return ports * unit;
    }

    /** The capacity shown for the given number of units. */
    public final long toDisplaySize(int count) {
        return count * unit;
    }

    /** The whole number of ports that the given capacity fills. */
    public final int toPorts(long size) {
        if (unit == 0) {
            return 0;
        }
        return (int) (size / unit);
    }

    /**
     * The number of units that carry the given capacity, rounded up to take in all of it or down
     * to stay within it.
     */
    public final long toRawValue(int amount, boolean roundUp) {
        if (unit == 0) {
            return 0;
        }
        long units = amount / unit;
        if (roundUp && units * unit < amount) {
            units++;
        }
        return units;
    }

    /** The given capacity brought to a whole number of units, rounded as toRawValue does. */
    public final long fromMbps(int amount, boolean roundUp) {
        return toRawValue(amount, roundUp) * unit;
    }

    public final boolean equals(Object o) {
        return o instanceof DataWrapper && ((DataWrapper) o).unit == unit;
    }

    public final int hashCode() {
        return (int) (unit ^ (unit >>> 32));
    }

    public final String toString() {
        return String.valueOf(unit);
    }
}
