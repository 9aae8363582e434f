package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Notifies its owner when the window is closed
 */
final class CloseListener extends WindowAdapter {

    private TimeChooserDialog owner;

    /*
     * Constructs a new listener
     * @param owner The close target to receive events
     */
    private CloseListener(final TimeChooserDialog owner, byte dummy) {
        super();
        this.owner = owner;
    }

    /**
     * Both closing and closed call onClose, so the target may be notified twice for one window and
     * has to tolerate repeats.
     */
    public final void windowClosed(final WindowEvent event) {
        TimeChooserDialog.cancel(owner);
    }

    public final void windowClosing(final WindowEvent event) {
        TimeChooserDialog.cancel(owner);
    }

    /**
     * Delegates to the private constructor; its byte argument is ignored.
     */
    CloseListener(final TimeChooserDialog owner) {
        this(owner, (byte) 0);
    }
}
