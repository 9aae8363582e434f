/*
 * Turns every action event it receives into a closeWindow call on the ErrorIndicatorPanel it was
 * built with, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder2 implements ActionListener
{
    private ErrorIndicatorPanel owner;

    ActionForwarder2(ErrorIndicatorPanel panel)
    {
        this.owner = panel;
    }

    // Implementation of ActionListener

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        this.owner.closeWindow();
    }
}
