/*
 * Listener interface with one callback, modelChanged, that receives a ModelEvent.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface ModelChangeListener extends EventListener {
	void modelChanged(ModelEvent event);
}
