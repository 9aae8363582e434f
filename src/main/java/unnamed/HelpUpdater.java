package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

/**
 * The command of a history panel's button: it writes the alarm report to a file the user picks,
 * headed with the radio's and the site's names.
 */
final class HelpUpdater implements PublisherRunnable
{
    private final AlarmHistoryPanel panel;
    private final ValueSource2 radio;
    private final ValueSource2 site;

    HelpUpdater(AlarmHistoryPanel panel, ValueSource2 radio, ValueSource2 site)
    {
        this.panel = panel;
        this.radio = radio;
        this.site = site;
    }

    public final PublishedValue2[] getSources()
    {
        return new PublishedValue2[] { radio, site };
    }

    public final void run()
    {
        AlarmHistoryPanel.export(panel, radio, site);
    }
}
