package unnamed;

import java.util.Arrays;

/**
 * Identifies an alarm log entry that was already logged: its index, its alarm and the time it was
 * raised, to the second, with the time zone offset. Two keys are equal when all of these match.
 */
final class EntryKey {
    private final AlarmLogModel owner;
    private final int index;
    private final Object alarm;
    private final int[] time;

    EntryKey(AlarmLogModel owner, int index, Object alarm, int year, int month, int day, int hour, int minute, int second, int offset) {
        this.owner = owner;
        this.index = index;
        this.alarm = alarm;
        this.time = new int[] { year, month, day, hour, minute, second, offset };
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof EntryKey))
            return false;
        EntryKey other = (EntryKey) obj;
        return index == other.index && Arrays.equals(time, other.time)
            && (alarm == null ? other.alarm == null : alarm.equals(other.alarm));
    }

    public final int hashCode() {
        return (index * 31 + Arrays.hashCode(time)) * 31 + (alarm == null ? 0 : alarm.hashCode());
    }
}
