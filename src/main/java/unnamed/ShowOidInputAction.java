/*
 * Asks the user for an OID in an input dialog and starts watching that event through EventRecord.
 */
package unnamed;

import javax.swing.JOptionPane;

import wmt.common.framework.EventOID;

/* package */

final class ShowOidInputAction implements ObjectListener {

    // Enclosing instance
    ShowOidInputAction(final MainMenuBuilder i) {
    }
    public final void onValue(Object o) {
        String id;
        // A null result skips the watch; any other text, including an empty one, is passed on.
        if ((id = JOptionPane.showInputDialog("Enter OID")) != null) {
            EventRecord.watch(
                    new EventOID(id));
        }
    }
}
