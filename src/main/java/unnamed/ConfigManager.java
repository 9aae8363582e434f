package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import portal.publishers.PublishedValue;
import wmt.common.framework.ItemFilter;

/**
 * The listing of a component's values, in sections: the panels that show the values add each
 * section and its items, and the listing can be shown as text in a dialog. Its value is the list
 * of lines so far, published again on every addition.
 */
public final class ConfigManager extends PublishedValue {
    private final ComponentId component;
    private final List lines = new ArrayList();

    /** Passes every named item: the listing itself holds back none of the panel's items. */
    private static final ItemFilter EVERY_ITEM = new ItemFilter() {
        public boolean contains(Object item) {
            return item != null;
        }
    };

    public ConfigManager(ComponentId component) {
        super();
        this.component = component;
    }

    public final void addSection(String name) {
        // a blank line separates a section from the one before
        if (!lines.isEmpty()) {
            lines.add("");
        }
        lines.add(name);
        publish();
    }

    public final void addItem(String name, Object value, Object units) {
        StringBuffer line = new StringBuffer("    ").append(name).append(": ").append(value);
        if (units != null && units.toString() != null && units.toString().length() > 0) {
            line.append(" ").append(units);
        }
        lines.add(line.toString());
        publish();
    }

    /**
     * The filter of the items that the panels bound to this listing show.
     */
    public final ItemFilter getFilter() {
        return EVERY_ITEM;
    }

    private void publish() {
        matches(Collections.unmodifiableList(new ArrayList(lines)));
    }

    /**
     * Shows the listing, one line per section or item, in a modal dialog over the frame.
     */
    public final void showDialog(JFrame frame) {
        StringBuffer text = new StringBuffer();
        for (Iterator it = lines.iterator(); it.hasNext();) {
            text.append(it.next()).append('\n');
        }
        JTextArea area = new JTextArea(text.toString(), 20, 50);
        area.setEditable(false);
        area.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        JDialog dialog = new JDialog(frame, component.toString(), true);
        dialog.getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }
}
