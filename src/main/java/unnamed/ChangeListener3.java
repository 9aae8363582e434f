/*
 * Listener interface that receives a GuiStateEvent for each reported change.
 */
package unnamed;

import java.util.EventListener;

public interface ChangeListener3 extends EventListener {
    void onChange(GuiStateEvent event);
}
