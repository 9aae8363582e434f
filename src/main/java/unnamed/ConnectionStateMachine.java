/*
 * Drives a poll exchange as a three-state machine held in state2: 0 before any poll, 1 after the
 * initial poll is sent, and 2 while refresh polls are sent. Each event id passed to execute is
 * handled according to the current state. The task first moves to its next state, then creates a
 * request through acquireCurrent().create and stores it with setResult, so getRequest and
 * getCurrent hand back that pending request. When creating the request throws, a one-second
 * single-shot Swing timer is started instead.
 */
package unnamed;

import javax.swing.Timer;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.PropertyProvider;
import syviza.definition.MibDefinitions;

public final class ConnectionStateMachine extends AbstractCommandTask
{
	public ConnectionStateMachine(
		String name,
		AddressedTarget group,
		PropertyProvider provider
		)
	{
		super(name, group, provider);
		setState2(0);
	}

	/**
	 * For an event not listed under the current state, the code only builds a text and changes
	 * nothing. The outer default makes any state other than 0, 1 or 2 ignore every event.
	 */
	protected final void execute(int id)
	{
		switch (getState2())
		{
			case 0:
				switch (id)
				{
					case -3:
					{
						// The state moves to 1 before the request is created, so events raised by
						// that request are handled in state 1. It also stays 1 if creating the
						// request throws.
						setState2(1);
						LocalizedText.sendingInitialPoll.join();
						final IntegerValue dp =
						   new IntegerValue(
						   	ContextId.ACTIVE,
						   	MibDefinitions.refreshRequest,
						   	new DottedValue(0));
						// The initial poll writes 1 into the refresh request object and is sent
						// with GSET. The refresh poll in releaseSession leaves the value unset and
						// uses GGET.
						dp.setInt(1);
						final Transaction transaction = new Transaction(dp);
						try
						{
							setResult(
							   acquireCurrent().create(
									pollListener,
									this,
									transaction,
									Multiplicity.single(LogLevel.GSET)
								)
							);
						}
						catch (final Exception e)
						{
							Messages.initialPollFailed.join();
							scheduleRetry(0);
						}
						break;
					}

					default:
						new StringBuffer()
							.append(LocalizedText.unexpectedEvent.join())
							.append(" ").append(id)
							.append(" in state -")
							.append(getState2())
							.toString();
						break;
				}
				break;

			case 1:
				switch (id)
				{
					case -2:
						setState2(0);
						release();
						break;

					case -1:
					case 0:
						setState2(0);
						closeResult();
						break;

					case 1:
						// Event 1 in state 1 hands over to refresh polling. In state 2, events -1,
						// 0 and 2 resend the refresh poll without changing state.
						setState2(2);
						releaseSession();
						break;

					default:
						new StringBuffer()
							.append(LocalizedText.unexpectedEvent.join())
							.append(" ").append(id)
							.append(" in state -")
							.append(getState2())
							.toString();
						break;
				}
				break;

			case 2:
				switch (id)
				{
					case -2:
						setState2(0);
						release();
						break;

					case -1:
					case 0:
					case 2:
						LocalizedText.retryRefreshPoll.join();
						releaseSession();
						break;

					case 3:
						setState2(0);
						closeResult();
						break;

					case 4:
						setState2(0);
						finish();
						break;

					default:
						new StringBuffer()
							.append(LocalizedText.unexpectedEvent.join())
							.append(" ").append(id)
							.append(" in state -")
							.append(getState2())
							.toString();
						break;
				}
				break;

			default:
				break;
		}
    }

	private void closeResult()
	{
		fail(Messages.pollAborted.join());
	}

	private void releaseSession()
	{
		LocalizedText.sendingRefreshPoll.join();
		final IntegerValue dp =
		   new IntegerValue(
		   	ContextId.ACTIVE,
		   	MibDefinitions.refreshRequest,
		   	new DottedValue(0));
		final Transaction transaction = new Transaction(dp);
		try
		{
			setResult(
			   acquireCurrent().create(
					sendListener,
					this,
					transaction,
					Multiplicity.single(LogLevel.GGET)
				)
			);
		}
		catch (final Exception e)
		{
			Messages.refreshPollFailed.join();
			scheduleRetry(0);
		}
	}

	// the argument is not used; the retry always fires after one second
	private void scheduleRetry(int timeout)
	{
		final Timer updateTimer =
		   new Timer(
		   	1000,
			new IndexActionListener(this, 0)
		   );
		updateTimer.setRepeats(false);
		updateTimer.start();
	}

	private SelectionHandler pollListener = new SelectionHandler(this);
	private ConfigRefreshHandler sendListener = new ConfigRefreshHandler(this);

	/**
	 * The request now waiting for its answer, null when none is.
	 */
	final StatefulResource getRequest()
	{
		return getResult();
	}

	/**
	 * The same pending request, seen as the port its answer comes from.
	 */
	final StatefulResource getCurrent()
	{
		return getResult();
	}
}
