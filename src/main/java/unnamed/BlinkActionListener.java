/*
 * Paints every registered component of the owner with toColor on each action. It restarts the
 * owner's startTimer only while at least one publisher holds Boolean true, so flashing stops once
 * none does.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

/**
 * Listens for action events, sets every component's background to {@code toColor}
 * and restarts the timer with a random delay while any value is set.
 */
final class BlinkActionListener implements ActionListener
{
    BlinkActionListener( final FlashingColorSource source ) {
        owner = source;
    }

    public void actionPerformed( final ActionEvent event ) {
        boolean hasSelection = false;
        for (Iterator iterator = owner.publisherByComponent.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final JComponent component = (JComponent) entry.getKey();
            component.setBackground( owner.toColor );
            // hasValue is checked before getValue, and a value that is not a Boolean throws
            // ClassCastException. The loop does not stop at the first true value, so every
            // component is still painted.
            if (((ValueSource2) entry.getValue()).hasValue() && ((Boolean) ((ValueSource2) entry.getValue()).getValue()).booleanValue()) {
                hasSelection = true;
            }
        }

        if (hasSelection) {
            // nextInt(100) returns 0 to 99, so the initial delay is 50 to 149 ms.
            owner.startTimer.setInitialDelay( 50 + owner.random.nextInt(100) );
            owner.startTimer.start();
        }
    }

    private FlashingColorSource owner;
}
