package wmt.common.framework;

import javax.swing.Icon;

import unnamed.LocalizedText;
import unnamed.Messages;

/**
 * This class represents the state of a composite object, such as a segment or a
 * routing path. It is immutable.
 */

public final class StatusState implements Comparable, IconLabel {

    /**
     * Ordinals follow creation order: CLEARED_STATE is 1, PENDING 2, the hidden state 3, INACTIVE
     * 4.
     */
    public static final StatusState CLEARED_STATE
            = new StatusState(LocalizedText.ok.format(new String[0]), null, true, false);

    public static final StatusState PENDING
            = new StatusState(Messages.pending.format(new String[0]), DisplayOption.PENDING, false, false);

    static {
        // Unexposed "Not ready" state; creating it takes up an ordinal.
        new StatusState("Not ready", DisplayOption.NOT_READY, false, true);
    }

    public static final StatusState INACTIVE
            = new StatusState(Messages.inactive.format(new String[0]), DisplayOption.INACTIVE, false, true);
    
    /**
     * Get an icon for this state.
     */
    public final Icon getIcon() {
        return style.getIcon();
    }

    /**
     * Check if resolved state.
     */
    public final boolean isResolved() {
        return resolved;
    }

    /**
     * Get the presence of disabled components in this status state.
     */
    public final boolean isDisabled() {
	return disabled;
    }

    /**
     * Abnormal is any state but the cleared one.
     */
    public final boolean isAbnormal() {
        return this != CLEARED_STATE;
    }

    /**
     * Available while no component is disabled, so cleared and pending states are available.
     */
    public final boolean isAvailable() {
        return !disabled;
    }

    /**
     * Missing is the inactive state, whose components are not there.
     */
    public final boolean isMissing() {
        return this == INACTIVE;
    }

    /**
     * The text of this state, as toString gives it.
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Get the cached description of this status state.
     */
    public final String getDescription() {
        return style.getDescription();
    }

    /**
     * Combine two states. This really returns the maximum state, except for a
     * resolved status, which is "CLEARED"-style.
     */
    public final StatusState combine(StatusState other) {
        // A resolved side wins over any other state, even a higher one.
        if (resolved || other.resolved) {
            return CLEARED_STATE;
        }
        return max(other);
    }

    /**
     * Get the maximum state.
     */
    public final StatusState max(StatusState other) {
        // On equal rank this instance is returned.
        return compareTo(other) >= 0? this: other;
    }

    /**
     * Get text string.
     */
    public final String toString() {
         return label;
    }

    /**
     * Implementation of Comparable. This defines the progress sort order and
     * ranking.
     */
    public final int compareTo(Object o) {
        if (!(o instanceof StatusState)) {
          // Anything that is not a StatusState sorts below this one.
          return 1;
        }
        StatusState priority = (StatusState) o;
        // A subtraction of small ordinals, so it cannot overflow.
        return this.ordinal - priority.ordinal;
    }

    /**
     * Private constructor. This way we can make an enumerated class.
     */
    private StatusState(String label, DisplayOption style,
                        boolean resolved, boolean isDisabled) {
        this.label = label;
        this.style = style;
        this.resolved = resolved;
        this.disabled = isDisabled;
        // assign the ordinal
        this.ordinal = ordinalCounter ++;
    }

    /*
     * Attributes.
     */

    private final boolean resolved;

    private final boolean disabled;

    private final String label;

    private final DisplayOption style;

    private final int ordinal;

    /**
     * Ordinals start at 1; a static field must be declared before the constants that use it in the
     * initializer.
     */
    private static int ordinalCounter = 1;
}
