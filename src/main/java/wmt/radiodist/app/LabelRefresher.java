package wmt.radiodist.app;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import portal.publishers.Table;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;

/**
 * Lists the hosts of the table off the event thread (the names may need reverse lookups), puts
 * the list on the label's tool tip and, when several hosts are listed, warns once for those hosts
 * unless the warning is turned off in the preferences.
 */
final class LabelRefresher extends Thread
{
    final RadioWmtBuilderInternal owner;

    private boolean localHostSeen;

    private Table entries;

    private boolean multipleHosts;

    private JLabel label;

    /** The hosts last warned of. */
    private static String warned;

    LabelRefresher(RadioWmtBuilderInternal owner, boolean localHostSeen, Table entries,
        boolean multipleHosts, JLabel label)
    {
        this.owner = owner;
        this.localHostSeen = localHostSeen;
        this.entries = entries;
        this.multipleHosts = multipleHosts;
        this.label = label;
    }

    public final void run()
    {
        final String text = "<html>" + owner.buildHostTable(localHostSeen, entries);

        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                label.setToolTipText(text);
            }
        });

        if (multipleHosts && !AppPreferences.isOn(PreferenceKey.HIDE_WARNING_DIALOG))
        {
            // Only one warning at a time, and once for the same hosts; ConfirmDialog clears the
            // flag when it closes.
            synchronized (owner)
            {
                if (owner.dialogOpen || text.equals(warned))
                {
                    return;
                }
                owner.dialogOpen = true;
                warned = text;
            }
            SwingUtilities.invokeLater(new ConfirmDialog(new ConfirmPrompt(this, text)));
        }
    }
}
