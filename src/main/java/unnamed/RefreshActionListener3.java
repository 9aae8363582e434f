/*
 * Button action that hands its ServiceBase to the static callReportFailure helper each time the
 * action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener3
    implements ActionListener
{

    RefreshActionListener3(ServiceBase servicebase)
    {
        owner = servicebase;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        ServiceBase.callReportFailure(owner);
    }

    private ServiceBase owner;
}
