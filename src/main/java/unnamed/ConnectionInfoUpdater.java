/*
 * Change handler that keeps the alarm history panel's filter panel and message label in step with
 * an optional timestamp held by the connection-state source. When the source is editable and holds
 * a date, the label shows that date with the normal text or, when hidden, with the hidden-text
 * variant plus a hint. When the source holds no date the label is hidden, and when the source is
 * not editable both the label and the filter panel are hidden.
 */
package unnamed;

import portal.publishers.OptionalValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.ZonedDate;
import wmt.common.gui.views.DetailsPanel;

final class ConnectionInfoUpdater implements ChangeHandler {
    private ValueSource2 connectionState;
    private boolean hidden;
    private AlarmHistoryPanel panels;

    ConnectionInfoUpdater(AlarmHistoryPanel panels, ValueSource2 connectionState, boolean hidden) {
        this.panels = panels;
        this.connectionState = connectionState;
        this.hidden = hidden;
    }


    public final void getSources() {
        if (connectionState.isEditable()) {
            boolean hasValue = ((OptionalValue) connectionState.getValue()).value != null;
            // The filter panel is shown only when hidden is false and either a date is present or
            // the default publisher is editable and set to true.
            panels.filterPanel.getPanel().setVisible(!hidden && (hasValue || (DetailsPanel.defaultPublisher.isEditable() && ((Boolean) DetailsPanel.defaultPublisher.getValue()).booleanValue())));
            if (((OptionalValue) connectionState.getValue()).value != null) {
                ZonedDate date = (ZonedDate) ((OptionalValue) connectionState.getValue()).value;
                // The date is formatted in its own time zone, which is shown in the text, rather
                // than in the local zone.
                String formatted = LabelFormatter.format(date.getDate(), "EE dd-MMM-yyyy  HH:mm:ss (z)", date.getTimeZone(), false);
                panels.messageLabel.setVisible(hasValue);
                if (!hidden) {
                    String[] args = new String[1];
                    args[0] = formatted;
                    panels.messageLabel.setHighlightedText(Messages.timestampText.format(args), "");
                    return;
                }
                String[] hiddenArgs = new String[1];
                hiddenArgs[0] = formatted;
                String text = Messages.hiddenTimestampText.format(hiddenArgs);
                String[] noArgs = new String[0];
                panels.messageLabel.setHighlightedText(text, Messages.hiddenHint.format(noArgs));
                return;
            }
            // The source is editable but holds no date: the label is hidden, while the filter
            // panel keeps the visibility set above.
            panels.messageLabel.setVisible(false);
            return;
        }
        // A source that is not editable hides both parts, whatever its value.
        panels.messageLabel.setVisible(false);
        panels.filterPanel.getPanel().setVisible(false);
    }
}
