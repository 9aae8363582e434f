package wmt.common.gui.views;

import portal.publishers.PublishedValue;

/**
 * Switches shared by the views and the services behind them.
 */
public final class ViewFlags
{
    /**
     * Whether the protection payloads a service keeps are stored; off until it is set.
     */
    public static final PublishedValue storageEnabled = new PublishedValue(Boolean.FALSE);

    private ViewFlags()
    {
    }
}
