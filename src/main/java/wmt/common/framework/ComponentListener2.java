/*
 * Listener interface with a single callback, onEvent, which receives a ValueChangeEvent.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface ComponentListener2 extends EventListener {
	void onEvent(ValueChangeEvent update);

}
