package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A listener for double-click gestures, used to run an action.
 */
final class DoubleClickListener extends MouseAdapter {

    //
    // Instance attributes
    //

    /** The target action to take on notification. */
    private Runnable action;

    //
    // Construction
    //

    /**
     * Constructs an instance.
     *
     * @param   owner   The container.
     * @param   action  The target.
     */
    DoubleClickListener(ShapePanel owner, Runnable action) {

        // The owner is not kept; only the action is stored.
        super();

        this.action = action;
    }

    //
    // MouseListener
    //

    /**
     * Processes a mouse-click event.
     *
     * @param   evt  The triggering event.
     */
    public final void mouseClicked(MouseEvent evt) {

        //
        // Check for a double-click.
        //
        if (evt.getClickCount() == 2 && evt.getButton() == MouseEvent.BUTTON1) {

            //
            // Run the action.
            //
            action.run();
        }
    }
}
