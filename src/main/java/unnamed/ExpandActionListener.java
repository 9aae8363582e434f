package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pressed in the alarm tree browser: rearranges the tree so the branches with raised alarms are
 * expanded.
 */
final class ExpandActionListener implements ActionListener
{
    private final HelpTreePanel owner;

    ExpandActionListener(HelpTreePanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        HelpTreePanel.expandRaisedBranches(owner);
    }
}
