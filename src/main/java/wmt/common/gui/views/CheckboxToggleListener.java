package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns the default route on or off when the default gateway checkbox is clicked; the panel's
 * controls follow when the routing model reports the change.
 */
final class CheckboxToggleListener implements ActionListener
{
    private final StaticRoutingPanel owner;

    CheckboxToggleListener(StaticRoutingPanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.gatewayPresenter.setExpanded(owner.defaultGatewayCheckBox.isSelected());
    }
}
