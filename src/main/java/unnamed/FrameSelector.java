package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

/**
 * Shows the bus frame type a link needs: a header with the required type and a status label that
 * carries a warning icon when the selected mode needs another frame type. Cleared, it shows
 * nothing.
 */
final class FrameSelector
{
    static final IconResource warningIcon = Icons.WARNING;

    final Header header = new Header();
    final JLabel statusLabel = new JLabel();
    final Panel panel = new Panel();

    FrameSelector()
    {
        panel.add(header, BorderLayout.CENTER);
        panel.add(statusLabel, BorderLayout.EAST);
        clear();
    }

    /**
     * Empties the header and hides the status label.
     */
    final void clear()
    {
        header.setText("", "");
        statusLabel.setIcon(null);
        statusLabel.setToolTipText(null);
        panel.setShown(statusLabel, false);
        panel.revalidate();
    }

    /**
     * The header label, whose accessible name can differ from its text.
     */
    static final class Header extends JLabel
    {
        final void setText(String text, String accessibleName)
        {
            setText(text);
            getAccessibleContext().setAccessibleName(accessibleName);
        }
    }

    /**
     * The panel that holds the header and the status label.
     */
    static final class Panel extends JPanel
    {
        Panel()
        {
            super(new BorderLayout(6, 0));
        }

        final void setShown(Component component, boolean shown)
        {
            component.setVisible(shown);
        }
    }
}
