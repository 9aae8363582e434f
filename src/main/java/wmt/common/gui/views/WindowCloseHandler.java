package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Responds to window close requests
 */
final class WindowCloseHandler extends WindowAdapter {
    private ReportListPanel owner;

    /*
     * Constructs a new handler
     * @param dialog The dialog whose closing is to be handled
     */
    WindowCloseHandler(ReportListPanel dialog) {
        super();
        this.owner = dialog;
    }

    /**
     * Closing is handed to the dialog's controller, which decides whether and how the dialog
     * actually closes.
     */
    public final void windowClosing(final WindowEvent event) {
        owner.model.reset();
    }
}
