package unnamed;

/**
 * The direction of a circuit end: traffic leaves through it (OUT), arrives through it (IN), or
 * flows both ways (NONE, for a bidirectional circuit).
 */
public final class EdgeDirection {

    public static final EdgeDirection NONE = new EdgeDirection("None");
    public static final EdgeDirection OUT = new EdgeDirection("Out");
    public static final EdgeDirection IN = new EdgeDirection("In");

    private final String name;

    private EdgeDirection(String name) {
        this.name = name;
    }

    /**
     * The direction of an end: the given one for a unidirectional circuit, NONE for a
     * bidirectional one.
     */
    public static EdgeDirection select(boolean unidirectional, EdgeDirection direction) {
        return unidirectional ? direction : NONE;
    }

    /** Whether the end has a direction, that is, belongs to a unidirectional circuit. */
    public final boolean isDirected() {
        return this != NONE;
    }

    /** The direction of the far end: IN for OUT and OUT for IN; NONE stays NONE. */
    public final EdgeDirection opposite() {
        if (this == OUT) {
            return IN;
        }
        if (this == IN) {
            return OUT;
        }
        return NONE;
    }

    public final String toString() {
        return name;
    }
}
