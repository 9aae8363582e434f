package unnamed;

import java.lang.reflect.Method;

import portal.publishers.RowMap;
import portal.publishers.SelectionListener;
import syviza.definition.ConfigAttribute;
import syviza.definition.ConfigColumn;

/**
 * Reads annotations of reflected methods. A table column's SelectionListener is its ConfigColumn
 * binding: the ConfigAttribute the column is filled from.
 */
public final class AnnotationUtil {

    private AnnotationUtil() {
    }

    /**
     * Returns the method's annotation of the given type, or null when the method does not carry
     * one.
     */
    public static Object getAnnotation(Method method, Class type) {
        if (type == SelectionListener.class) {
            ConfigColumn column = method.getAnnotation(ConfigColumn.class);
            return column == null ? null
                : new ColumnBinding((ConfigAttribute) EnumBase.lookup(ConfigAttribute.class, column.value()));
        }
        return method.getAnnotation(type);
    }

    /** The attribute a table column is bound to; it hears no selection of its own. */
    private static final class ColumnBinding implements SelectionListener {
        private final ConfigAttribute attribute;

        ColumnBinding(ConfigAttribute attribute) {
            this.attribute = attribute;
        }

        public final ConfigAttribute value() {
            return attribute;
        }

        public final void changed() {
        }

        public final void edited() {
        }

        public final void cancel() {
        }

        public final RowMap getSelected() {
            return null;
        }

        public final void selectionChanged() {
        }
    }
}
