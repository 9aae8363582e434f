package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Makes a throbber button pulse or stop when its action's "Throbbing" property changes.
 */
final class ActionPropertyListener implements PropertyChangeListener {
    private final ThrobberButton button;

    ActionPropertyListener(ThrobberButton button) {
        this.button = button;
    }

    public final void propertyChange(PropertyChangeEvent event) {
        if ("Throbbing".equals(event.getPropertyName()) && event.getNewValue() != null) {
            button.setThrobbing(((Boolean) event.getNewValue()).booleanValue());
        }
    }
}
