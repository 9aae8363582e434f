/*
 * List renderer for ValueRange elements that shows each one's display string through the default
 * renderer. A null element shows as empty text.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class ObjectListCellRenderer
        extends DefaultListCellRenderer {
    public final Component getListCellRendererComponent(JList list,
                                                        Object element,
                                                        int index,
                                                        boolean selected,
                                                        boolean focused) {
        // Any non-null element that is not a ValueRange throws ClassCastException here.
        ValueRange value = (ValueRange) element;
        String description;

        if (value == null) {
            description = "";
        } else {
            description = value.toDisplayString();
        }

        return super.getListCellRendererComponent(list, description, index, selected, focused);
    }
}
