/*
 * Runs one component's activation session for an ActivationManager owner over a terminal
 * connection. start and stop reset the session (paused, disconnected, no retries) and then open a
 * connection or send a state, depending on the owner's state. sendState builds a transaction of
 * load settings and the activation state and submits it with the given handler. The static helpers
 * let collaborators switch the pending watcher, reconnect, fail or finish the session. Each change
 * of the paused flag is announced through fireSendingState.
 */
package unnamed;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.PhysicalComponent;
import syviza.definition.Attributes;

final class SessionController
{
	/**
	 * The address is parsed from the component's physical location, so the component must not be
	 * null; the check only runs when assertions are enabled.
	 */
	public SessionController(ActivationManager manager, PhysicalComponent physicalcomponent)
	{
		owner = manager;
		running = false;
		connector = null;
		connection = null;
		listener = new AbortResponseHandler(this);
		stateHandler = new LoadTransactionHandler(this);
		active = false;
		retryCount = 0;
		paused = false;
		timer = new ModelChangeTracker(this);
		defaultAction = new TrackerAction(timer);
		if (!assertionsDisabled && physicalcomponent == null)
		{
			throw new AssertionError();
		}
		target = physicalcomponent;
		address = ContextId.parseName(target.getPhysicalLocation().getAddress(), true);
		monitor = new LoadProgressSensor(this, target);
		callback = new NoopListener(this, manager);
	}

	/**
	 * With no owner state, nothing is sent after the reset. A state that needs a connection, or
	 * ROLLBACK, opens a connection with running set to true, and a state that needs a state change
	 * is sent right away.
	 */
	public final void start()
	{
		active = true;
		setPaused(true);
		disconnect();
		retryCount = 0;
		if (owner.state == null)
		{
			return;
		}
		if (owner.state.requiresConnection() || owner.state == ActivationState.ROLLBACK)
		{
			connect(true);
			return;
		}
		if (owner.state.requiresStateChange())
		{
			reconnect();
		}
	}

	/**
	 * Unlike start, stop first stops the timer and then always opens a connection, with running
	 * set to false.
	 */
	public final void stop()
	{
		timer.stop();
		active = true;
		setPaused(true);
		disconnect();
		retryCount = 0;
		connect(false);
	}

	/**
	 * A cancel only happens when both the connector and the connection exist; a failed cancel is
	 * printed and the connection is dropped anyway. The monitor and any pending watcher are
	 * released on every call.
	 */
	public final void disconnect()
	{
		if (connector != null && connection != null)
		{
			try
			{
				TerminalConnection.cancelRequest(connection);
			}
			catch (Exception exception)
			{
				exception.printStackTrace(System.out);
			}
			connection = null;
		}
		monitor.release();
		if (pendingState != null)
		{
			pendingState.release();
		}
	}

	public final boolean isActive()
	{
		return active;
	}

	public final boolean isPaused()
	{
		return paused;
	}

	/**
	 * Clears the active and paused flags first, so listeners hear that sending stopped before the
	 * failure is recorded and reported.
	 */
	private void fail(String as[])
	{
		timer.stop();
		active = false;
		setPaused(false);
		ActivationManager.addFailure(owner, as);
		ActivationManager.sessionFailed(owner);
	}

	private void setPaused(boolean flag)
	{
		paused = flag;
		ActivationManager.fireSendingState(owner);
	}

	/**
	 * The connection's transaction sets the activation state to IDLE; if the connection cannot be
	 * created, the session fails with the connect message.
	 */
	private void connect(boolean flag)
	{
		running = flag;
		StringBuffer stringbuffer;
		(stringbuffer = new StringBuffer()).append(address.toString()).append(LocalizedText.connectingLog.format(new String[0])).toString();
		connector = ConnectionManager.getInstance().getSession();
		IntegerValue stateValue;
		(stateValue = new IntegerValue(address, Attributes.activationState, 0)).setValue(ActivationState.IDLE.getCode());
		Transaction transaction = new Transaction(stateValue);
		try
		{
			connection = connector.create(listener, callback, transaction, Multiplicity.single(LogLevel.GSET));
		}
		catch (Exception exception1)
		{
			String as[] = new String[2];
			as[0] = LocalizedText.errorTitle.format(new String[0]);
			as[1] = Messages.connectFailed.format(new String[0]);
			fail(as);
		}
	}

	/**
	 * The timer starts before the owner's requested state is sent with the load transaction
	 * handler.
	 */
	final void reconnect()
	{
		timer.start();
		sendState(owner.getRequestedState(), stateHandler);
	}

	final void sendState(ActivationState state, PortEventListener handler)
	{
		StringBuffer stringbuffer;
		(stringbuffer = new StringBuffer()).append(address.toString()).append(LocalizedText.sendingStateLog.format(new String[0])).toString();
		connector = ConnectionManager.getInstance().getSession();
		Transaction transaction = new Transaction();
		// Only LOAD and LOAD_AND_ACTIVATE carry the load settings and the server address.
		if (state == ActivationState.LOAD || state == ActivationState.LOAD_AND_ACTIVATE)
		{
			WriteRequest request = new WriteRequest(address, Attributes.loadFileName, 0);
			request.setValue(owner.loadSettings.getPath());
			transaction.add(request);
			WriteRequest request1 = new WriteRequest(address, Attributes.loadDirectory, 0);
			request1.setValue(owner.loadSettings.getHost());
			transaction.add(request1);
			WriteRequest request2 = new WriteRequest(address, Attributes.loadUserName, 0);
			request2.setValue(owner.loadSettings.getUser());
			transaction.add(request2);
			WriteRequest request3 = new WriteRequest(address, Attributes.loadPassword, 0);
			request3.setValue(owner.loadSettings.getPassword());
			transaction.add(request3);
			OctetStringValue serverAddress = new OctetStringValue(address, Attributes.loadServerAddress, 0);
			// four address bytes followed by the port, high byte first
			byte abyte0[] = new byte[6];
			System.arraycopy(owner.loadSettings.getAddress().getAddress().getAddress(), 0, abyte0, 0, 4);
			// Example: port 8080 gives high byte 31 and low byte 144.
			int j = owner.loadSettings.getAddress().getPort() >> 8 & 0xff;
			int k = owner.loadSettings.getAddress().getPort() & 0xff;
			abyte0[4] = (byte) j;
			abyte0[5] = (byte) k;
			serverAddress.setBytes(abyte0);
			transaction.add(serverAddress);
		}
		IntegerValue stateValue;
		(stateValue = new IntegerValue(address, Attributes.activationState, 0)).setValue(state.getCode());
		transaction.add(stateValue);
		try
		{
			// If the request cannot be created, the error is printed and the session fails with
			// the state change message.
			connection = connector.create(handler, callback, transaction, Multiplicity.single(LogLevel.GSET));
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.out);
			String as[] = new String[2];
			as[0] = LocalizedText.errorTitle.format(new String[0]);
			as[1] = Messages.stateChangeFailed.format(new String[0]);
			fail(as);
		}
	}

	/**
	 * Shows the panel of this component in the given mode and runs the action of that mode.
	 */
	final void setMode(PanelMode newMode, Runnable action)
	{
		mode = newMode;
		action.run();
	}

	/** The owner's state model is set: the activation of this component has ended. */
	final void handleReady()
	{
		finishActivation(this);
	}

	static String getAddress(SessionController controller)
	{
		return controller.address.toString();
	}

	static void fail(SessionController controller, String as[])
	{
		controller.fail(as);
	}

	/**
	 * Sleeps half a second on the calling thread, then opens a connection with GGET on the
	 * activation state instead of setting it; an interrupted sleep is printed and the reconnect
	 * still goes ahead.
	 */
	static void reconnectAfterDelay(SessionController controller)
	{
		try
		{
			Thread.sleep(500L);
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.out);
		}
		StringBuffer stringbuffer;
		(stringbuffer = new StringBuffer()).append(controller.address.toString()).append(LocalizedText.reconnectingLog.format(new String[0])).toString();
		controller.connector = ConnectionManager.getInstance().getSession();
		IntegerValue stateValue = new IntegerValue(controller.address, Attributes.activationState, 0);
		Transaction transaction = new Transaction(stateValue);
		try
		{
			controller.connection = controller.connector.create(controller.listener, controller.callback, transaction, Multiplicity.single(LogLevel.GGET));
		}
		catch (Exception exception1)
		{
			String as[] = new String[2];
			as[0] = LocalizedText.errorTitle.format(new String[0]);
			as[1] = Messages.connectFailed.format(new String[0]);
			controller.fail(as);
		}
	}

	/**
	 * Each of these three helpers announces the paused flag and then installs a new pending
	 * watcher, which disconnect releases.
	 */
	static void startTimeoutWatcher(SessionController controller)
	{
		controller.setPaused(false);
		controller.pendingState = new TimeoutWatcher(controller);
	}

	static void startPausedWatcher(SessionController controller)
	{
		controller.setPaused(true);
		controller.pendingState = new PausedWatcher(controller);
	}

	static void startDeferredTask(SessionController controller)
	{
		controller.setPaused(false);
		controller.pendingState = new DeferredTask2(controller);
	}

	/**
	 * Replaces the monitor with a new sensor for the same target; disconnect releases whichever
	 * monitor is current.
	 */
	static void startLoadProgressSensor(SessionController controller)
	{
		controller.setPaused(false);
		controller.monitor = new LoadProgressSensor(controller, controller.target);
	}

	/**
	 * Ends the session in the same way as fail, but reports completion to the owner instead of a
	 * failure.
	 */
	static void finishActivation(SessionController controller)
	{
		controller.timer.stop();
		controller.active = false;
		controller.setPaused(false);
		ActivationManager.sessionCompleted(controller.owner);
	}

	boolean running;
	TerminalConnection connector;
	StatefulResource connection;
	AbortResponseHandler listener;
	LoadTransactionHandler stateHandler;
	PhysicalComponent target;
	ContextId address;
	boolean active;
	int retryCount;
	private boolean paused;
	LoadProgressSensor monitor;
	ModelChangeOneShot pendingState;
	final ValueChangeListener2 callback;
	ModelChangeTracker timer;
	/** The mode the panel of this component is shown in; null until the tracker sets one. */
	PanelMode mode;
	/** The action of the default mode: reading the panel status again. */
	final Runnable defaultAction;
	private static boolean assertionsDisabled;
	final ActivationManager owner;
	private static Class componentClass;

	/**
	 * Finds ActivationManager's class through an empty array, caches it, and reads its desired
	 * assertion status for the constructor check.
	 */
	static
	{
		Class type = componentClass;
		if (type == null)
		{
			ActivationManager array[] = new ActivationManager[0];
			type = array.getClass().getComponentType();
			componentClass = type;
		}
		assertionsDisabled = !type.desiredAssertionStatus();
	}
}
