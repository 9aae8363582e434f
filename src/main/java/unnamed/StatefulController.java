/*
 * Drives a controller through a state machine: it subscribes to a start model, gathers fetch
 * requests from its data handlers, loads them through the dispatcher, then activates the handlers
 * that asked for data. start sets up a TaskTracker with two child listeners and sends event 2,
 * stop sends event 5, and RequestSink re-enters with event 7. Each dispatch builds a
 * OneShotTrackerListener with the event to follow, 3 or 4, and passes it with a child tracker to
 * the dispatcher's load. setActive acts only in the working state, while pause releases the active
 * handlers in any state.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.help.HelpTopic;
import wmt.common.framework.TaskTracker;
import wmt.common.framework.TrackerListener;
import wmt.common.framework.ValidatedModel;

public abstract class StatefulController extends HelpableComponent
{
	/**
	 * Handlers given at construction. An empty array is stored as null, so collectPending then
	 * gathers no requests.
	 */
	private final DataHandler[] handlers;
	private final RequestSink sink = new RequestSink(this);
	/**
	 * Filled through RequestSink during collectPending, mapping each handler to its requests. It
	 * is cleared before and after each collection.
	 */
	final Map pendingRequests = new HashMap();
	/**
	 * Holds the handlers that submitted requests in the last collection, with their requests. Only
	 * these are activated, released or deactivated.
	 */
	private final Map activeHandlers = new HashMap();

	/**
	 * Starts idle (1); transition lists the numbering.
	 */
	private int state = 1;
	private static int instanceCount = 0;

	private Marker context;
	private TaskHandle dispatcher;

	private ModelRegistry2 currentSettings = null;
	private TrackerListener startRequest = null;
	private TrackerListener retryRequest = null;
	private OneShotTrackerListener currentTask = null;
	private boolean busy = false;

	public StatefulController(
			String title,
			HelpLabel longHelp,
			Component panel,
			Marker contextAccess,
			TaskHandle dispatcher,
			DataHandler[] handlers,
			HelpTopic helpContext)
	{
		super(title, longHelp, panel, helpContext);
		ContextValidator.requireNonNull(contextAccess, dispatcher);
		final DataHandler[] settings2;
		this.handlers = (handlers==null || handlers.length >=1)?(handlers):(settings2 = null);
		this.context = contextAccess;
		this.dispatcher = dispatcher;
	}

	public final void start(TrackerListener listener) {
		ContextValidator.requireNonNull(listener);

		final TaskTracker tracker = new TaskTracker();
		tracker.addTrackerListener(listener);
		// startRequest follows the start-model load, and retryRequest follows the load of the
		// handlers' requests.
		retryRequest = tracker.createChild();
		startRequest = tracker.createChild();
		tracker.start();
		transition(2);
	}

	public final void stop() {
		transition(5);
	}

	public final void setActive(boolean active) {
		// Only the working state (5) toggles handlers; calls in any other state are ignored.
		if(state != 5) {
			return;
		}

		final DataHandler handlers[] = snapshotHandlers();
		for(int cnt = 0; cnt < handlers.length; cnt++)
		{
			if(active) {
				handlers[cnt].activate();
			}
			else {
				handlers[cnt].deactivate();
			}
		}
	}

	public final void pause() {
		final DataHandler handlers[] = snapshotHandlers();
		for(int cnt = 0; cnt < handlers.length; cnt++)
		{
			handlers[cnt].release();
		}
	}

	public String toString() {
		return super.toString() + " state(" + state + ")";
	}

	// state machine: 1 idle, 2 starting, 3 collecting requests, 4 activating, 5 working
	private void transition(final int incoming) {
		final int in = incoming;

		switch(state) {

		// From idle, only event 2 acts: the state moves to starting and the single portal-model
		// request is dispatched, with event 3 to follow.
		case 1:
			switch(in) {
			case 2:
				state = 2;
				final FetchRequest requestArray[] = {new FetchRequest(ModelId.portalModel, ProtectionMode2.MODE_ONE)};
				dispatch(requestArray, startRequest, 3);
				return;
			case 5:
				return;
			default:
				return;
			}

		case 2:
			switch(in) {
			// Cancelling while starting finishes the current task, returns to idle and releases
			// the controller at the dispatcher.
			case 1:
			case 5:
				state = 1;
				currentTask.markDone();
				notifyDispatcher();
				return;
			// A second start restarts the cycle: back to idle, then event 2 again. Marking the
			// task done first satisfies dispatch's check that no task is outstanding.
			case 2:
				state = 1;
				currentTask.markDone();
				notifyDispatcher();
				transition(2);
				return;
			case 3:
				// The state must become 3 before collecting, because RequestSink sends event 7
				// during collection and state 3 ignores it.
				state = 3;
				final FetchRequest[] requests = collectPending();
				if(!busy) {
					busy = true;
					dispatch(requests, retryRequest, 4);
					busy = false;
				}
				else {
					dispatch(requests, retryRequest, 4);
				}
				return;
			case 4:
				return;
			default:
				return;
			}

		case 3:
			switch(in) {
			case 1:
			case 5:
				state = 1;
				currentTask.markDone();
				notifyDispatcher();
				return;
			case 3:
				return;
			// Once the requests are loaded, activating the handlers ends by sending event 6, which
			// moves the state to working.
			case 4:
				state = 4;
				activateHandlers();
				return;
			case 7:
				return;
			default:
				return;
			}

		case 4:
			switch(in) {
			// Start or stop while activating drops to idle, releases the controller, then replays
			// the event from idle. There, 2 starts over and 5 does nothing.
			case 2:
			case 5:
				state = 1;
				notifyDispatcher();
				transition(in);
				return;
			case 6:
				state = 5;
				return;
			default:
				return;
			}

		case 5:
			switch(in) {
			// Start or stop while working deactivates the handlers and steps back to state 4,
			// which replays the event. For example, a stop goes 5 to 4 to 1 and ends idle.
			case 2:
			case 5:
				state = 4;
				deactivateHandlers();
				transition(in);
				return;
			case 7:
				// Event 7 while working is treated as impossible; with assertions disabled it is
				// ignored.
				assert false;
				return;
			default:
				return;
			}

		default:
			break;
		}
		return;
	}

	// observers passed along with the subscription; none by default
	protected wmt.common.framework.ModelNode createCallbacks() {
		return null;
	}

	private void notifyDispatcher() {
		dispatcher.release(this);
	}

	/**
	 * For each handler that has requests, builds a fresh registry mapping each request to the
	 * model found in the last subscription's settings, gives it to the handler and activates it.
	 * It then sends event 6.
	 */
	private synchronized void activateHandlers() {
		instanceCount++;
		final DataHandler handlers[] = snapshotHandlers();
		for(int cnt = 0; cnt < handlers.length; cnt++)
		{
			final ModelRegistry2 newSettings = new ModelRegistry2();
			if(activeHandlers.containsKey(handlers[cnt])) {
				final FetchRequest[] activeRequest = (FetchRequest []) activeHandlers.get(handlers[cnt]);
				for(int i = 0;i<activeRequest.length;i++) {
					final FetchRequest req = activeRequest[i];
					ValidatedModel m;
					m = currentSettings.findModel(req);
					if(m== null) {
						m = currentSettings.findModel(req);
					}
					newSettings.register(req, null, m);
				}
				handlers[cnt].setSettings(newSettings);
				handlers[cnt].activate();
			}
		}
		transition(6);
	}

	private void deactivateHandlers() {
		final DataHandler handlers[] = snapshotHandlers();
		for(int cnt = 0; cnt < handlers.length; cnt++)
		{
			handlers[cnt].release();
			handlers[cnt].deactivate();
		}
	}

	private DataHandler[] snapshotHandlers() {
		// Copies the keys into a new list, so callers iterate a snapshot rather than the live map.
		return (DataHandler[]) new ArrayList(activeHandlers.keySet()).toArray(new DataHandler[0]);
	}

	private synchronized FetchRequest[] collectPending() {
		FetchRequest[] req = new FetchRequest[0];
		final DataHandler handlers[] = this.handlers;
		// Cleared first so that only requests submitted during this pass are counted.
		pendingRequests.clear();
		if(handlers!= null) {
			for(int cnt = 0; cnt < handlers.length; cnt++)
			{
				handlers[cnt].collectRequests(sink);
			}
			final Collection fetchRequests = pendingRequests.values();
			final List requests = new ArrayList();
			// Flattens each handler's request array into one list. The order follows the HashMap
			// and is not fixed.
			for(Iterator it = fetchRequests.iterator(); it.hasNext(); requests.addAll(Arrays.asList((Object[])it.next())))
			{
				;
			}
			req = new FetchRequest[requests.size()];
			requests.toArray(req);
		}
		// Handlers that submitted nothing are dropped from the active set. With no handlers the
		// active set ends up empty.
		activeHandlers.clear();
		activeHandlers.putAll(pendingRequests);
		pendingRequests.clear();
		return req;
	}

	private void dispatch(FetchRequest[] requests, TrackerListener tracker, int target) {
		assert requests != null;

		// Only one task may be outstanding: the previous task must be done before a new one is
		// created.
		assert currentTask == null || currentTask.isDone();

		currentTask = new OneShotTrackerListener(this, target);

		final wmt.common.framework.ModelNode observers = createCallbacks();

		try {
			// If subscribing fails, the message is printed and event 1 is sent, which returns a
			// starting or collecting controller to idle.
			currentSettings = dispatcher.subscribe(requests, observers);
		}
		catch(java.lang.IllegalStateException e) {
			System.out.println(LocalizedText.subscribingScreenFailed.join(new String[0]) + " " + e.getMessage());
			transition(1);
			return;
		}
		TrackerListener listeners2[] = null;
		// With a tracker, both it and the one-shot listener watch the load; without one, only the
		// one-shot listener does.
		if(tracker!= null) {
			listeners2 = new TrackerListener[]{currentTask, tracker};
		}
		else {
			final TrackerListener listeners[] = {currentTask};
			listeners2 = listeners;
		}
		dispatcher.load(this, currentSettings, listeners2);
	}

	// lets helper classes of the controller drive its state machine
	static void applyTransition(StatefulController owner, int target) {
		owner.transition(target);
	}
}
