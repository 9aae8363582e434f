package unnamed;

import portal.publishers.ValueSource2;

/**
 * Keeps the show-all check box of the alarm history panel usable only while the alarm view has
 * a value to filter.
 */
final class ShowAllUpdater implements Refreshable3 {

    private final AlarmHistoryPanel panel;

    private final ValueSource2 view;

    ShowAllUpdater(AlarmHistoryPanel panel, ValueSource2 view) {
        this.panel = panel;
        this.view = view;
    }

    public final void getSources() {
        panel.showAllCheckBox.setEnabled(view.hasValue());
    }
}
