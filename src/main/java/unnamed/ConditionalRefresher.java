package unnamed;

/**
 * Rebuilds a channel panel list when the preference it watches changes (differs from the one the
 * list was last built with), keeping the setup flag the list was first built with.
 */
final class ConditionalRefresher implements Refreshable3 {
    private final ChannelPanelList list;
    private final boolean setup;

    ConditionalRefresher(ChannelPanelList list, boolean setup) {
        this.list = list;
        this.setup = setup;
    }

    public final void getSources() {
        if (this.list.active != wmt.common.app.AppPreferences.isSettingOn(ChannelPanelList.appSettings)) {
            ChannelPanelList.rebuild(this.list, this.setup);
        }
    }
}
