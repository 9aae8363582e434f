package unnamed;

/**
 * Where a marker's label sits; AUTO lets the drawing code choose.
 */
public final class Alignment {
    public static final Alignment AUTO = new Alignment("auto");

    private final String name;

    private Alignment(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
