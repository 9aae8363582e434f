package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * An arrow drawn on a layer above two module views, from one module to the other, along the
 * bottom or the top edge of the modules and shifted by an offset. It follows the modules when they
 * move or change size; its parent must lay its children out absolutely.
 */
public final class LinkArrow extends JComponent {

    private static final int HEAD = 6;

    private final ModulePanel from;

    private final ModulePanel to;

    private final Point offset;

    private final boolean below;

    private final Color lineColor;

    private final Color headColor;

    private LinkArrow(ModulePanel from, ModulePanel to, Point offset, boolean below, Color lineColor,
            Color headColor, String toolTip) {
        this.from = from;
        this.to = to;
        this.offset = offset;
        this.below = below;
        this.lineColor = lineColor;
        this.headColor = headColor;
        setOpaque(false);
        setToolTipText(toolTip);
        Follower follower = new Follower();
        from.getComponent().addComponentListener(follower);
        to.getComponent().addComponentListener(follower);
        addHierarchyListener(follower);
    }

    /** An arrow along the bottom edges of the modules. */
    public static LinkArrow createBelow(ModulePanel from, ModulePanel to, Point offset, Color lineColor,
            Color headColor, String toolTip) {
        return new LinkArrow(from, to, offset, true, lineColor, headColor, toolTip);
    }

    /** An arrow along the top edges of the modules. */
    public static LinkArrow createAbove(ModulePanel from, ModulePanel to, Point offset, Color lineColor,
            Color headColor, String toolTip) {
        return new LinkArrow(from, to, offset, false, lineColor, headColor, toolTip);
    }

    /** Places the arrow between the centres of the two modules, in its parent's coordinates. */
    final void place() {
        Component parent = getParent();
        if (parent == null) {
            return;
        }
        Point start = anchor(from.getComponent(), parent);
        Point end = anchor(to.getComponent(), parent);
        int left = Math.min(start.x, end.x);
        int width = Math.max(Math.abs(end.x - start.x), 1);
        setBounds(new Rectangle(left, start.y - HEAD, width, 2 * HEAD + 1));
        repaint();
    }

    private Point anchor(JComponent module, Component parent) {
        Rectangle bounds = SwingUtilities.convertRectangle(module.getParent(), module.getBounds(), parent);
        int y = below ? bounds.y + bounds.height : bounds.y;
        return new Point(bounds.x + bounds.width / 2 + offset.x, y + offset.y);
    }

    /** Whether the arrow points to the right, from the module on the left to the one on the right. */
    private boolean pointsRight() {
        return from.getComponent().getX() <= to.getComponent().getX();
    }

    protected final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int middle = getHeight() / 2;
        int width = getWidth();
        g2.setColor(lineColor);
        g2.setStroke(new BasicStroke(2f));
        g2.drawLine(0, middle, width, middle);
        Polygon head = new Polygon();
        if (pointsRight()) {
            head.addPoint(width, middle);
            head.addPoint(width - 2 * HEAD, middle - HEAD);
            head.addPoint(width - 2 * HEAD, middle + HEAD);
        } else {
            head.addPoint(0, middle);
            head.addPoint(2 * HEAD, middle - HEAD);
            head.addPoint(2 * HEAD, middle + HEAD);
        }
        g2.setColor(headColor);
        g2.fillPolygon(head);
        g2.setColor(lineColor);
        g2.drawPolygon(head);
        g2.dispose();
    }

    /** Places the arrow again when a module moves or resizes, or the arrow gets a parent. */
    private final class Follower extends ComponentAdapter implements HierarchyListener {

        public final void componentMoved(ComponentEvent e) {
            place();
        }

        public final void componentResized(ComponentEvent e) {
            place();
        }

        public final void hierarchyChanged(HierarchyEvent e) {
            place();
        }
    }
}
