/*
 * Records each data handler's fetch requests in the owner's pending map, then drives the owner's
 * state machine with event 7.
 */
package unnamed;

/**
 * Collects the requests of data handlers for the owning controller.
 */
public class RequestSink
{
	final StatefulController owner;

	public void submit(DataHandler handler, FetchRequest[] requests) {
		ContextValidator.requireNonNull(handler);
		ContextValidator.requireNonNullElements(requests, false);
		// A second submit from the same handler replaces that handler's earlier requests.
		owner.pendingRequests.put(handler, requests);
		StatefulController.applyTransition(owner, 7);
	}

	private RequestSink(StatefulController owner, byte b) {
		this.owner = owner;
	}

	RequestSink(StatefulController owner) {
		this(owner, (byte) 0);
	}
}
