package unnamed;

import wmt.common.framework.SessionEvent;

/**
 * Hears the events of the session that the GuiManager works on, such as a change of its pending
 * changes or of its lock, and has the manager show them.
 */
public final class ResultListener {
    private final GuiManager manager;

    ResultListener(GuiManager manager) {
        this.manager = manager;
    }

    public final void onSessionEvent(SessionEvent event) {
        GuiManager.handleSessionEvent(manager, event);
    }
}
