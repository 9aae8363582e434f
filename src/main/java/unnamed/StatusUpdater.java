package unnamed;

import java.util.List;

/**
 * Shows the channel list's info mark and load button only while its listing of values holds
 * lines to show.
 */
final class StatusUpdater implements Refreshable3 {
    private ChannelPanelList list;

    StatusUpdater(ChannelPanelList list) {
        this.list = list;
    }

    public final void getSources() {
        // The listing publishes its lines on each addition; before the first there is nothing.
        boolean filled = this.list.dataModel.hasValue() && !((List) this.list.dataModel.getValue()).isEmpty();
        this.list.iconLabel.setVisible(filled);
        this.list.loadButton.setVisible(filled);
    }
}
