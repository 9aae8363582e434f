/*
 * Window focus listener that calls apply on PreferencesStore.defaultFlag each time a window gains
 * focus; losing focus does nothing.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class WindowFocusHandler implements WindowFocusListener {
    WindowFocusHandler(MainFrame frame) {
    }

    public final void windowLostFocus(WindowEvent event) {
    }

    public final void windowGainedFocus(WindowEvent event) {
        PreferencesStore.defaultFlag.apply();
    }
}
