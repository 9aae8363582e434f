/*
 * Timer callback that stops its timer and reports the frame's extended state with its bounds.
 * Bounds are refreshed only while the frame is in the normal state, so a maximized or iconified
 * frame reports the last normal bounds.
 */
package unnamed;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WindowBoundsListener implements ActionListener {
    private WindowState window;

    public void actionPerformed(ActionEvent source) {
        window.timer.stop();
        Rectangle rectangle = window.bounds;
        if (window.frame.getExtendedState() == Frame.NORMAL) {
            rectangle = window.frame.getBounds();
            window.bounds = rectangle;
        }
        window.listener.accept(new RectIndexKey(
                window.frame.getExtendedState(), rectangle));
    }

    WindowBoundsListener(WindowState owner) {
        super();
        window = owner;
    }
}
