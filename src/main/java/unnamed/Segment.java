package unnamed;

import java.awt.Point;

/**
 * One end of a drawn connection segment: where it starts, its position in the drawing order,
 * whether it runs the other way, and the segment at its other end.
 */
public final class Segment {
    private final Point point;
    private final int position;
    private final boolean flipped;
    private Segment partner;

    public Segment(Point point, int position, boolean flipped) {
        this.point = point;
        this.position = position;
        this.flipped = flipped;
    }

    /** Joins two segments as the two ends of one connection. */
    public static void pair(Segment first, Segment second) {
        first.partner = second;
        second.partner = first;
    }

    public final Point getPoint() {
        return this.point;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final Segment getPartner() {
        return this.partner;
    }
}
