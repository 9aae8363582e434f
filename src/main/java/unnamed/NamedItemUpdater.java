package unnamed;

import java.util.List;

import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

/**
 * Puts the name of the selected alarm into the headings of a history panel's detail views
 * whenever the selection changes; an empty selection leaves the headings as they are.
 */
final class NamedItemUpdater implements Refreshable3
{
    private final AlarmHistoryPanel panel;
    private final ValueSource2 selection;

    NamedItemUpdater(AlarmHistoryPanel panel, ValueSource2 selection)
    {
        this.panel = panel;
        this.selection = selection;
    }

    public final void getSources()
    {
        if (selection.hasValue() && !((List) selection.getValue()).isEmpty())
        {
            RowMap row = (RowMap) ((List) selection.getValue()).get(0);
            AlarmHistoryPanel.setSelectionTitle(panel, (String) row.get(AlarmPublisher.nameColumn));
        }
    }
}
