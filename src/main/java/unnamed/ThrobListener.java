/*
 * Passes bound property changes on to one ThrobberButton. A "Throbbing" change starts or stops its
 * throbbing, and a "ThrobColor" change sets its color.
 */
package unnamed;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens for property changes that should be reflected in a {@link ThrobberButton}, such as 
 * "Throbbing" and "ThrobColor"
 */
final class ThrobListener implements PropertyChangeListener {
    private ThrobberButton throbView;

    ThrobListener(ThrobberButton button) {
        throbView = button;
    }

    public final void propertyChange(PropertyChangeEvent evt) {
        Boolean isThrobbing;
        Color throbColor;

        // A null new value is ignored and leaves the button unchanged. A value of any other type
        // makes the cast throw ClassCastException. Both tests run on every event, but any one name
        // can match at most one of them.
        if (evt.getPropertyName().equals("Throbbing") && (isThrobbing = (Boolean) evt.getNewValue()) != null) {
            throbView.setThrobbing(isThrobbing.booleanValue());
        }

        if (evt.getPropertyName().equals("ThrobColor") && (throbColor = (Color) evt.getNewValue()) != null) {
            throbView.setColor(throbColor);
        }
    }
}
