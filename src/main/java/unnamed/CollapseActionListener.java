package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pressed in the alarm tree browser: selects the next raised alarm after the current selection,
 * as Ctrl+PageDown does.
 */
final class CollapseActionListener implements ActionListener
{
    private final HelpTreePanel owner;

    CollapseActionListener(HelpTreePanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        HelpTreePanel.callSelectAdjacentRaisedLeaf(owner, true);
    }
}
