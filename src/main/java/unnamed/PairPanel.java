package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stacks two components for one tab: the first along the top at its own height, the second
 * filling the space below it.
 */
public final class PairPanel {
    private final JComponent first;
    private final JComponent second;

    public PairPanel(JComponent first, JComponent second) {
        this.first = first;
        this.second = second;
    }

    /** A new panel holding both components. */
    public final JPanel build() {
        final JPanel panel = new JPanel(new BorderLayout(0, 6));
        panel.add(first, BorderLayout.NORTH);
        panel.add(second, BorderLayout.CENTER);
        return panel;
    }
}
