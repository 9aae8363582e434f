package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.Frame;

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
        this.values = (long[]) values.clone();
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
     * Keeps the entries by key; a key that nothing registered finds null.
     */
    public static final class Registry {

        private final Map entries = new HashMap();

        public synchronized void register(Object key, DeviceInfoEntry entry) {
            entries.put(key, entry);
        }

        public synchronized Object lookup(Object key) {
            return entries.get(key);
        }
    }
}
