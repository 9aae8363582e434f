/*
 * Refreshes the ModelValuePublisher it was built with on every model change event, without reading
 * the event.
 */
package unnamed;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeListener;

final class ModelChangeListener4
		implements ModelChangeListener {
	private ModelValuePublisher presenter;

	ModelChangeListener4(final ModelValuePublisher presenter) {
		this.presenter = presenter;
	}

	public final void modelChanged(final ModelEvent model) {
		presenter.refresh();
	}
}
