package unnamed;

import portal.publishers.ValueSource2;

/**
 * Enables the help of a history panel whenever the selected alarm changes, as far as a help topic
 * exists for it.
 */
final class HelpAvailabilityUpdater implements Refreshable3
{
    private final AlarmHistoryPanel panel;
    private final ValueSource2 selection;

    HelpAvailabilityUpdater(AlarmHistoryPanel panel, ValueSource2 selection)
    {
        this.panel = panel;
        this.selection = selection;
    }

    public final void getSources()
    {
        AlarmHistoryPanel.updateHelpButton(panel, selection);
    }
}
