package unnamed;

import javax.swing.JLabel;

import portal.publishers.ValueSource2;

/**
 * Fills a label from its sources each time one of them changes. For an alarm history panel it
 * shows the description of the selected alarm; for a status label it shows the scope's text, or
 * its status while it has no text, with the details as the tool tip.
 */
final class LabelUpdater implements Refreshable3
{
    private final AlarmHistoryPanel panel;
    private final JLabel label;
    private final ValueSource2 selection;
    private final ValueSource2 status;
    private final ValueSource2 detail;
    private final ValueSource2 text;

    LabelUpdater(AlarmHistoryPanel panel, ValueSource2 selection)
    {
        this.panel = panel;
        this.label = panel.helpTextLabel;
        this.selection = selection;
        this.status = null;
        this.detail = null;
        this.text = null;
    }

    LabelUpdater(LabelPanel2 owner, ValueSource2 status, ValueSource2 detail, ValueSource2 text)
    {
        this.panel = null;
        this.label = owner.label;
        this.selection = null;
        this.status = status;
        this.detail = detail;
        this.text = text;
    }

    public final void getSources()
    {
        if (panel != null)
        {
            label.setText(AlarmHistoryPanel.describeSelection(panel, selection));
            return;
        }
        String shown = valueOf(text);
        label.setText(shown.length() > 0 ? shown : valueOf(status));
        String tip = valueOf(detail);
        label.setToolTipText(tip.length() > 0 ? tip : null);
    }

    /** The source's value as text; empty while it has none. */
    private static String valueOf(ValueSource2 source)
    {
        if (!source.hasValue() || source.getValue() == null)
            return "";
        return source.getValue().toString();
    }
}
