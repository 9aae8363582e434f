package wmt.common.framework;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import wmt.common.gui.utilities.Icons;

/**
 * The states an alarm of the event list is in, as event states, and the icon each state is shown
 * with: active and cleared alarms, acknowledged, pending and locked ones, and informational
 * events.
 */
public final class AlarmState
{
    /** An alarm that is raised and not yet acknowledged. */
    public static final EventState ACTIVE = EventState.ACTIVE;

    /** The icon of every state, keyed by the state. */
    public static final Map ALL;

    static
    {
        Map icons = new HashMap();
        icons.put(EventState.ACTIVE, Icons.activeIcon.getIcon());
        icons.put(EventState.CLEARED, Icons.clearedIcon.getIcon());
        icons.put(EventState.ACKNOWLEDGED, Icons.ledInactive.getIcon());
        icons.put(EventState.INFORMATIONAL, Icons.infoIcon.getIcon());
        icons.put(EventState.PENDING, Icons.ledActive.getIcon());
        icons.put(EventState.LOCK, Icons.LOCK.getIcon());
        ALL = Collections.unmodifiableMap(icons);
    }

    private AlarmState()
    {
    }
}
