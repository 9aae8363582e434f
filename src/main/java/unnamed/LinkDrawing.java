package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Colours and lines of the item canvas drawings: links run between the centres of two items, or
 * from an item's centre to a point such as the mouse position.
 */
final class LinkDrawing {
    /**
     * Colour 0 draws the regular links, colour 1 the link being dragged or highlighted.
     */
    private static final Color[] COLORS = {
        new Color(0, 102, 204), new Color(204, 102, 0), new Color(0, 153, 51)
    };

    private LinkDrawing() {
    }

    static Color lineColor(int index, JPanel view) {
        return COLORS[index % COLORS.length];
    }

    /**
     * The centre of the item in the coordinates of the view.
     */
    static Point centerOf(JPanel view, InfoBalloon item) {
        Rectangle bounds = item.getPanel().getBounds();
        Point center = new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
        if (item.getPanel().getParent() == null || item.getPanel().getParent() == view) {
            return center;
        }
        return SwingUtilities.convertPoint(item.getPanel().getParent(), center, view);
    }

    static void drawLink(JPanel view, Graphics2D g, InfoBalloon from, InfoBalloon to) {
        Point start = centerOf(view, from);
        Point end = centerOf(view, to);
        g.drawLine(start.x, start.y, end.x, end.y);
    }

    static void drawLinkTo(JPanel view, Graphics2D g, InfoBalloon from, Point to) {
        Point start = centerOf(view, from);
        g.drawLine(start.x, start.y, to.x, to.y);
    }
}
