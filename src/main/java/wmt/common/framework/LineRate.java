/*
 * The unit in which a port's traffic is counted: a tributary line rate such as E1, the Ethernet
 * megabit, or no unit at all. Each unit knows its rate in bits per second for one line and the
 * traffic capacity that one line carries, so a count of lines gives a rate and a capacity. The
 * constants are compared by identity; ANY, NONE and none are the same unit, the one that has no
 * rate. As a frame structure, a unit's value is the rate of one line.
 */
package wmt.common.framework;

public final class LineRate implements Frame
{
    public static final LineRate RATE_1 = new LineRate("E1", "E1", 2048000L, 1984000L);

    public static final LineRate RATE_2 = new LineRate("T1", "T1", 1544000L, 1536000L);

    public static final LineRate RATE_3 = new LineRate("E3", "E3", 34368000L, 33920000L);

    public static final LineRate RATE_4 = new LineRate("DS3", "DS3", 44736000L, 43008000L);

    public static final LineRate RATE_5 = new LineRate("STM-1", "STM-1/OC-3", 155520000L, 150336000L);

    /**
     * The unit of circuits that carry Ethernet and TDM: the E1 line.
     */
    public static final LineRate STANDARD = RATE_1;

    public static final LineRate ETHERNET = new LineRate("Mbps", "Mbps", 1000000L, 1000000L);

    /**
     * Counts items, not bits: one of it is one.
     */
    public static final LineRate BASIC = new LineRate("", "", 1L, 1L);

    public static final LineRate UNSPECIFIED = new LineRate("?", "?", 0L, 0L);

    public static final LineRate NONE = new LineRate("", "", 0L, 0L);

    public static final LineRate ANY = NONE;

    public static final LineRate none = NONE;

    private final String label;

    private final String name;

    private final long bps;

    private final long capacityBps;

    private LineRate(String label, String name, long bps, long capacityBps) {
        this.label = label;
        this.name = name;
        this.bps = bps;
        this.capacityBps = capacityBps;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * A unit shared by two standards names both, split by a slash, such as "STM-1/OC-3".
     */
    public final String getName() {
        return name;
    }

    /**
     * The rate of count lines in bits per second.
     */
    public final long getRate(int count) {
        return bps * count;
    }

    /**
     * The traffic that count lines carry, in bits per second.
     */
    public final long getCapacity(int count) {
        return capacityBps * count;
    }

    public final long getCapacity() {
        return getCapacity(1);
    }

    /**
     * The rate of count lines in megabits per second; for example 2.048 for one E1.
     */
    public final Double getMegabits(int count) {
        return new Double(getRate(count) / 1000000.0D);
    }

    /**
     * The rate of one line in bits per second: the value of this unit as a frame structure.
     */
    public final long longValue() {
        return getRate(1);
    }

    public final double getMbps() {
        return getMegabits(1).doubleValue();
    }

    /**
     * The name a count of these lines is shown with, such as "E1".
     */
    public final String getUnitName() {
        return label;
    }

    /**
     * The whole megabits per second that units lines make; 16 E1 lines give 32.
     */
    public final int toMbps(int units) {
        return (int)(getRate(units) / 1000000L);
    }

    /**
     * How many whole lines fit in the given megabits per second; a unit with no rate fits none.
     */
    public final int unitsFor(int index) {
        return bps == 0L ? 0 : (int)(index * 1000000L / bps);
    }

    public final String toString() {
        return name;
    }
}
