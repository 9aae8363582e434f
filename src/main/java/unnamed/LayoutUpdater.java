package unnamed;

import portal.publishers.ValueSource2;

/**
 * Shows an alarm history panel's filter row, the check box that keeps the alarms of this session,
 * only to a user allowed to use it and once the panel's protection data is there, and lays the
 * panel out again.
 */
final class LayoutUpdater implements Refreshable3
{
    private final AlarmHistoryPanel panel;
    private final ValueSource2 query;
    private final boolean allowed;

    LayoutUpdater(AlarmHistoryPanel panel, ValueSource2 query, boolean allowed)
    {
        this.panel = panel;
        this.query = query;
        this.allowed = allowed;
    }

    public final void getSources()
    {
        panel.filterPanel.getComponent().setVisible(allowed && query.hasValue());
        panel.mainPanel.revalidate();
        panel.mainPanel.repaint();
    }
}
