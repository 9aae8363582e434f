package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List renderer that shows chosen values in place of others: a value with a display override is
 * drawn as its override (its name as the text and its description as the tool tip); every other
 * value is drawn as it is.
 */
final class OverridingCellRenderer extends DefaultListCellRenderer {
    private final Map overrides = new HashMap();

    OverridingCellRenderer() {
    }

    final void addDisplayOverride(Object value, NamedValue2 display) {
        overrides.put(value, display);
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        final NamedValue2 display = (NamedValue2)overrides.get(value);
        final Component component = super.getListCellRendererComponent(list, display != null ? display : value, index, isSelected, cellHasFocus);
        setToolTipText(display != null ? display.getDescription() : null);
        return component;
    }
}
