package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A listener for ENTER keys, used to trigger the selection of the selected row.
 */
final class RowSelectKeyListener extends KeyAdapter {

    //
    // Instance attributes
    //
      /** The owning table panel. */
private TableOwner table;

    /** The handler to notify of a selection. */
    private ClickTarget rowSource;

    //
    // Construction
    //

    /**
     * Constructs an instance.
     *
     * @param   owner  The container.
     * @param   rowSource  The handler to notify.
     */
    RowSelectKeyListener(TableOwner owner, ClickTarget rowSource) {

// The owner table is read on every Enter key, so it must be non-null.
super();
        this.table = owner;
this.rowSource = rowSource;

    } // ctor

    //
    // KeyListener
    //

    /**
     * Processes a key typed event.
     *
     * @param   evt  The triggering event.
     */
    public final void keyTyped(KeyEvent evt) {

        //
        // Fire the Enter key as a selection.
        //
        if (evt.getKeyChar() == '\n') {

            //
            // Check for a selection.
            //
            table.selectedRow = table.table.getSelectedRow();
            // A result of -1 means no row is selected, so the handler is not notified.
            if (table.selectedRow >= 0) {

                // Notify the handler.
                rowSource.activate();
            }
        }

    } // keyTyped
}
