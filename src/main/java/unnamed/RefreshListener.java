package unnamed;

/**
 * Refreshes the custom radio of a mode selection panel when the publisher that enables it changes:
 * its enablement and tooltip follow that publisher.
 */
final class RefreshListener implements Refreshable3
{
    RefreshListener(ModeSelectionPanel panel)
    {
        super();
        this.panel = panel;
    }

    public final void getSources()
    {
        panel.refreshCustomRadio();
    }

    private ModeSelectionPanel panel;
}
