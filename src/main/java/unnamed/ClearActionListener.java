package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the notice of a channel list: pressing its load button takes the info mark and the
 * button away until the listing of values changes again.
 */
final class ClearActionListener implements ActionListener {
    private final ChannelPanelList list;

    ClearActionListener(ChannelPanelList list) {
        this.list = list;
    }

    public final void actionPerformed(ActionEvent e) {
        list.iconLabel.setVisible(false);
        list.loadButton.setVisible(false);
        list.contentPane.revalidate();
    }
}
