package unnamed;

/**
 * Direction of the arrow an ArrowPanel draws: none (a plain line) or left; any other points right.
 */
public final class ArrowDirection {
    public static final ArrowDirection none = new ArrowDirection("none");
    public static final ArrowDirection pointLeft = new ArrowDirection("pointLeft");

    private final String name;

    private ArrowDirection(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
