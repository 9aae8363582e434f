/*
 * A column that carries a display name and an editable flag, with identity-based equality; concat
 * joins two column arrays.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NamedColumn implements Column {
    private final String name;

    private final boolean editable;

    public NamedColumn(boolean editable) {
        this("", editable);
    }

    public NamedColumn(String name, boolean editable) {
        this.name = name;
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public final String getName() {
        return name;
    }

    public boolean equals(Object other) {
        boolean eq = false;
        // Equality stays identity-based: a WrappedColumn counts as equal when its inner column is
        // this very object, so a wrapper matches the column it wraps.
        if (other instanceof WrappedColumn) eq = super
                .equals(((WrappedColumn) other).getInner()); else
            eq = super.equals(other);
        return eq;
    }

    public int hashCode() {
        // Identity hash, in step with identity equality.
        return super.hashCode();
    }

    public String toString() {
        return name;
    }

    public static Column[] concat(Column[] columns1, Column[] columns2) {
        List list;
        {
            (list = new ArrayList()).addAll((Arrays.asList((columns1))));
            list.addAll((Arrays.asList((columns2))));
            // toArray reuses columns1 only if the joined list fits in it, which happens when
            // columns2 is empty. Otherwise it returns a new array of the same runtime type.
            return ((Column[]) list.toArray(columns1));
        }
    }
}
