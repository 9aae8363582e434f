package unnamed;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import javax.swing.Timer;

/**
 * Follows the moves, resizes and state changes of a frame, and half a second after the last one
 * hands the frame's state and normal bounds to its listener.
 */
final class WindowState extends ComponentAdapter implements WindowStateListener {
    /** Waits for the frame to settle; restarted by each change. */
    final Timer timer;
    final Frame frame;
    /** The last bounds the frame had in the normal state. */
    Rectangle bounds;
    final ViewModelController listener;

    WindowState(Frame frame, ViewModelController listener) {
        this.frame = frame;
        this.listener = listener;
        this.bounds = frame.getBounds();
        this.timer = new Timer(500, new WindowBoundsListener(this));
        this.timer.setRepeats(false);
    }

    public final void componentMoved(ComponentEvent event) {
        timer.restart();
    }

    public final void componentResized(ComponentEvent event) {
        timer.restart();
    }

    public final void windowStateChanged(WindowEvent event) {
        timer.restart();
    }
}
