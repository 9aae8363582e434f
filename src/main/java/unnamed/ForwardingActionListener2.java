/*
 * Forwards every action event to the chooser given at construction by calling
 * selectRequestedTimeZone. The event itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for an action and forwards the event to a timezone chooser.
 */
final class ForwardingActionListener2 implements ActionListener
{
    ForwardingActionListener2(TimeZoneChooser chooser) {
        target = chooser;
    }

    public void actionPerformed(ActionEvent e) {
        TimeZoneChooser.findTimeZone(target);
    }

    private TimeZoneChooser target;
}
