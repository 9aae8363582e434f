package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A small label beside a command button that says the command is being sent: it shows the text
 * while it is active and is blank otherwise.
 */
public final class MessageIndicator {

    private final JLabel label = new JLabel();

    public MessageIndicator() {
    }

    /** Shows or clears the sending text. */
    public final void setShown(boolean shown) {
        label.setText(shown ? LocalizedText.sending.format(new String[0]) : "");
    }

    /** The same as setShown. */
    public final void setActive(boolean active) {
        setShown(active);
    }

    public final JComponent getComponent() {
        return label;
    }

    /** The same component as getComponent. */
    public final JComponent getView() {
        return label;
    }
}
