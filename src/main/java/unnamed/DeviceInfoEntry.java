package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import syviza.definition.CapacityType;
import syviza.definition.LinkState;
import wmt.common.framework.Frame;
import wmt.common.framework.LineRate;

/**
 * The figures of one capacity unit: its name, level, frame and index, how many rows and how much
 * it holds, whether it is in use, when it was last set, and its value at each position. Entries
 * are kept in REGISTRY under the key of the unit they describe.
 */
public final class DeviceInfoEntry {

    /** The entries by the key of their unit. */
    public static final Registry REGISTRY = new Registry();

    private final String name;

    private final int level;

    private final Frame frame;

    private final int index;

    private final int rowCount;

    private final long size;

    private final boolean active;

    private final long timestamp;

    private final long[] values;

    public DeviceInfoEntry(String name, int level, Frame frame, int index, int rowCount, long size,
            boolean active, long timestamp, long[] values) {
        this.name = name;
        this.level = level;
        this.frame = frame;
        this.index = index;
        this.rowCount = rowCount;
        this.size = size;
        this.active = active;
        this.timestamp = timestamp;
        this.values = values.clone();
    }

    public final String getName() {
        return name;
    }

    public final int getLevel() {
        return level;
    }

    public final Frame getFrame() {
        return frame;
    }

    public final int getIndex() {
        return index;
    }

    public final int getRowCount() {
        return rowCount;
    }

    public final long getSize() {
        return size;
    }

    public final boolean isActive() {
        return active;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * The value at the given position; positions past the known values hold nothing.
     */
    public final long getValueAt(int position) {
        return position < values.length ? values[position] : 0L;
    }

    /**
     * Keeps the entries by key.
     */
    public static final class Registry {

        private final Map entries = new HashMap();

        public synchronized void register(Object key, DeviceInfoEntry entry) {
            entries.put(key, entry);
        }

        /**
         * The entry of the key; a capacity or link state that nothing registered gets the entry
         * that its name states (see of), kept from then on.
         */
        public synchronized Object lookup(Object key) {
            Object entry = entries.get(key);
            if (entry == null && (key instanceof CapacityType || key instanceof LinkState)) {
                entry = of((EnumBase) key);
                entries.put(key, entry);
            }
            return entry;
        }
    }

    /** The frames that capacity names count, by the name of their unit: E1, DS1 (T1), E3, DS3, STM1 or OC3. */
    private static final String[] UNIT_NAMES = { "E1", "DS1", "E3", "DS3", "STM1", "OC3" };

    private static final LineRate[] UNIT_FRAMES = {
        LineRate.RATE_1, LineRate.RATE_2, LineRate.RATE_3, LineRate.RATE_4, LineRate.RATE_5, LineRate.RATE_5 };

    /**
     * The entry that a value's name states. A link state is active when it is Active. A capacity
     * named as a count of frames ("16xE1", "1xSTM1+E1") holds that many of its frame: the count as
     * its rows and level, their rate in whole Mbps as its index, their traffic capacity (bps) as its
     * size and their line rate (bps) as its timestamp, an added "+E1" counted in. One named in Mbps
     * ("312Mbps ETSI", "100BaseT", "1GigEth") holds that many Ethernet megabits. Any other (a
     * channel width in MHz, a generic one, None) states no figure and holds none.
     */
    static DeviceInfoEntry of(EnumBase value) {
        String name = value.getName();
        if (value instanceof LinkState) {
            return new DeviceInfoEntry(name, 0, LineRate.NONE, 0, 0, 0L, value == LinkState.ACTIVE, 0L, new long[0]);
        }
        Matcher frames = Pattern.compile("(\\d+)x(\\w+?)(\\+E1)?").matcher(name);
        Matcher mbps = Pattern.compile("(\\d+)(Mbps .*|BaseT|GigEth)").matcher(name);
        LineRate frame = LineRate.NONE;
        int count = 0;
        long extraCapacity = 0L;
        long extraRate = 0L;
        if (frames.matches() && Arrays.asList(UNIT_NAMES).contains(frames.group(2))) {
            frame = UNIT_FRAMES[Arrays.asList(UNIT_NAMES).indexOf(frames.group(2))];
            count = Integer.parseInt(frames.group(1));
            if (frames.group(3) != null) {
                extraCapacity = LineRate.RATE_1.getCapacity(1);
                extraRate = LineRate.RATE_1.getRate(1);
            }
        } else if (mbps.matches()) {
            frame = LineRate.ETHERNET;
            count = Integer.parseInt(mbps.group(1)) * (mbps.group(2).equals("GigEth") ? 1000 : 1);
        }
        long rate = frame.getRate(count) + extraRate;
        return new DeviceInfoEntry(name, count, frame, (int) (rate / 1000000L), count, frame.getCapacity(count) + extraCapacity,
            false, rate, new long[] { 0L, frame.getBps() });
    }
}
