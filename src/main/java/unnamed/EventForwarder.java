package unnamed;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;

/**
 * Forwards each change of the model a binder waits for to the binder, which writes its pending
 * rows once the model is valid.
 */
final class EventForwarder implements ModelChangeListener
{
	private final ModelBinder owner;

	EventForwarder(ModelBinder owner)
	{
		this.owner = owner;
	}

	public final void modelChanged(ModelEvent event)
	{
		owner.flushPending();
	}
}
