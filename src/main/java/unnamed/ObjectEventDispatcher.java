package unnamed;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Dispatches a {@link GuiStateEvent} to a {@link ChangeListener3}.
 * @see ListenerRegistry
 */
public final class ObjectEventDispatcher extends ListenerRegistry {
    /**
     * Registers the listener and event types this dispatcher accepts.
     */
    public ObjectEventDispatcher() {
        super(ChangeListener3.class, GuiStateEvent.class);
    }

    /**
     * Casts are safe only for the types registered in the constructor.
     */
    protected final void dispatch(EventListener listener, EventObject eventObject) {
        ((ChangeListener3)listener).onChange((GuiStateEvent)eventObject);
    }
}
