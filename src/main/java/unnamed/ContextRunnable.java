/*
 * Runs the reset of one context on the bridge's source, so the reset can be handed around as a
 * Runnable.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class ContextRunnable
		implements Runnable
{
	ContextRunnable(PublisherBridge publisherbridge, ContextId contextid)
	{
		owner = publisherbridge;
		context = contextid;
	}

	public final void run()
	{
		owner.source.onReset(context);
	}

	private ContextId context;
	private PublisherBridge owner;
}
