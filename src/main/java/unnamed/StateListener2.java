/*
 * Listener that receives a StateEvent when a state it watches changes.
 */
package unnamed;

import java.util.EventListener;

public interface StateListener2 extends EventListener {

	void stateChanged(StateEvent event);
}
