package unnamed;

import wmt.common.framework.LineRate;

/**
 * An operating mode of a terminal's ports, with the line rate in which its traffic is counted;
 * a slot fits the mode when its unit carries the capacity that the mode gives one line.
 */
public final class OperatingMode {
    /** Wayside mode: E1 lines carried beside the radio traffic. */
    public static final OperatingMode WAYSIDE = new OperatingMode("Wayside", LineRate.STANDARD);

    private final String name;
    private final LineRate rate;

    private OperatingMode(String name, LineRate rate) {
        this.name = name;
        this.rate = rate;
    }

    /** The traffic that count lines of this mode carry, in bits per second. */
    public final long getCapacity(int count) {
        return rate.getCapacity(count);
    }

    public final String toString() {
        return name;
    }
}
