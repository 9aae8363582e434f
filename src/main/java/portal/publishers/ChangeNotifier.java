package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.PriorityBucketMap;
import unnamed.Refreshable3;
import unnamed.TransactionManager;
import unnamed.ViewControl;

/**
 * This class keeps the listeners of a view control, makes the control visible
 * while it has listeners, and notifies them of changes.
 */
public final class ChangeNotifier {
	/* These are the listeners that are notified of changes. */
	private final PriorityBucketMap buckets = new PriorityBucketMap();
	/** The view control shown while there are listeners. */
	private ViewControl view;
	private Refreshable3 listener;

	/** Create a new change notifier for a view control. */
	public ChangeNotifier(ViewControl b) {
		this.view = b;
	}

	/** The view control. */
	public final ViewControl getTable() {
		return view;
	}

	/**
	 * Call the change handler, if any, and then notify all the listeners.
	 */
	public final void notifyChanged() {
		// The change handler runs before the bucket listeners.
		if (listener != null) {
			listener.getSources();
		}
		buckets.fire(new ActionInvoker());
	}

	/** Notify the listeners, as notifyChanged(). */
	public final void fire() {
		notifyChanged();
	}

	public final void fireChanged() {
		notifyChanged();
	}

	/** Add a listener that gets notified on changes. */
	public final void addListener(Refreshable3 m) {
		boolean flag = hasListeners();
		PriorityBucketMap map = buckets;
		// Listeners are wrapped as transactional, so the same wrapping must match on removal.
		TransactionManager.prepare();
		map.add(0, TransactionManager.asTransactional(m));
		// Visibility changes only on the transition from no listener to some.
		if (!flag && hasListeners()) {
			view.setVisible(true);
		}
	}
	/** Remove a listener. */
	public final void removeListener(Refreshable3 m) {
		boolean flag = hasListeners();
		PriorityBucketMap map = buckets;
		TransactionManager.prepare();
		map.remove2(TransactionManager.asTransactional(m));
		// The control is hidden only when the last listener goes.
		if (flag && !hasListeners()) {
			view.setVisible(false);
		}
	}

	/** Tells if there are listeners on this object or not. */
	public final boolean hasListeners() {
		// Visibility follows this count, so it must stay in step with add and remove.
		return buckets.size() > 0;
	}
	/** Set the listener to call when notifying changes. */
	public final void setChangeHandler(Refreshable3 c) {
		listener = c;
	}
}
