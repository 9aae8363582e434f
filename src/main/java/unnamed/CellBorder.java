package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints one grid cell: the cell is filled with the shade colour and each edge that is switched
 * on is drawn in the line colour. Where two drawn edges meet, the corner is rounded with the
 * given arc.
 */
public final class CellBorder {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int arc;
    private Color lineColor = Color.BLACK;
    private Color shadeColor = Color.LIGHT_GRAY;
    private boolean leftEdge;
    private boolean rightEdge;
    private boolean topEdge;
    private boolean bottomEdge;

    public CellBorder(int x, int y, int width, int height, int arc) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.arc = arc;
    }

    public final void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public final void setShadeColor(Color shadeColor) {
        this.shadeColor = shadeColor;
    }

    public final void setLeftEdge(boolean leftEdge) {
        this.leftEdge = leftEdge;
    }

    public final void setRightEdge(boolean rightEdge) {
        this.rightEdge = rightEdge;
    }

    public final void setTopEdge(boolean topEdge) {
        this.topEdge = topEdge;
    }

    public final void setBottomEdge(boolean bottomEdge) {
        this.bottomEdge = bottomEdge;
    }

    public final void paint(Graphics2D g) {
        int right = x + width - 1;
        int bottom = y + height - 1;
        int r = Math.min(arc, Math.min(width, height)) / 2;
        // Each corner is cut by r only where both of its edges are drawn.
        int topLeft = topEdge && leftEdge ? r : 0;
        int topRight = topEdge && rightEdge ? r : 0;
        int bottomLeft = bottomEdge && leftEdge ? r : 0;
        int bottomRight = bottomEdge && rightEdge ? r : 0;
        Color old = g.getColor();
        g.setColor(shadeColor);
        g.fillRoundRect(x, y, width, height, r > 0 ? arc : 0, r > 0 ? arc : 0);
        g.setColor(lineColor);
        if (topEdge) {
            g.drawLine(x + topLeft, y, right - topRight, y);
        }
        if (bottomEdge) {
            g.drawLine(x + bottomLeft, bottom, right - bottomRight, bottom);
        }
        if (leftEdge) {
            g.drawLine(x, y + topLeft, x, bottom - bottomLeft);
        }
        if (rightEdge) {
            g.drawLine(right, y + topRight, right, bottom - bottomRight);
        }
        if (topLeft > 0) {
            g.drawArc(x, y, 2 * r, 2 * r, 90, 90);
        }
        if (topRight > 0) {
            g.drawArc(right - 2 * r, y, 2 * r, 2 * r, 0, 90);
        }
        if (bottomLeft > 0) {
            g.drawArc(x, bottom - 2 * r, 2 * r, 2 * r, 180, 90);
        }
        if (bottomRight > 0) {
            g.drawArc(right - 2 * r, bottom - 2 * r, 2 * r, 2 * r, 270, 90);
        }
        g.setColor(old);
    }
}
