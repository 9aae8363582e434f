/*
 * On any action, publishes one through the publisher that ProtectionStarter or ProtectionResetter
 * last stored on the task; it does nothing while none is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetOneListener
    implements ActionListener
{

    private DownloadTask owner;

    SetOneListener(DownloadTask provisioner)
    {
        owner = provisioner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        if(owner.publisher != null)
        {
            owner.publisher.publish(IntHolder.ONE);
        }
    }

}
