package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * The tool bar's connection indicator: shows whether the tool is online with the terminal.
 */
public final class StatusBar extends JLabel {

    public StatusBar() {
        setName("connectionStatus");
        setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
        setOnline(false);
    }

    public final void setOnline(boolean online) {
        setText(online ? LocalizedText.online.join() : LocalizedText.offline.join());
    }
}
