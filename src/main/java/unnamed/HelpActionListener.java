package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The help button of the alarm tree browser: opens the help topic of the selected alarm.
 */
final class HelpActionListener implements ActionListener
{
    private final HelpTreePanel owner;

    HelpActionListener(HelpTreePanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        // The button is enabled only while the selected alarm has a topic (updateHelpState).
        HelpTreePanel.showHelp(owner, owner.tree.getSelectedNode());
    }
}
