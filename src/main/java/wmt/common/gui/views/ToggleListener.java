/*
 * On each action, copies the selected state of the target's enableCheck box into its feature
 * through setDhcp, then calls refresh on the target so the panel shows the new value.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleListener implements ActionListener
{
    // fields -----------------------------------------------------------------

    private FeatureOptionsPanel target;

    // constructors -----------------------------------------------------------

    ToggleListener(FeatureOptionsPanel target)
    {
        // initialize fields
        this.target = target;
    }

    // ActionListener methods -------------------------------------------------

    public final void actionPerformed(ActionEvent ev)
    {
        // update feature
        target.feature.setDhcp
        (target.enableCheck.isSelected());

        // refresh view
        target.refresh();
    }
}
