/*
 * Serves a replaceable list of rows that always starts at index 0, and keeps its listeners in a
 * PriorityBucketMap. Replacing the rows notifies every listener through forEachSafe. The model
 * counts as active while at least one listener is attached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentListModel
		implements ItemSource {

	public final void setRows(final List rows, final int firstRow) {
		this.rows = rows;

		this.observers.forEachSafe(new ActionInvoker());
	}

	
	public final int getCount() {
		// A null list is reported as empty, and getSize follows getCount.
		if (this.rows == null) {
			return 0;
		} 
		
		return this.rows.size();
	}

	public final int getStartIndex() {
		return 0;
	}

	public final int getSize() {
		return this.getCount();
	}

	public final Slot getLayout() {
		return this.componentSource.getSecond();
	}

	public final void attach(final Refreshable3 listener) {
		this.observers.add(0, listener);
	}
	
	public final void detach(final Refreshable3 listener) {
		this.observers.remove(listener);
	}

	public final boolean isActive() {
		return this.observers.size() != 0;
	}

	public final Object getItem(final int index) {
		return this.rows.get(index);
	}

	public ComponentListModel(final Pair2 source){
		this.componentSource = source;
	}

	private final PriorityBucketMap observers = new PriorityBucketMap();
	private final Pair2 componentSource;
	private List rows = new ArrayList();

}
