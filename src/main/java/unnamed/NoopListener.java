/*
 * Receives value change events and ignores them. The model change listener passed to the
 * constructor is not stored.
 */
package unnamed;

import wmt.common.framework.ModelChangeListener;

final class NoopListener implements ValueChangeListener2
{
	private SessionController owner;

	NoopListener(SessionController owner, ModelChangeListener listener) {
		this.owner = owner;
	}

	public final void onValueChanged(ValueChangeEvent event) {
		// nothing to do
	}
}
