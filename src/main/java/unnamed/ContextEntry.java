package unnamed;

/**
 * One named value of a context, as a lookup hands it out.
 */
public final class ContextEntry {
    private final String name;
    private final Object value;

    public ContextEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final Object getValue() {
        return value;
    }

    public final String toString() {
        return name + "=" + value;
    }
}
