/*
 * Swing label that paints a fixed-size diagram of two stacked units, each a rounded ODU box joined
 * to an IDU box with Tx and Rx captions, and overlays four signal paths whose look comes from
 * ScopeType modes. paintComponent fills the background, draws captions and both units, then asks
 * each mode to paint itself with vertical levels derived from the unit positions. The static draw
 * methods build Polygon outlines from the same x positions that drawUnitBox computes from the
 * bounding rectangle, so paths line up with the boxes. setModes swaps all four modes and repaints;
 * the static patterns are preset sets of four modes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class OduIduDiagram extends JLabel {
    /**
     * Modes for the four paths; each starts as none and is dereferenced on every paint, so none of
     * them may be set to null.
     */
    ScopeType leftMode = ScopeType.none;
    ScopeType rightMode = ScopeType.none;
    ScopeType topMode = ScopeType.none;
    ScopeType bottomMode = ScopeType.none;

    /**
     * Preset four-mode combinations filled in by the static initializer; all except emptyPattern
     * can be reassigned.
     */
    public static QuadBinding idlePattern;
    public static final QuadBinding emptyPattern;
    public static QuadBinding topBothPattern;
    public static QuadBinding topSelfPattern;
    public static QuadBinding bothEdgesPattern;
    public static QuadBinding topOtherPattern;
    public static QuadBinding middleBothPattern;
    public static QuadBinding middleSelfPattern;
    public static QuadBinding bottomBothPattern;
    public static QuadBinding middleOtherPattern;
    public static QuadBinding topSelfOnlyPattern;
    public static QuadBinding sideSelfPattern;
    public static QuadBinding middleSelfOnlyPattern;
    public static QuadBinding bottomSelfPattern;

    public OduIduDiagram() {
        // Preferred and maximum size are 190 by 120 pixels; the fixed x offsets used when painting
        // reach about 165 pixels past the left edge, inside this width.
        Dimension dimensions = new Dimension(190, 120);
        setPreferredSize(dimensions);
        setMaximumSize(dimensions);
    }

    protected final void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Rectangle bounds = getBounds();
        Graphics2D graphics2D = (Graphics2D) graphics;
        graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        // Area inside the border insets
        Insets insets = getInsets();
        // Example: a 190 by 120 label with no border gives a 190 by 120 drawRect at x 0
        // and y 0; the fill and outline below use width - 1 and height - 1 so the outline's right
        // and bottom edges stay inside the component.
        Rectangle drawRect = new Rectangle(0 + insets.left,
                                           0 + insets.top,
                                           bounds.width - insets.left - insets.right,
                                           bounds.height - insets.top - insets.bottom);

        graphics.setColor(new Color(0xb1, 0xb1, 0xb1));
        graphics.fillRect(drawRect.x, drawRect.y, drawRect.width - 1, drawRect.height - 1);
        graphics.setColor(new Color(0x66, 0x66, 0x66));
        graphics.drawRect(drawRect.x, drawRect.y, drawRect.width - 1, drawRect.height - 1);

        graphics.setColor(Color.black);
        graphics.setFont(PortalLookAndFeel.getDefaultFont());
        // Captions sit with their baseline 17 pixels below the top and 10 above the bottom,
        // framing the two unit boxes drawn next.
        graphics.drawString("ODU", drawRect.x + 64, drawRect.y + 17);
        graphics.drawString("ODU", drawRect.x + 64, drawRect.y + drawRect.height - 10);
        // The IDU captions prefix the localized primary and secondary words, each joined without
        // arguments.
        graphics.drawString(LocalizedText.primary.join(new String[0]) + " IDU", drawRect.x + 107, drawRect.y + 17);
        graphics.drawString(LocalizedText.secondary.join(new String[0]) + " IDU", drawRect.x + 107, drawRect.y + drawRect.height - 10);

        // Draw upper and lower units
        int topUnitY = drawRect.y + 21;
        // Each unit box is 36 pixels tall; the top one starts 21 below the top edge and the bottom
        // one ends 21 above the bottom edge. With height 120 and y 0 that puts them at 21 and 63.
        int bottomUnitY = drawRect.y + drawRect.height - 21 - 36;
        drawUnitBox(graphics, drawRect, topUnitY, 36);
        drawUnitBox(graphics, drawRect, bottomUnitY, 36);

        // vertical positions of the upper paths through both units
        int leftArrowY = topUnitY + measureTextHeight(graphics) / 2 + 5;
        int rightArrowY = bottomUnitY + measureTextHeight(graphics) / 2 + 5;

        // The top and bottom modes use a level 7 pixels above each box's bottom edge (36 - 5 - 2),
        // getting their own unit's level first and the other unit's level second; with boxes at 21
        // and 63 these levels are 50 and 92. Modes paint after the boxes, so anything they draw
        // lies on top.
        topMode.paintScope(graphics, drawRect, false, topUnitY + 36 - 5 - 2, bottomUnitY + 36 - 5 - 2);
        bottomMode.paintScope(graphics, drawRect, false, bottomUnitY + 36 - 5 - 2, topUnitY + 36 - 5 - 2);
        leftMode.paintScope(graphics, drawRect, true, leftArrowY, rightArrowY);
        rightMode.paintScope(graphics, drawRect, true, rightArrowY, leftArrowY);
    }

    /**
     * Appends a left-pointing arrowhead, taking y before x, with its tip at (x, y - 2) and its
     * base at x + 5 spanning y - 7 to y + 3; the first and last points at y and y - 4 meet the
     * 4-pixel shaft the caller continues. Example: y 50, x 60 adds (65,50), (65,53), (60,48),
     * (65,43), (65,46).
     */
    static final void addArrowHead(int y, int x, Polygon polygon) {
        //drawing the arrowheads on X-axis
        polygon.addPoint((x + 5), y);
        polygon.addPoint((x + 5), (y - 2) + 5);
        polygon.addPoint(x, (y - 2));
        polygon.addPoint((x + 5), (y - 2) - 5);
        polygon.addPoint((x + 5), y - 4);
    }

    /**
     * Appends a right-pointing arrowhead with its base at x - 5 spanning 5 pixels either side of
     * the tip; top lists points from the shaft edge at centerY up to centerY - 4, otherwise from
     * centerY - 4 down to centerY, so callers can insert it in the direction their polygon is
     * traced.
     */
    private static void addDirectionalArrow(int x, int centerY, Polygon polygon, boolean top) {
        // the tip is always at x; the flag only changes the order of the points
        int y = centerY - 2;
        if (top) {
            polygon.addPoint(x - 5, centerY);
            polygon.addPoint(x - 5, y + 5);
            polygon.addPoint(x, y);
            polygon.addPoint(x - 5, y - 5);
            polygon.addPoint(x - 5, centerY - 4);
        } else {
            polygon.addPoint(x - 5, centerY - 4);
            polygon.addPoint(x - 5, y - 5);
            polygon.addPoint(x, y);
            polygon.addPoint(x - 5, y + 5);
            polygon.addPoint(x - 5, centerY);
        }
    }

    private void drawUnitBox(Graphics graphics, Rectangle boundRect, int startY, int unitHeight) {
        int y = startY;
        int height = unitHeight;
        final int width = 56;
        int amp = 5;
        // rightLink places the right-hand captions 20 pixels inside the right edge of the bounding
        // rectangle.
        int rightLink = boundRect.width + boundRect.x - 20;

        graphics.setColor(new Color(0xe1, 0xe1, 0xe1));
        graphics.fillRoundRect(boundRect.x + 59, y, 31, height - 1, amp, amp);
        graphics.setColor(Color.black);
        graphics.drawRoundRect(boundRect.x + 59, y, 31, height - 1, amp, amp);

        // cLeft is x + 59 + 15 + 32 = x + 106; the draw path methods recompute the same value so
        // their shafts line up with this box.
        int cLeft = boundRect.x + 59 + 15 + 32;
        int lineY = y + 18;
        graphics.setColor(new Color(0xe1, 0xe1, 0xe1));
        graphics.fillRect(cLeft, y, width, height - 1);
        graphics.setColor(Color.black);
        graphics.drawRect(cLeft, y, width, height - 1);
        graphics.drawLine(boundRect.x + 59 + 32, lineY, cLeft, lineY);

        graphics.setColor(new Color(0x99, 0x99, 0x99));
        // The bar is 4 wide at cLeft + 54 and inset 5 pixels top and bottom; path shafts end at
        // rightX = cLeft + 52, just short of it.
        graphics.fillRect(cLeft + 57 - 2 - 1, y + 5, 4, height - 10);
        graphics.setColor(Color.black);
        graphics.drawRect(cLeft + 57 - 2 - 1, y + 5, 4, height - 10);

        // Upper captions get a baseline half a text height plus 5 below the box top, the level
        // paintComponent also uses for the horizontal paths; lower captions sit 5 above the box
        // bottom.
        int topTxCentreY = y + (measureTextHeight(graphics) / 2) + 5;
        int bottomTxCentreY = (y + height) - 5;

        graphics.drawString("Tx", 44, topTxCentreY);
        graphics.drawString("Rx", 44, (y + height) - 5);
        graphics.drawString("Rx", rightLink, topTxCentreY);
        graphics.drawString("Tx", rightLink, bottomTxCentreY);

        ImageIcon iduLeft = Icons.linkIcon.getIcon();
        ImageIcon iduRight = Icons.portIcon.getIcon();
        int dy = 18 - iduLeft.getIconHeight() / 2;
        graphics.drawImage(iduLeft.getImage(),
                           boundRect.x + 59 + 16 - iduLeft.getIconWidth() / 2,
                           y + dy,
                           this);
        graphics.drawImage(iduRight.getImage(), (boundRect.x + 44) - iduRight.getIconWidth(), y + 18 - iduRight.getIconHeight() / 2, this);
    }

    private static int measureTextHeight(Graphics graphics) {
        // Height of the bounding box of the string Tx in the current font, truncated to int; used
        // to align captions and paths.
        return (int) graphics.getFontMetrics().getStringBounds("Tx", graphics).getBounds().getHeight();
    }

    /**
     * Draws a path that runs through the unit at fromY and also reaches the level toY.
     */
    static void drawSplitPath(Graphics graphics, Rectangle boundRect, boolean forward, int fromY, int toY) {
        Graphics2D graphics2D = (Graphics2D) graphics;
        int cLeft = boundRect.x + 59 + 15 + 32;
        graphics2D.setColor(Color.white);
        // descending is true when the target level lies lower on screen, that is has the larger y.
        boolean descending = fromY > toY;
        // leftX sits 2 pixels inside the rounded box and rightX = cLeft + 52 sits 4 pixels inside
        // the right edge of the other box; every path spans between them.
        int leftX = boundRect.x + 59 + 2;
        int rightX = cLeft + 57 - 5;
        Polygon polygon = new Polygon();
        // The forward direction starts with a left-pointing arrowhead at leftX and is filled
        // white; the other starts with a flat end at leftX, ends in right-pointing arrowheads and
        // is filled black. The outline is always redrawn in black afterwards.
        if (forward) {
            addArrowHead(fromY, leftX, polygon);
            // Both cases trace a fork: the 4-pixel shaft at fromY and a branch slanting between
            // rightX - 27 and rightX - 17 to a second shaft at toY that ends at rightX; only the
            // order of the points changes with which level is higher.
            if (descending) {
                polygon.addPoint(rightX - 17 - 3 - 6 - 1, fromY - 4);
                polygon.addPoint(rightX - 17 - 3, toY - 4);
                polygon.addPoint(rightX, toY - 4);
                polygon.addPoint(rightX, toY);
                polygon.addPoint(rightX - 17, toY);
                polygon.addPoint(rightX - 17 - 6, fromY - 4);
                polygon.addPoint(rightX, fromY - 4);
                polygon.addPoint(rightX, fromY);
            } else {
                polygon.addPoint(rightX, fromY - 4);
                polygon.addPoint(rightX, fromY);
                polygon.addPoint(rightX - 17 - 6, fromY);
                polygon.addPoint(rightX - 17, toY - 4);
                polygon.addPoint(rightX, toY - 4);
                polygon.addPoint(rightX, toY);
                polygon.addPoint(rightX - 17 - 3, toY);
                polygon.addPoint(rightX - 17 - 3 - 6 - 1, fromY);
            }
            graphics2D.setColor(Color.white);
        } else {
            polygon.addPoint(leftX, fromY - 4);
            // In this direction the branch slants over rightX - 53 to rightX - 43, and each shaft
            // end at rightX gets its own arrowhead.
            if (descending) {
                polygon.addPoint(rightX - 43 - 6 - 3 - 1, fromY - 4);
                polygon.addPoint(rightX - 43 - 3, toY - 4);
                addDirectionalArrow(rightX, toY, polygon, false);
                polygon.addPoint(rightX - 43, toY);
                polygon.addPoint(rightX - 43 - 6, fromY - 4);
                addDirectionalArrow(rightX, fromY, polygon, false);
                polygon.addPoint(leftX, fromY);
            } else {
                polygon.addPoint(rightX - 5, fromY - 4);
                addDirectionalArrow(rightX, fromY, polygon, false);
                polygon.addPoint(rightX - 5, fromY);
                polygon.addPoint(rightX - 5, fromY);
                polygon.addPoint(rightX - 43 - 6, fromY);
                polygon.addPoint(rightX - 43, toY - 4);
                addDirectionalArrow(rightX, toY, polygon, false);
                polygon.addPoint(rightX - 43 - 3, toY);
                polygon.addPoint(rightX - 43 - 3 - 6 - 1, fromY);
                polygon.addPoint(leftX, fromY);
            }
            graphics2D.setColor(Color.black);
        }
        graphics2D.fillPolygon(polygon);
        graphics2D.setColor(Color.black);
        graphics2D.drawPolygon(polygon);
    }

    /**
     * Draws a straight path through the unit at the given level.
     */
    static void drawStraightPath(Graphics graphics, Rectangle boundRect, boolean forward, int y) {
        Graphics2D graphics2D = (Graphics2D) graphics;
        int cLeft = boundRect.x + 59 + 15 + 32;
        graphics2D.setColor(Color.white);
        int leftX = boundRect.x + 59 + 2;
        int rightX = cLeft + 57 - 5;
        Polygon polygon = new Polygon();
        // Example: with boundRect.x 0 and y 50 the forward polygon is the arrowhead (66,50),
        // (66,53), (61,48), (66,43), (66,46) followed by (158,46) and (158,50), a 4-pixel shaft
        // from 66 to 158.
        if (forward) {
            addArrowHead(y, leftX, polygon);
            polygon.addPoint(rightX, y - 4);
            polygon.addPoint(rightX, y);
            graphics2D.setColor(Color.white);
        } else {
            // With boundRect.x 0 the shaft runs from leftX 61 to the arrowhead base at 153, whose
            // tip is at rightX 158.
            polygon.addPoint(leftX, y - 4);
            addDirectionalArrow(rightX, y, polygon, false);
            polygon.addPoint(leftX, y);
            graphics2D.setColor(Color.black);
        }
        graphics2D.fillPolygon(polygon);
        graphics2D.setColor(Color.black);
        graphics2D.drawPolygon(polygon);
    }

    /**
     * Draws a path that leaves the unit at fromY and crosses over to the level toY.
     */
    static void drawCrossPath(Graphics graphics, Rectangle boundRect, boolean forward, int fromY, int toY) {
        Graphics2D graphics2D = (Graphics2D) graphics;
        int cLeft = boundRect.x + 59 + 15 + 32;
        graphics2D.setColor(Color.white);
        int leftX = boundRect.x + 59 + 2;
        int rightX = cLeft + 57 - 5;
        // only used for the return direction
        assert !forward;
        boolean descending = fromY > toY;
        Polygon polygon = new Polygon();
        if (!forward) {
            // When descending the outline goes out along fromY and back along fromY - 4, otherwise
            // out along fromY - 4 and back along fromY; addDirectionalArrow gets the same flag so
            // its points continue the tracing in that order. The slant spans rightX - 45 to rightX
            // - 33.
            int upperOffset = descending ? 0 : 4;
            int lowerOffset = descending ? 4 : 0;
            polygon.addPoint(leftX, fromY - upperOffset);
            polygon.addPoint(rightX - 33 - 6 - 3, fromY - upperOffset);
            polygon.addPoint(rightX - 33, toY - upperOffset);
            addDirectionalArrow(rightX, toY, polygon, descending);
            polygon.addPoint(rightX - 33 - 3, toY - lowerOffset);
            polygon.addPoint(rightX - 33 - 6 - 3 - 3, fromY - lowerOffset);
            polygon.addPoint(leftX, fromY - lowerOffset);
            graphics2D.setColor(Color.black);
        }
        graphics2D.fillPolygon(polygon);
        graphics2D.setColor(Color.black);
        graphics2D.drawPolygon(polygon);
    }

    /**
     * Sets the modes of all four paths and repaints the diagram.
     */
    static void setModes(OduIduDiagram diagram, ScopeType left, ScopeType top, ScopeType right, ScopeType bottom) {
        diagram.leftMode = left;
        diagram.topMode = top;
        diagram.rightMode = right;
        diagram.bottomMode = bottom;
        // invalidate marks the layout stale and repaint schedules paintComponent, which reads the
        // four fields just set.
        diagram.invalidate();
        diagram.repaint();
    }

    static {
        // idlePattern and emptyPattern both hold four none modes; the others combine none, self,
        // other and both in the QuadBinding constructor's argument order.
        idlePattern = new QuadBinding(ScopeType.none, ScopeType.none, ScopeType.none, ScopeType.none);
        emptyPattern = new QuadBinding(ScopeType.none, ScopeType.none, ScopeType.none, ScopeType.none);
        topBothPattern = new QuadBinding(ScopeType.both, ScopeType.both, ScopeType.none, ScopeType.none);
        topSelfPattern = new QuadBinding(ScopeType.both, ScopeType.self, ScopeType.none, ScopeType.self);
        bothEdgesPattern = new QuadBinding(ScopeType.both, ScopeType.none, ScopeType.none, ScopeType.both);
        topOtherPattern = new QuadBinding(ScopeType.both, ScopeType.other, ScopeType.none, ScopeType.other);
        middleBothPattern = new QuadBinding(ScopeType.none, ScopeType.both, ScopeType.both, ScopeType.none);
        middleSelfPattern = new QuadBinding(ScopeType.none, ScopeType.self, ScopeType.both, ScopeType.self);
        bottomBothPattern = new QuadBinding(ScopeType.none, ScopeType.none, ScopeType.both, ScopeType.both);
        middleOtherPattern = new QuadBinding(ScopeType.none, ScopeType.other, ScopeType.both, ScopeType.other);
        topSelfOnlyPattern = new QuadBinding(ScopeType.self, ScopeType.self, ScopeType.none, ScopeType.none);
        sideSelfPattern = new QuadBinding(ScopeType.self, ScopeType.none, ScopeType.none, ScopeType.self);
        middleSelfOnlyPattern = new QuadBinding(ScopeType.none, ScopeType.self, ScopeType.self, ScopeType.none);
        bottomSelfPattern = new QuadBinding(ScopeType.none, ScopeType.none, ScopeType.self, ScopeType.self);
    }
}
