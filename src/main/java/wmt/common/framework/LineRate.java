/*
 * The unit in which a port's traffic is counted: a tributary line rate such as E1, the Ethernet
 * megabit, or no unit at all. Each unit knows its rate in bits per second for one line and the
 * traffic capacity that one line carries, so a count of lines gives a rate and a capacity. The
 * constants are compared by identity; ANY, NONE, none and EMPTY are the same unit, the one that
 * has no rate. As a frame structure, a unit's value is the rate of one line. Each unit made is
 * kept in the registry, in the order made, and its place there is its index: NONE has 0 and
 * RATE_1 to RATE_5 have 1 to 5, the values of their modes. Units sort by index. The index is
 * the unit's encoding too, by which the terminal's tables name it (TYPE).
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.ItemSource4;

public class LineRate extends EnumBase implements Frame, Comparable
{
    /** All the units made so far. */
    public static final Registry registry = new Registry();

    public static final LineRate NONE = new LineRate("", "", 0L, 0L);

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

    public static final LineRate ANY = NONE;

    public static final LineRate none = NONE;

    /** The unit a signal table answers when no row matches. */
    public static final LineRate EMPTY = NONE;

    /** A wayside channel, one E1. */
    public static final LineRate WAYSIDE = STANDARD;

    /** A high-capacity channel, one DS3. */
    public static final LineRate HIGH_CAPACITY = RATE_4;

    /** Ports that are only counted, one each. */
    public static final LineRate UNITLESS = BASIC;

    /** The TDM unit of ETSI interfaces, the E1 line. */
    public static final LineRate ETSI_UNIT = RATE_1;

    /** The TDM unit of ANSI interfaces, the T1 line. */
    public static final LineRate ANSI_UNIT = RATE_2;

    /** The units by index, as a table of the terminal holds them; an unknown index reads as UNSPECIFIED. */
    public static final EnumTable TYPE = new EnumTable("LineRate", LineRate.class, new UnknownRate());

    private final String label;

    private final String name;

    private final long bps;

    private final long capacityBps;

    private final int index;

    private LineRate(String label, String name, long bps, long capacityBps) {
        super(name, registry.next());
        this.label = label;
        this.name = name;
        this.bps = bps;
        this.capacityBps = capacityBps;
        this.index = registry.add(this);
    }

    /**
     * A unit whose one line carries all of its rate.
     */
    protected LineRate(String name, String label, long bps) {
        this(label, name, bps, bps);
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

    /**
     * The traffic that one line carries, in bits per second.
     */
    public int getCapacity() {
        return (int)getCapacity(1);
    }

    /**
     * The rate of one line in bits per second.
     */
    public final long getBps() {
        return bps;
    }

    /**
     * The place of this unit in the registry; 0 is the unit with no rate.
     */
    public final int getIndex() {
        return index;
    }

    public final int compareTo(Object o) {
        return index - ((LineRate)o).index;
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

    /**
     * Keeps the units in the order they were made.
     */
    public static final class Registry
    {
        private final List values = new ArrayList();

        Registry()
        {
        }

        /** The index the next unit made gets. */
        synchronized int next()
        {
            return values.size();
        }

        synchronized int add(LineRate unit)
        {
            values.add(unit);
            return values.size() - 1;
        }

        public final synchronized Object[] getValues()
        {
            return values.toArray();
        }
    }

    /** The unit an index that no unit has reads as. */
    static final class UnknownRate implements ItemSource4
    {
        public final EnumBase itemAt(int index)
        {
            return UNSPECIFIED;
        }
    }
}
