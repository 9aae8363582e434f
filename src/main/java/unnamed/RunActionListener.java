/*
 * Dismisses the EscapeCloseDialog it was built with each time its action fires, whatever the event
 * holds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunActionListener implements ActionListener
{
    private EscapeCloseDialog target;

    RunActionListener(EscapeCloseDialog center)
    {
        target = center;
    }

    public final void actionPerformed(ActionEvent event)
    {
        target.dismiss();
    }
}
