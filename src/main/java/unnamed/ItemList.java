/*
 * Item source over a plain List that exposes all items from index 0. It keeps attached
 * Refreshable3 listeners in a PriorityBucketMap, all at priority 0, and counts as active while any
 * listener is attached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList implements ItemSource {

	private final PriorityBucketMap listeners = new PriorityBucketMap();
	private List items = new ArrayList();

	public final void setItems(List list) {
		this.items = list;
		this.listeners.remove2(new ActionInvoker());
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final int size() {
		return this.items.size();
	}

	public final int getStartIndex() {
		return 0;
	}

	public final int getCount() {
		return this.size();
	}

	public final void attach(Refreshable3 refreshable3) {
		this.listeners.add(0, refreshable3);
	}

	public final void detach(Refreshable3 refreshable3) {
		this.listeners.remove2(refreshable3);
	}

	public final boolean isActive() {
		return this.listeners.size() != 0;
	}
}
