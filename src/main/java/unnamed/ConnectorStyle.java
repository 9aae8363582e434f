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

    /**
     * Whether connectors are drawn in this style at all: a line of some width.
     */
    public final boolean isActive() {
        return halfWidth > 0;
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

    /**
     * A copy whose line, arrow head and insets are scaled by the factor; the margin stays.
     */
    public final ConnectorStyle withScale(float scale) {
        return new ConnectorStyle(color, position, bent, horizontal, doubleLine, routeSide, margin,
                Math.round(halfWidth * scale), Math.round(arrowHalfWidth * scale), Math.round(arrowLength * scale),
                Math.round(startInset * scale), Math.round(curveInset * scale), arrowTip);
    }

    public final ConnectorStyle copy() {
        return new ConnectorStyle(color, position, bent, horizontal, doubleLine, routeSide, margin, halfWidth,
                arrowHalfWidth, arrowLength, startInset, curveInset, arrowTip);
    }

    /** A copy whose line starts the given distance inside its start point. */
    public final ConnectorStyle withSpacing(int spacing) {
        return new ConnectorStyle(color, position, bent, horizontal, doubleLine, routeSide, margin, halfWidth,
                arrowHalfWidth, arrowLength, spacing, curveInset, arrowTip);
    }

    /** A copy with the given gap between the components and the connector's ends. */
    public final ConnectorStyle withMargin(int margin) {
        return new ConnectorStyle(color, position, bent, horizontal, doubleLine, routeSide, margin, halfWidth,
                arrowHalfWidth, arrowLength, startInset, curveInset, arrowTip);
    }

    /** A copy of the other style. */
    public ConnectorStyle(ConnectorStyle other) {
        this(other.color, other.position, other.bent, other.horizontal, other.doubleLine, other.routeSide, other.margin,
                other.halfWidth, other.arrowHalfWidth, other.arrowLength, other.startInset, other.curveInset, other.arrowTip);
    }

    /** A copy whose line, arrow head and insets are scaled by the factor, as withScale. */
    public final ConnectorStyle scale(float factor) {
        return withScale(factor);
    }

    /** The brightness of the style's colour, from 0 for black to 1 for full brightness. */
    public final float luminance() {
        return Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null)[2];
    }

    /** A copy whose colour keeps its hue and saturation at full brightness. */
    public final ConnectorStyle normalized() {
        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        return withColor(Color.getHSBColor(hsb[0], hsb[1], 1.0F));
    }

    /** A copy drawn in the given colour. */
    public final ConnectorStyle withColor(Color color) {
        return new ConnectorStyle(color, position, bent, horizontal, doubleLine, routeSide, margin, halfWidth,
                arrowHalfWidth, arrowLength, startInset, curveInset, arrowTip);
    }

    /** The style's colour, as getColor. */
    public final Color toColor() {
        return color;
    }
}
