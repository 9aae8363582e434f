/*
 * Tree renderer that turns each node value into display text before passing it to the default
 * renderer. Wrapper values are unwrapped first, and nulls, object arrays, described nodes and map
 * entries get simple text. Maps, lists, strings and primitive arrays pass through as they are. Any
 * other object becomes an HTML string: its simple class name, its description if it is
 * Describable, and a coloured status if it is a PublishedValue2.
 */
package unnamed;

import java.awt.Component;
import java.util.List;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import wmt.common.framework.Describable;

public final class ObjectTreeCellRenderer
        extends DefaultTreeCellRenderer {
    public final Component getTreeCellRendererComponent(JTree tree,
                                                        Object value,
                                                        boolean selected,
                                                        boolean expanded,
                                                        boolean leaf,
                                                        int row,
                                                        boolean hasFocus) {

        // Only one level is unwrapped, so a Wrapper holding another Wrapper falls through to the
        // generic HTML branch.
        if (value instanceof Wrapper) {
            Wrapper e = (Wrapper) value;
            value = e.value;
        }

        if (value == null) {
            value = "(null)";
        } else if (value.getClass().isArray()) {
            Class componentType = value
                    .getClass()
                    .getComponentType();

            // Primitive arrays cannot be cast to Object[], so they are left for the default
            // renderer's toString.
            if (!componentType.isPrimitive()) {
                value = ArrayUtils
                        .formatShallow((Object[]) value);
            }
        } else if (value instanceof DescribedNode) {
            DescribedNode z = (DescribedNode) value;

            value = z.getDescription();
        } else if (value instanceof Map) {
            // shown as is
        } else if (value instanceof Map.Entry) {
            // For example, an entry with key 3 and value "a" shows as "3 -> a".
            value = ((Map.Entry) value).getKey() + " -> " +
                    ((Map.Entry) value).getValue();
        } else if (value instanceof List
                || value instanceof String) {
            // shown as is
        } else {
            // Records whether either typed branch added text. If neither did, the object's
            // toString is appended instead.
            boolean matched = false;

            StringBuffer buffer = new StringBuffer("<html>");

            // Both the Describable and the PublishedValue2 parts can be appended to the same class
            // name when a value is both.
            buffer.append(ClassUtils.getSimpleName(value.getClass()));

            if (value instanceof Describable) {
                matched = true;
                Describable p = (Describable) value;

                buffer.append(":");
                // A null description leaves just the class name and a trailing colon.
                if (p.getDescription() != null) {
                    buffer.append(p.getDescription());
                }
            }

            if (value instanceof PublishedValue2) {
                matched = true;
                PublishedValue2 val = (PublishedValue2) value;

                // Editable values show their value or table size in green or teal. Non-editable
                // ones show red status text, which depends on whether anything listens to them.
                if (val.isEditable()) {
                    if (val instanceof ValueSource2) {
                        ValueSource2 b = (ValueSource2) val;

                        buffer.append(" = <span style='color: #008080;'>");

                        // Throwable is caught so that a failing getter prints ??? instead of
                        // breaking the paint of the whole tree.
                        try {
                            Object o = b.getValue();

                            // StringBuffer.append(Object) writes "null" for a null value.
                            buffer.append(o);
                        } catch (Throwable t) {
                            buffer.append("???");
                        }

                        buffer.append("</span>");
                    } else if (val instanceof Table) {
                        Table tv = (Table) val;

                        buffer.append("<span style='color: #008000;'> " +
                                "table size =");
                        buffer.append(tv.getRowCount());
                        buffer.append(" good </span>");
                    } else {
                        buffer.append("<span style='color: #008000;'> " +
                                "good </span>");
                    }
                } else if (val.hasListeners()) {
                    buffer.append("<span style='color: #800000;'> " +
                            "not good</span>");
                } else {
                    buffer.append("<span style='color: #800000;'> " +
                            "no listeners</span>");
                }
            }

            if (!matched) {
                buffer.append(":" + value);
            }

            buffer.append("</html>");

            value = buffer.toString();
        }

        return super.getTreeCellRendererComponent(
                tree, value, selected, expanded, leaf, row, hasFocus);
    }
}
