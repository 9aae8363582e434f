/*
 * On refresh, shows again the tab currently selected in the owner panel; with no selection nothing
 * happens.
 */
package unnamed;

import wmt.common.framework.Refreshable;

final class DataRefreshListener implements Refreshable {

    private ChannelPanel2 owner;

    DataRefreshListener(ChannelPanel2 channelPanel) {
        owner = channelPanel;
    }

    public final void refresh() {
        RangeSynchronizer selectedSource = owner.tabs.getSelected();
        if (selectedSource != null) {
            ChannelPanel2.showTab(owner, selectedSource);
        }
    }
}
