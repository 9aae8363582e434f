package unnamed;

import java.awt.Color;

/**
 * How a connector between two components is drawn: its colour and drawing position, whether it is
 * bent, kept horizontal or drawn as a double line, the side it is routed around, and the sizes of
 * its line and arrow head in pixels.
 */
public final class ConnectorStyle {
    /**
     * Gap between a component and the start or end of the connector.
     */
    final int margin;
    /**
     * Half the thickness of the connector's line.
     */
    final int halfWidth;
    /**
     * Half the width of the arrow head.
     */
    final int arrowHalfWidth;
    final int arrowLength;
    /**
     * Distance the line starts inside the connector's start point.
     */
    final int startInset;
    /**
     * How far a curve's control points are pulled in.
     */
    final int curveInset;
    /**
     * Whether the arrow head ends in a point rather than flat.
     */
    final boolean arrowTip;
    private final Color color;
    private final int position;
    private final boolean bent;
    private final boolean horizontal;
    private final boolean doubleLine;
    private final RouteSide routeSide;

    public ConnectorStyle(Color color, int position, boolean bent, boolean horizontal, boolean doubleLine,
            RouteSide routeSide, int margin, int halfWidth, int arrowHalfWidth, int arrowLength,
            int startInset, int curveInset, boolean arrowTip) {
        this.color = color;
        this.position = position;
        this.bent = bent;
        this.horizontal = horizontal;
        this.doubleLine = doubleLine;
        this.routeSide = routeSide;
        this.margin = margin;
        this.halfWidth = halfWidth;
        this.arrowHalfWidth = arrowHalfWidth;
        this.arrowLength = arrowLength;
        this.startInset = startInset;
        this.curveInset = curveInset;
        this.arrowTip = arrowTip;
    }

    public final Color getColor() {
        return color;
    }

    /**
     * Where the connector is drawn among the others, lower first.
     */
    public final int getPosition() {
        return position;
    }

    public final boolean isBent() {
        return bent;
    }

    public final boolean isHorizontal() {
        return horizontal;
    }

    public final boolean isDoubleLine() {
        return doubleLine;
    }

    public final RouteSide getRouteSide() {
        return routeSide;
    }
}
