/*
 * Turns each service action event into updates on one ServiceHandler, choosing the path by action
 * type. Success with or without warnings goes through applyResult. Failure clears refreshing,
 * reports the warnings, then clears busy. Not responding records the warnings, resets the response
 * watchdog and tells the handler. Any other type is ignored with assertions off and raises
 * AssertionError with them on.
 */
package wmt.common.framework;

import wmt.common.app.ServiceHandler;

final class ServiceEventListener implements ServiceActionListener
{
	private ServiceHandler handler;

	private static Class handlerClass;
	private static boolean assertionsDisabled;

	static
	{
		// The flag follows ServiceHandler's assertion setting, not this class's.
		Class c = handlerClass;
		if (c == null)
		{
			c = new ServiceHandler[0].getClass().getComponentType();
			handlerClass = c;
		}
		assertionsDisabled = !c.desiredAssertionStatus();
	}

	ServiceEventListener(ServiceHandler handler)
	{
		this.handler = handler;
	}

	public final void serviceActionPerformed(ServiceActionEvent event)
	{
		onServiceEvent(event.getType(), event.getData());
	}

	public final void onServiceEvent(ServiceAction serviceAction,
	                                 String[] warningMessages)
	{
		if (serviceAction == ServiceAction.SUCCEEDED)
		{
			applyResult(null);
		}
		else if (serviceAction == ServiceAction.SUCCEEDED_WITH_WARNINGS)
		{
			applyResult(warningMessages);
		}
		else if (serviceAction == ServiceAction.FAILED)
		{
			ServiceHandler.setRefreshing(this.handler, false);
			this.handler.onServiceFailed(warningMessages);
			ServiceHandler.setBusy(this.handler, false);
		}
		else if (serviceAction == ServiceAction.NOT_RESPONDING)
		{
			this.handler.addWarningMessages(warningMessages);

			this.handler.responseWatchdog.reset();
			this.handler.onServiceNotResponding();
		}
		else
		{
			//noinspection ConstantConditions
			if (!assertionsDisabled)
			{
				throw new AssertionError();
			}
		}
	}

	private void applyResult(String[] warningMessages)
	{
		// Warnings present mark the result as deployed, with both ready flags true. A null array
		// sets both false, whether it comes from plain success or from a warnings event without
		// data.
		boolean deployed = warningMessages != null;
		if (deployed)
		{
			ServiceHandler.setReady(this.handler, true, true);
			this.handler.addWarningMessages(warningMessages);
		}
		else
		{
			ServiceHandler.setReady(this.handler, false, false);
		}

		// Busy and refreshing are set before listeners are told and state is updated; finishUpdate
		// runs last.
		ServiceHandler.setBusy(this.handler, true);
		ServiceHandler.setRefreshing(this.handler, true);

		this.handler.notifyModelChangeListeners(null, null);
		this.handler.updateState();
		ServiceHandler.finishUpdate(this.handler);
	}
}
