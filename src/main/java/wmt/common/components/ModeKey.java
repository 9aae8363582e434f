package wmt.common.components;

import unnamed.DisplayOption2;
import unnamed.ReportType;

/**
 * The key a VLAN mode is registered under: its kind and its category.
 */
final class ModeKey {

    private final DisplayOption2 kind;
    private final ReportType category;

    ModeKey(DisplayOption2 kind, ReportType category) {
        this.kind = kind;
        this.category = category;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof ModeKey)) {
            return false;
        }
        ModeKey other = (ModeKey)o;
        return equal(kind, other.kind) && equal(category, other.category);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public final int hashCode() {
        return (kind == null ? 0 : kind.hashCode()) * 31 + (category == null ? 0 : category.hashCode());
    }
}
