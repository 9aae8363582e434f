/*
 * Caches the last value read from a KeyedValue and tells attached Refreshable3 listeners when that
 * value changes. The constructor seeds the cache before any listener can be attached, so the first
 * read notifies no one, and then registers a ValueSubscription with the event bus. matches stores
 * each new value and notifies listeners only when the new value differs from the old by a
 * null-safe comparison. refresh re-reads the source through matches, and isVisible reports whether
 * the cache differs from the source's current value.
 */
package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

public final class ObservableValue2 implements ViewController, ValueSource2 {
	private final KeyedValue source;
	/**
	 * Listeners are all added at priority 0; isActive is true while any remain.
	 */
	private PriorityBucketMap listeners = new PriorityBucketMap();
	private Object value = null;
	private ValueSubscription subscription;

	public ObservableValue2(final KeyedValue source,
							final ViewFactory4 eventBus) {
		this.source = source;
		// Seeding here happens while the list is empty, so no notification is sent.
		matches(source.getValue());
		subscription = new ValueSubscription(this, source);
		eventBus.handleEvent(subscription);
	}

	public final Object getValue() {
		return value;
	}

	public final boolean matches(final Object value) {
		// The value is always replaced, even when equal. Example: cached null and incoming null
		// give no notification and a return of false.
		final boolean changed = !ContextValidator.equalsNullSafe(value,
																	 this.value);
		this.value = value;
		if (changed) listeners.forEachSafe(new ActionInvoker());
		return changed;
	}

	public final boolean isEditable() {
		return true;
	}

	public final ViewControl getSubscription() {
		return subscription;
	}

	public final void onChange(final ValueChangeEvent event) {
	}

	public final void refresh() {
		matches(source.getValue());
	}

	public final boolean isVisible() {
		// True when the source has moved on since the last matches or refresh.
		return !ContextValidator.equalsNullSafe(value,
																	 source.getValue());
	}

	public final ErrorList getState() {
		return ErrorList.EMPTY;
	}

	public final void onUpdate(final Refreshable3 update) {
	}

	public final boolean isShown() {
		return true;
	}

	public final void attach(final Refreshable3 ref) {
		listeners.add(0, ref);
	}

	public final void detach(final Refreshable3 ref) {
		listeners.remove2(ref);
	}

	public final boolean isActive() {
		return listeners.size() > 0;
	}

	public final void onLabel(final String label) {
	}

	public final boolean isLocked() {
		return false;
	}

	public final boolean matchesScope(final ContextId contextId) {
		// Matches when the context id equals the source's key, with two nulls counting as equal.
		return ContextValidator.equalsNullSafe(contextId,
														source.getKey());
	}
}
