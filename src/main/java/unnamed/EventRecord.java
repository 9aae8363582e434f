/*
 * Wraps an AlarmView together with an integer flags word and a saved copy of it, so callers can
 * change the flags and later ask whether they differ from the last commit. Bit 0 of the flags
 * marks a record as watched, and so does having its event OID in a static list shared by all
 * records. Records are ordered by their alarm definitions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.Severity;

public final class EventRecord
implements Comparable {
    private AlarmView state;
    private int flags = 0;
    private int savedFlags = 0;
    /**
     * Shared by every record; watch only appends, so an OID added twice is listed twice and none
     * are ever removed.
     */
    private static List watchedIds = new ArrayList();

    public EventRecord(AlarmView state) {
        if (state == null) {
            throw new NullPointerException();
        }
        this.state = state;
        this.flags = 0;
        // Committing here makes a new record start unchanged, so hasChanged stays false until
        // setFlags stores a different value.
        this.commitFlags();
    }

    public EventRecord(AlarmDefinition eventDefinition, NamedAlarm namedAlarm) {
        // The view is built before this null check, since the this call must come first, so a null
        // definition is rejected only after an AlarmView has been constructed with it.
        this(new AlarmView(eventDefinition, namedAlarm));
        if (eventDefinition == null) {
            throw new NullPointerException();
        }
    }

    public final AlarmDefinition getDefinition() {
        return this.state.getDefinition();
    }

    public final EventOID getEventOID() {
        return this.state.getDefinition().getOid();
    }

    /** The event OID of the record's definition, as getEventOID(). */
    public final EventOID getEventOid() {
        return getEventOID();
    }

    /** The alarm view the record wraps, as getState(). */
    public final AlarmView getView() {
        return this.state;
    }

    public final int getDefinitionCode() {
        return this.state.getDefinition().getCode();
    }

    public final String getName() {
        return this.state.getName();
    }

    public final Severity getSeverity() {
        return this.state.getSeverity();
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int n) {
        this.flags = n;
    }

    public final boolean isWatched() {
        // Example: flags 5 (binary 101) has bit 0 set and is watched, while flags 4 counts as
        // watched only if the OID was passed to watch.
        if ((this.flags & 1) == 1) {
            return true;
        }
        // Checks the view's own getEventOID, not the definition's OID that getEventOID on this
        // class returns.
        if (watchedIds.contains(this.state.getEventOID())) {
            return true;
        }
        return false;
    }

    public final boolean hasChanged() {
        // Compares whole words, so setting the flags back to the saved value makes the record
        // unchanged again.
        if (this.flags != this.savedFlags) {
            return true;
        }
        return false;
    }

    public final void commitFlags() {
        this.savedFlags = this.flags;
    }

    public final String toString() {
        return super.toString() + " [ " + this.state + " " + this.savedFlags + " " + this.flags + " ]";
    }

    @Override
    public final int compareTo(Object object) {
        // The argument must be an EventRecord; the order comes from AlarmDefinition.compareTo.
        return this.state.getDefinition().compareTo(((EventRecord)object).state.getDefinition());
    }

    public static EventRecord create(AlarmDefinition eventDefinition, Map map) {
        // The map is looked up by definition, so a missing entry passes a null NamedAlarm to
        // AlarmView as it is.
        return new EventRecord(eventDefinition, (NamedAlarm)map.get(eventDefinition));
    }

    public final AlarmView getState() {
        return this.state;
    }

    public static void watch(EventOID eventOID) {
        watchedIds.add(eventOID);
    }
}
