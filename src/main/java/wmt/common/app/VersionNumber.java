package wmt.common.app;

/**
 * A dotted software version such as 7.0.95, ordered part by part as numbers; a part that is
 * not a number counts as 0, and a missing part as 0 too.
 */
public final class VersionNumber implements Comparable {

    private final String text;
    private final int[] parts;

    public VersionNumber(String text) {
        this.text = text.trim();
        String[] fields = this.text.split("[.\\-_]");
        parts = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            try {
                parts[i] = Integer.parseInt(fields[i]);
            } catch (NumberFormatException e) {
                parts[i] = 0;
            }
        }
    }

    /** The version of the running application. */
    public static VersionNumber current() {
        return new VersionNumber(AppInfo.getVersion());
    }

    public final int compareTo(Object o) {
        int[] other = ((VersionNumber)o).parts;
        int count = Math.max(parts.length, other.length);
        for (int i = 0; i < count; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.length ? other[i] : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    public final boolean equals(Object o) {
        return o instanceof VersionNumber && compareTo(o) == 0;
    }

    public final int hashCode() {
        int hash = 0;
        int last = parts.length - 1;
        while (last >= 0 && parts[last] == 0) {
            last--;
        }
        for (int i = 0; i <= last; i++) {
            hash = hash * 31 + parts[i];
        }
        return hash;
    }

    public final String toString() {
        return text;
    }

    /** True when this version comes after the given one. */
    public final boolean isAfter(Object o) {
        return compareTo(o) > 0;
    }

    /** True when this version goes beyond the given one. */
    public final boolean isBeyond(VersionNumber o) {
        return compareTo(o) > 0;
    }
}
