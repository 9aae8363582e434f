/*
 * Keeps the tooltips of the panel's two secondary link arrows in step with the operation kind read
 * from the value source, each time getSources runs.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ActionToolTipUpdater implements Refreshable3
{
    private ValueSource2 model;
    private TxStatusPanel panel;

    ActionToolTipUpdater(final TxStatusPanel panel, final ValueSource2 s)
    {
        this.panel = panel;
        model = s;
    }

    public void getSources()
    {
        OperationKind kind = (OperationKind)model.getValue();

        // SINGLE and DOUBLE pick the plain online texts; any other kind, including null, picks the
        // locked-online texts.
        if(kind == OperationKind.SINGLE || kind == OperationKind.DOUBLE)
        {
            panel.secondaryLinkA.setToolTipText
                (LocalizedText.primaryOduOnline.join(new String[0]));
            panel.secondaryLinkB.setToolTipText
                (LocalizedText.secondaryOduOnline.join(new String[0]));
        }
        else
        {
            panel.secondaryLinkA.setToolTipText
                (LocalizedText.primaryOduLockedOnline.join(new String[0]));
            panel.secondaryLinkB.setToolTipText
                (LocalizedText.secondaryOduLockedOnline.join(new String[0]));
        }
    }
}
