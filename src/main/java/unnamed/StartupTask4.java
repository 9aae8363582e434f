/*
 * When run, builds a scope for the controller's host in the terminal context and starts a
 * PortRouter wired to that scope's object binding, sync channels, sync source, sync link,
 * publisher and slot protection manager.
 */
package unnamed;

import wmt.common.framework.ContextId;

// Starts a port router for the terminal context.
final class StartupTask4 implements Runnable
{
	private AppController context;

	StartupTask4(final AppController hs)
	{
		context = hs;
	}

	public void run()
	{
		final Scope scope = new Scope(context.host, ContextId.terminal);

		new PortRouter(new ObjectBinding(scope),
		               SynchChannels.createChannels(scope),
		               SlotProtectionManager.getInstance(scope),
		               SynchChannels.getTable(scope),
		               SynchChannels.createSyncLink(scope),
		               PortalPublisherService.createPublisher(scope)).start();
	}
}
