/*
 * Applies availability changes to a ServiceHandler, each depending on whether its service is
 * active. Available acts only on an inactive handler holding a proxy: it marks it connecting and
 * disconnects it. Recovering reconnects an active handler, and unavailable disconnects an active
 * one before telling it.
 */
package wmt.common.framework;

import wmt.common.app.ServiceHandler;

final class ServiceStateAdapter implements ServiceStateListener
{
	private ServiceHandler handler;

	ServiceStateAdapter(ServiceHandler serviceHandler)
	{
		this.handler = serviceHandler;
	}

	public final void onServiceAvailable()
	{
		if (this.handler.serviceActive)
		{
			return;
		}

		if (this.handler.serviceProxy != null)
		{
			ServiceHandler.setConnecting(this.handler, true);
			ServiceHandler.disconnectService(this.handler);
		}
	}

	public final void onServiceRecovering()
	{
		if (this.handler.serviceActive)
		{
			ServiceHandler.reconnectService(this.handler);
		}
	}

	public final void onServiceUnavailable()
	{
		if (this.handler.serviceActive)
		{
			ServiceHandler.disconnectService(this.handler);
			this.handler.onServiceUnavailable();
		}
	}
}
