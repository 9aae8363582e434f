package unnamed;

import java.util.EventListener;

/**
 * A listener for change events
 * 
 */
public interface ChangeListener2 extends EventListener {
    
    /**
     * Called when a change has occurred.
     *
     * @param ev a description of the change that occurred.
     */
    public void changed(ProgressEvent ev);        
}
