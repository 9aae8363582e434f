package unnamed;

import java.util.EventObject;

/**
 * Tells the action dispatcher that a state of the user interface, named by its constant, is now
 * active or not; a persistent state is one that stays until it is changed again.
 */
public final class GuiStateEvent extends EventObject {
    private final boolean active;
    private final boolean persistent;

    public GuiStateEvent(NamedConstant item, boolean active) {
        this(item, active, false);
    }

    public GuiStateEvent(NamedConstant item, boolean active, boolean persistent) {
        super(item);
        this.active = active;
        this.persistent = persistent;
    }

    public final NamedConstant getItem() {
        return (NamedConstant) getSource();
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isPersistent() {
        return persistent;
    }
}
