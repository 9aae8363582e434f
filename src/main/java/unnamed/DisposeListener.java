/*
 * Disposes the stored PropertyDialog each time an action event arrives; the event's contents are
 * ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeListener implements ActionListener {
    private PropertyDialog dialog;

    DisposeListener(PropertyDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.dispose();
    }
}
