/*
 * Keeps a set of EventObservers and sends each one a StatusCode built from the source object, the
 * current name, a kind number and optional arguments. Observers are notified in reverse order, the
 * last registered first.
 */
package wmt.common.framework;

import javax.swing.event.EventListenerList;

public final class EventPublisher {
	private EventListenerList listeners = new EventListenerList();

	private final Object source;

	private String name;

	/**
	 * Set once from the class's assertion status; the null checks below throw only when assertions
	 * are enabled.
	 */
	private static boolean assertionsOff;

	public EventPublisher(Object obj, String s) {
		name = s;
		source = obj;
	}

	public final void setName(String s) {
		name = s;
	}

	public final void addListener(EventObserver eventobserver) {
		if (!assertionsOff && eventobserver == null)
			throw new AssertionError();
		// Removing first keeps an observer from being registered twice. Re-adding moves it to the
		// end, so it is then notified first.
		listeners.remove(EventObserver.class, eventobserver);
		listeners.add(EventObserver.class, eventobserver);
	}

	public final void removeListener(EventObserver eventobserver) {
		if (!assertionsOff && eventobserver == null)
			throw new AssertionError();
		listeners.remove(EventObserver.class, eventobserver);
	}

	private void dispatch(StatusCode event) {
		Object aobj[];
		for (int i = (aobj = listeners.getListenerList()).length - 2; i >= 0; i -= 2)
			if (aobj[i] == EventObserver.class)
				((EventObserver) aobj[i + 1]).onEvent(event);
	}

	/**
	 * Drops all observers by replacing the list instead of clearing it.
	 */
	public final void reset() {
		listeners = new EventListenerList();
	}

	public final void fireDefault() {
		// Kind 1 carries no arguments; fireWithArgs uses kind 2.
		dispatch(createEvent(1, null));
	}

	public final void fireWithArgs(String[] args) {
		dispatch(createEvent(2, args));
	}

	private StatusCode createEvent(int i, String args[]) {
		return new StatusCode(source, name, i, args);
	}

	static {
		assertionsOff = !EventPublisher.class.desiredAssertionStatus();
	}
}
