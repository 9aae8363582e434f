/*
 * Change handler that asks the owning alarm history panel to select all alarms from its source
 * when the panel's show-all check box is ticked, and does nothing when the box is clear.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ConditionalRefresh2 implements ChangeHandler {
    private ValueSource2 source;
    private AlarmHistoryPanel owner;

    ConditionalRefresh2(AlarmHistoryPanel owner, ValueSource2 source) {
        this.owner = owner;
        this.source = source;
    }

    public final void getSources() {
        if (this.owner.showAllCheckBox.isSelected()) {
            AlarmHistoryPanel.selectAllAlarms(this.owner, this.source);
        }
    }
}
