/*
 * Implements PortEventListener by passing each ResultEvent straight to the StreamUtil given at
 * construction.
 */
package portal.core.protocol.commander;

import unnamed.PortEventListener;
import unnamed.ResultEvent;

final class CommandEventForwarder implements PortEventListener {
	
	private StreamUtil handler;
	
	CommandEventForwarder(StreamUtil handler) {
		this.handler = handler;
	}

	public final void onEvent(ResultEvent event) {
		handler.onEvent(event);
	}
	
}
