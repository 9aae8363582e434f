package unnamed;

/**
 * Rebuilds a channel panel list when the preference it watches changes, keeping the setup flag
 * the list was first built with.
 */
final class ConditionalRefresher implements Refreshable3 {
    private final ChannelPanelList list;
    private final boolean setup;

    ConditionalRefresher(ChannelPanelList list, boolean setup) {
        this.list = list;
        this.setup = setup;
    }

    public final void getSources() {
        ChannelPanelList.access$1200(this.list, this.setup);
    }
}
