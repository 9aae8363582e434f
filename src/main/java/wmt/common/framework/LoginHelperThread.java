/*
 * Runs one login attempt off the calling thread and, if it fails and retries are wanted, books one
 * retry through a one-shot Swing timer. It shares ConnectionManager state: inProgress is cleared
 * for the account whatever the outcome. knownPoints holds accounts with a retry already waiting,
 * so a failure while one waits books nothing.
 */
package wmt.common.framework;

import javax.swing.Timer;

import unnamed.CalendarFormatter;
import unnamed.DialogContext;
import unnamed.TerminalConnection;

final class LoginHelperThread extends Thread
{
	final ConnectionManager owner;

	final DialogContext account;
	private final TerminalConnection request;
	private final boolean retryOnFail;

	LoginHelperThread(ConnectionManager owner,
	                  TerminalConnection request, DialogContext account,
	                  boolean retryOnFail)
	{
		super("Login Helper");

		this.owner = owner;
		this.request = request;
		this.account = account;
		this.retryOnFail = retryOnFail;
	}

	public final void run()
	{
		long startTime = System.currentTimeMillis();
		int failed = 0;

		try
		{
			ConnectionManager.startSession(owner, account, request, null);
		}

		catch (ControlException e)
		{
			// Only ControlException counts as a failure; any other exception leaves run after the
			// finally block, with no retry.
			ConnectionManager.removeSession(owner, request);
			failed = 1;
		}
		finally
		{
			ConnectionManager.inProgress.put(account, CalendarFormatter.toBoolean(false));
		}

		if (failed != 0)
			if (retryOnFail)
				synchronized (ConnectionManager.knownPoints)
				{
					if (ConnectionManager.knownPoints.contains(account))
					{
						return;
					}

					// retry no sooner than five seconds after this attempt started
					long delay = Math.max(1, 5000 -
					                             (System.currentTimeMillis() - startTime));
					Timer timer = new Timer((int) delay, new LoginRetryListener(this));
					timer.setRepeats(false);
					ConnectionManager.knownPoints.add(account);
					timer.start();
				}
	}
}
