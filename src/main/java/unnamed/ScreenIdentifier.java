/*
 * Identifies a screen by a required name plus optional data. Equality needs both to be equal, with
 * two null data values counting as equal. The hash is 29 times the name's hash plus the data's
 * hash, or plus 0 when data is null.
 */
package unnamed;

public final class ScreenIdentifier {

    private final String name;
    private final Object data;

    public ScreenIdentifier(String name) {
        this(name, null);
    }

    public ScreenIdentifier(String name,
                            Object data) {
        // Rejecting a null name up front lets equals and hashCode call methods on it without
        // checks.
        if (name == null) {
            throw new NullPointerException();
        }

        this.name = name;
        this.data = data;
    }

    public final String getName() {
        return name;
    }

    public final Object getData() {
        return data;
    }

    public final String toString() {
        return "ScreenIdentifier[" + name + ";" + data + "]";
    }

    public final boolean equals(Object process) {
        if (this == process) {
            return true;
        }

        if (!(process instanceof ScreenIdentifier)) {
            return false;
        }

        ScreenIdentifier id = (ScreenIdentifier) process;
        if (data != null ? !data.equals(id.data) : id.data != null) {
            return false;
        }

        if (!name.equals(id.name)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        int result;

        result = name.hashCode();
        // For example, with null data the hash is 29 * name.hashCode().
        result = 29 * result + (data != null ? data.hashCode() : 0);

        return result;
    }
}
