package unnamed;

import wmt.common.framework.PhysicalLocation;

/**
 * Pairs a terminal with an optional status; a null status counts as valid and not pending.
 */
public final class ResourceState {
    private final TerminalType source;
    private final ResourceStatus state;

    public ResourceState(TerminalType source, ResourceStatus state) {
        this.source = source;
        this.state = state;
    }

    public final TerminalType getSource() {
        return this.source;
    }

    public final ResourceStatus getState() {
        return this.state;
    }

    public final boolean isValid() {
        if (this.state != null && !this.state.isUsable()) {
            return false;
        } else {
            return true;
        }
    }

    public final boolean isReadable() {
        return this.source.isIdu();
    }

    public final PhysicalLocation lookup(String name) {
        return this.source.findSlot(name);
    }

    public final String getName() {
        return this.source.getDisplayName();
    }

    public final boolean isWaiting() {
        if (this.state != null && this.state.isPending()) {
            return true;
        } else {
            return false;
        }
    }

    /** Ready once the terminal's status is usable and no longer waited for. */
    public final boolean isReady() {
        return isValid() && !isWaiting();
    }

    public final boolean isSpecial() {
        if (this.state == ResourceStatus.SPECIAL) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Behaves the same as isSpecial.
     */
    public final boolean isSpecialState() {
        if (this.state == ResourceStatus.SPECIAL) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An IDU terminal is enabled only in the SPECIAL state; every other terminal is always
     * enabled.
     */
    public final boolean isEnabled() {
        if (this.source.isIdu() && this.state != ResourceStatus.SPECIAL) {
            return false;
        } else {
            return true;
        }
    }

    /** The kind of terminal this state is for: its terminal type. */
    public final Object getKind() {
        return this.source;
    }

    /** The mode the terminal runs in: its status, null when none is known. */
    public final Object getMode() {
        return this.state;
    }

    /** Whether the terminal is an IDU, as isReadable. */
    public final boolean getTarget() {
        return isReadable();
    }

    /** The terminal type whose slots make up the topology. */
    public final TerminalType getTopology() {
        return this.source;
    }

    public final boolean isActive() {
        return this.state == ResourceStatus.ACTIVE;
    }

    /** True when the terminal type has no slots. */
    public final boolean isEmpty() {
        return this.source.getSlots().length == 0;
    }

    /** The status of the terminal, as getState. */
    public final ResourceStatus getStatus() {
        return this.state;
    }

    /** Whether the terminal is in the special (IDU) state, as isSpecial. */
    public final boolean isFlagged() {
        return isSpecial();
    }
}
