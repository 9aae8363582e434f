/*
 * Sends every action event it receives to ThrobberButton.tick for the button given at
 * construction, and ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener2 implements ActionListener {
    private ThrobberButton view;

    RefreshListener2(ThrobberButton button) {
        view = button;
    }

    public final void actionPerformed(ActionEvent e) {
        ThrobberButton.advance(view);
    }
}
