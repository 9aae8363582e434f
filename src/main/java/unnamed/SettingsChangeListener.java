package unnamed;

import portal.publishers.ValueSource2;

/**
 * Rebuilds an online status panel from its sources whenever the product-family setting changes.
 */
final class SettingsChangeListener implements Refreshable3
{
    private final OnlineStatusPanel panel;
    private final PublisherSource source;
    private final ValueSource2 settings;

    SettingsChangeListener(OnlineStatusPanel panel, PublisherSource source, ValueSource2 settings)
    {
        this.panel = panel;
        this.source = source;
        this.settings = settings;
    }

    public final void getSources()
    {
        panel.rebuild(source, settings);
    }
}
