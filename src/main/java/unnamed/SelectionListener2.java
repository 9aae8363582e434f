/*
 * Declares two callbacks: onUpdate gets a LogWindow, and onRequest gets a context id, the fields
 * requested and an event type string.
 */
package unnamed;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public interface SelectionListener2 {
	
	void onUpdate(final LogWindow window);

	void onRequest(ContextId contextId, ObjectDef[] fields, String eventType);

}
