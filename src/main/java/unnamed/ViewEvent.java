package unnamed;

import java.util.EventObject;

/**
 * An event of the view that holds a context panel.
 */
public class ViewEvent extends EventObject {

    public ViewEvent(Object source) {
        super(source);
    }
}
