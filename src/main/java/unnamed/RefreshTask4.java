/*
 * A Runnable that, when run, calls AlarmHistoryPanel.refreshAlarms on the panel it was given.
 */
package unnamed;

final class RefreshTask4
    implements Runnable
{

    RefreshTask4(AlarmHistoryPanel alarmhistorypanel)
    {
        view = alarmhistorypanel;
    }

    public void run()
    {
        AlarmHistoryPanel.refreshAlarms(view);
    }

    private AlarmHistoryPanel view;
}
