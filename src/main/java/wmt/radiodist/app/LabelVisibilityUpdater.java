package wmt.radiodist.app;

import javax.swing.JLabel;

import portal.publishers.Table;

import unnamed.Refreshable3;

import wmt.common.app.AppPreferences;
import syviza.definition.MibDefinitions;

import java.util.HashSet;

/**
 * Shows the label when the table holds more than one distinct host, and starts a
 * {@link LabelRefresher} unless the preferences say otherwise.
 */
final class LabelVisibilityUpdater implements Refreshable3
{
    private RadioWmtBuilderInternal owner;
    private Table entries;

    private JLabel label;

    /**
     * @param owner The startup window
     * @param entries The information table that we listened to
     * @param icon The label to show or hide, depending on whether or not multiple hosts are listed
     */
    LabelVisibilityUpdater(RadioWmtBuilderInternal owner, Table entries, JLabel icon)
    {
        this.owner = owner;
        this.entries = entries;
        label = icon;
    }

    public final void getSources()
    {
        if (entries.isReady())
        {
            // Duplicate addresses count once, so the label appears only when two or more distinct
            // hosts are listed.
            HashSet<Object> systemNames = new HashSet<Object>();

            for (int i = 0; i < entries.getRowCount(); i++)
            {
                systemNames.add(ValidHostFilter.hostOf(entries.getValue(i, MibDefinitions.HOST_ADDRESS)));
            }
            // An empty or single-host table hides the label.
            boolean shouldShowLabel = systemNames.size() > 1;
            label.setVisible(shouldShowLabel);
            // Each update starts a new refresher thread while this preference is unset.
            if (!AppPreferences.isEngInitialized())
            {
                new LabelRefresher(owner, false, entries, shouldShowLabel, label).start();
            }
        }
    }

}
