package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * A named action offered as a menu entry: the label is the entry's text and the listener runs
 * when the entry is chosen.
 */
public final class MenuAction {

    private final String label;

    private final ActionListener listener;

    private MenuAction(final String label, final ActionListener listener) {
        this.label = label;
        this.listener = listener;
    }

    public static MenuAction create(final String label, final ActionListener listener) {
        ContextValidator.requireNonNull(label, listener);
        return new MenuAction(label, listener);
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * A new item on each call, so the same action can appear in several menus.
     */
    public final JMenuItem createMenuItem() {
        final JMenuItem item = new JMenuItem(this.label);
        item.addActionListener(this.listener);
        return item;
    }
}
