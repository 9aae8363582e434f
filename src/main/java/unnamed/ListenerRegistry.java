/*
 * Keeps listeners of one EventListener type in a Swing EventListenerList and fires events of one
 * EventObject type to them; subclasses do the delivery in dispatch. The asserts check those types
 * only when assertions are enabled.
 */
package unnamed;

import java.util.EventListener;
import java.util.EventObject;

import javax.swing.event.EventListenerList;

public abstract class ListenerRegistry
{
	private EventListenerList listeners = new EventListenerList();
	private final Class listenerType;
	private final Class eventType;
	/**
	 * Both listenerType and eventType must be non-null.
	 * @param listenerType EventListener subclass
	 * @param eventType EventObject subclass
	 *
	 */
	public ListenerRegistry(Class listenerType, Class eventType)
	{
		ContextValidator.requireNonNull(listenerType);
		ContextValidator.requireNonNull(eventType);
		this.listenerType = listenerType;
		this.eventType = eventType;
	}

	public final void addListener(EventListener eventListener)
	{
		ContextValidator.requireNonNull(eventListener);
		assert listenerType.isInstance(eventListener);

		// Removing the listener first keeps each one registered at most once, so adding it twice
		// still calls it once per event.
		listeners.remove(listenerType, eventListener);
		listeners.add(listenerType, eventListener);
	}

	public final void removeListener(EventListener listener)
	{
		ContextValidator.requireNonNull(listener);
		assert listenerType.isInstance(listener);

		listeners.remove(listenerType, listener);
	}

	public final void fireEvent(EventObject source)
	{
		assert eventType.isInstance(source);

		final Object[] listenerList;
		// The list holds type and listener in pairs and is walked from the end, so the most
		// recently added listener is dispatched to first.
		for (int i = (listenerList = listeners.getListenerList()).length - 2; i >= 0; i -= 2)
		{
			if (listenerList[i] == listenerType) dispatch((EventListener) listenerList[i + 1], source);
		}
	}

	protected abstract void dispatch(EventListener eventListener, EventObject event);
}
