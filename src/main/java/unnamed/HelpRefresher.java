package unnamed;

/**
 * Refreshes the alarm table of a history panel; queued on the event thread after the filter
 * changed.
 */
final class HelpRefresher implements Runnable
{
    private final AlarmHistoryPanel panel;

    HelpRefresher(AlarmHistoryPanel panel)
    {
        this.panel = panel;
    }

    public final void run()
    {
        AlarmHistoryPanel.refreshAlarms(panel);
    }
}
