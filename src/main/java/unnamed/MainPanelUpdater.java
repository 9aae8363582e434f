package unnamed;

import portal.publishers.ValueSource2;

/**
 * Brings the alarm history panel in line with its alarm view: the panel is laid out again. (The
 * message above the table, the history reset's, follows the reset date: ConnectionInfoUpdater.)
 */
final class MainPanelUpdater implements Refreshable3 {

    private final AlarmHistoryPanel panel;

    private final ValueSource2 view;

    MainPanelUpdater(AlarmHistoryPanel panel, ValueSource2 view) {
        this.panel = panel;
        this.view = view;
    }

    public final void getSources() {
        panel.mainPanel.revalidate();
        panel.mainPanel.repaint();
    }
}
