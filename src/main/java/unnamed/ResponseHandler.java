/*
 * Handles the result of one session request for its task, then finishes the task or dispatches it
 * again.
 */
package unnamed;

final class ResponseHandler
		implements PortEventListener
{
	public final void onEvent(ResultEvent resultevent)
	{
		// Code 0 is success; any other code adds a request warning and finishes the task.
		if (resultevent.getCode() == 0)
		{
			Transaction transaction = resultevent.getResult();
			// In modes other than 1 and 2, only the request id counts. In modes 1 and 2, an entry
			// 33 also counts, and when it is present onStart2 runs and the task finishes without
			// reading status.
			if (nodeState.mode != 1 && nodeState.mode != 2)
			{
				if (!transaction.contains(nodeState.requestId))
				{
					AbstractSessionTask.reportFailure(nodeState, transaction);
					nodeState.finish();
					return;
				}
			}
			else
			{
				if (!transaction.contains(nodeState.requestId) && !transaction.contains(33))
				{
					AbstractSessionTask.reportFailure(nodeState, transaction);
					nodeState.finish();
					return;
				}
				if (transaction.contains(33))
				{
					nodeState.onStart2();
					nodeState.finish();
					return;
				}
			}
			nodeState.onStatus(transaction.getEntries());
			// onStatus can finish the task, and only a task that has not finished is dispatched
			// again.
			if (nodeState.finished)
			{
				return;
			}
			AbstractSessionTask.dispatch(nodeState, false);
			return;
		}
		AbstractSessionTask.addRequestWarning(nodeState);
		nodeState.finish();
	}

	public final String toString()
	{
		return (new StringBuffer()).append(super.toString()).append("[").append(nodeState.getDescription()).append("]").toString();
	}

	private ResponseHandler(AbstractSessionTask abstractsessiontask, byte ignored)
	{
		nodeState = abstractsessiontask;
	}

	private AbstractSessionTask nodeState;

	ResponseHandler(AbstractSessionTask abstractsessiontask)
	{
		this(abstractsessiontask, (byte) 0);
	}
}
