/*
 * Routes each action event to the static handleAction method of the LicenseAgreementDialog given
 * at construction, passing that dialog along with the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener
{
    ActionForwarder(LicenseAgreementDialog modelpanel)
    {
        owner = modelpanel;
    }


    public final void actionPerformed(ActionEvent event)
    {
        LicenseAgreementDialog.handleAction(owner, event);
    }


    private LicenseAgreementDialog owner;
}
