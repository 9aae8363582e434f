/*
 * Forwards every action event to ScrollableTimelinePanel.activateView for the panel given at
 * construction; the event's contents are not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler2 implements ActionListener {
    private ScrollableTimelinePanel owner;

    ActionHandler2(ScrollableTimelinePanel panel) {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        ScrollableTimelinePanel.activateView(owner);
    }
}
