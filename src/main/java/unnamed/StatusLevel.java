/*
 * Gives each known status item a StatusLevel carrying its label, description and icon, and
 * registers it in bySource so that fromSource can turn a status item into its level. The levels
 * are built once in the static block. Slot and side statuses are mapped onto existing levels
 * instead of getting their own, so the identity checks in the predicates cover them too. Each
 * predicate classifies a level by comparing it with the held instances.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class StatusLevel implements wmt.common.framework.IconLabel {
    /**
     * Declared before the static block so the map exists when the constructor registers each level
     * during class initialization.
     */
    private static final Map bySource = new HashMap();

    private final String name;
    private final String description;
    private final ImageIcon icon;
    private final NamedItem source;
    public static final StatusLevel STARTED;
    public static final StatusLevel FAILED;
    public static final StatusLevel SKIPPED;
    private static StatusLevel PENDING;
    private static StatusLevel RUNNING;
    private static StatusLevel DONE;
    private static StatusLevel ABORTED;
    private static StatusLevel CANCELED;
    private static StatusLevel TIMED_OUT;
    private static StatusLevel initial;

    private StatusLevel(NamedItem item) {
        this.source = item;
        ContextValidator.requireNonNull(item);
        this.name = item.getLabel();
        this.description = item.getDescription();
        this.icon = (ImageIcon) item.getIcon();
        ContextValidator.requireNonNull(item, this);
        bySource.put(item, this);
    }

    public final String getName() {
        return this.name;
    }

    /** The label shown with the icon: the level's name. */
    public final String getLabel() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ImageIcon getImageIcon() {
        return this.icon;
    }

    public static final StatusLevel fromSource(NamedItem item) {
        StatusLevel level;
        // An unregistered item, null included, throws IllegalArgumentException.
        if ((level = (StatusLevel) bySource.get(item)) == null) {
            throw new IllegalArgumentException(new StringBuffer().append(
                    "Unknown status source: ").append(item).append("!")
                    .toString());
        } else {
            return level;
        }
    }

    public final boolean isWaiting() {
        // True for INITIAL, ABORTED and DONE.
        return this == initial || this == ABORTED || this == DONE;
    }

    public final boolean isComplete() {
        // True for STARTED and FAILED, and so also for a ready, failed or per-side slot.
        return this == STARTED || this == FAILED;
    }

    public final boolean isReportable() {
        return this == STARTED || this == FAILED || this == CANCELED
                || this == ABORTED || this == DONE || this == TIMED_OUT;
    }

    public final boolean isFailure() {
        // True only for RUNNING and PENDING, and so also for slot and side statuses that are not
        // ready.
        return this == RUNNING || this == PENDING;
    }

    public final boolean isFailed() {
        return this == FAILED;
    }

    /** Started or done: the levels of a task that went as it should. */
    public final boolean isReady() {
        return this == STARTED || this == DONE;
    }

    /** Every level but SKIPPED: the unit or side it belongs to takes part. */
    public final boolean isActive() {
        return this != SKIPPED;
    }

    /** STARTED, the level of a unit that is in place and working, as the default level. */
    public final boolean isAvailable() {
        return this == STARTED;
    }

    /** Neither failed, aborted nor timed out. */
    public final boolean isNormal() {
        return this != FAILED && this != ABORTED && this != TIMED_OUT;
    }

    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        // Formats as the name followed by the description in parentheses.
        StringBuffer prefix = buffer.append(this.name).append(" (");
        return prefix.append(this.description).append(")").toString();
    }

    public final boolean isInteractive() {
        // True for the levels built from TaskStatus items except CANCELED: DONE, ABORTED, FAILED
        // and TIMED_OUT.
        return this.source instanceof TaskStatus && this != CANCELED;
    }

    public final Icon getIcon() {
        return this.icon;
    }

    static {
        initial = new StatusLevel(GeneralStatus.INITIAL);
        STARTED = new StatusLevel(GeneralStatus.STARTED);
        // Levels not kept in a field can be reached only through fromSource.
        new StatusLevel(GeneralStatus.QUEUED);
        new StatusLevel(GeneralStatus.PAUSED);
        new StatusLevel(GeneralStatus.RESUMED);
        PENDING = new StatusLevel(GeneralStatus.PENDING);
        new StatusLevel(GeneralStatus.STOPPED);
        RUNNING = new StatusLevel(GeneralStatus.RUNNING);
        DONE = new StatusLevel(TaskStatus.DONE);
        ABORTED = new StatusLevel(TaskStatus.ABORTED);
        CANCELED = new StatusLevel(TaskStatus.CANCELED);
        FAILED = new StatusLevel(TaskStatus.FAILED);
        TIMED_OUT = new StatusLevel(TaskStatus.TIMED_OUT);
        SKIPPED = new StatusLevel(SkipStatus.SKIPPED);
        // The statuses a slot and an engineering adapter's sides report (PortState)
        // are sources too: ready is a started unit, not ready a pending one, an empty slot takes
        // no part.
        bySource.put(SlotStatus.EMPTY, SKIPPED);
        bySource.put(SlotStatus.NOT_READY, PENDING);
        bySource.put(SlotStatus.READY, STARTED);
        bySource.put(SlotStatus.FAILED, FAILED);
        bySource.put(SlotStatus.PER_SIDE, STARTED);
        bySource.put(SideStatus.NOT_READY, PENDING);
        bySource.put(SideStatus.READY, STARTED);
        bySource.put(SideStatus.FAILED, FAILED);
    }
}
