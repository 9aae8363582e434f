/*
 * Sets the tooltips of the panel's two primary link arrows from the operation kind read from the
 * value source, on each getSources call.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class AuthToolTipUpdater implements Refreshable3
{
    private ValueSource2 model;
    private TxStatusPanel panel;

    AuthToolTipUpdater(final TxStatusPanel panel, final ValueSource2 s)
    {
        this.panel = panel;
        model = s;
    }

    public void getSources()
    {
        OperationKind kind = (OperationKind)model.getValue();

        // SINGLE and DOUBLE give each arrow its own locked-ODU text. Any other kind, including
        // null, puts one shared receiving-both text on both arrows.
        if(kind == OperationKind.SINGLE || kind == OperationKind.DOUBLE)
        {
            panel.primaryLinkA.setToolTipText
                (LocalizedText.racLockedPrimaryOdu.join(new String[0]));
            panel.primaryLinkB.setToolTipText
                (LocalizedText.racLockedSecondaryOdu.join(new String[0]));
        }
        else
        {
            // Joined once and reused for both arrows.
            String msg =
                LocalizedText.racReceivingBothOdus.join(new String[0]);

            panel.primaryLinkA.setToolTipText(msg);
            panel.primaryLinkB.setToolTipText(msg);
        }
    }
}
