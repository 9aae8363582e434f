package unnamed;

import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.StateChangeListener;

final class FlushOnStateChange implements StateChangeListener {
	private ModelBinder binder;

	FlushOnStateChange(final ModelBinder binder) {
		this.binder = binder;
	}

	public final void onStateChange(final StateChangeEvent event) {
		// Any state change flushes the binder's pending updates.
		binder.flushPending();
	}
}
