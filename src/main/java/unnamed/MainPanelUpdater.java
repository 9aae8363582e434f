package unnamed;

import portal.publishers.ValueSource2;

/**
 * Brings the alarm history panel in line with its alarm view: the message above the table shows
 * while the view has no value (the history has been reset or is not read yet), and the panel is
 * laid out again.
 */
final class MainPanelUpdater implements Refreshable3 {

    private final AlarmHistoryPanel panel;

    private final ValueSource2 view;

    MainPanelUpdater(AlarmHistoryPanel panel, ValueSource2 view) {
        this.panel = panel;
        this.view = view;
    }

    public final void getSources() {
        panel.messageLabel.setVisible(!view.hasValue());
        panel.mainPanel.revalidate();
        panel.mainPanel.repaint();
    }
}
