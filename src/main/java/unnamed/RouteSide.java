package unnamed;

/**
 * The side a connector is routed around when its two ends overlap horizontally: always right,
 * always left, through the centre, or the side with more room (AUTO).
 */
public final class RouteSide {
    public static final RouteSide LEFT = new RouteSide("left");
    public static final RouteSide RIGHT = new RouteSide("right");
    public static final RouteSide CENTER = new RouteSide("center");
    public static final RouteSide AUTO = new RouteSide("auto");

    private final String name;

    private RouteSide(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
