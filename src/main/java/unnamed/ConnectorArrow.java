/*
 * A transparent Swing panel that draws a filled, outlined polygon between two components and sizes
 * itself to the gap between them. The factory methods pick a ShapeFactory, use the foreground as
 * the fill, set arrowColor as the outline and add a tooltip. The wrapper variants first take the
 * JComponent out of a ViewContainer. The constructor registers one ConnectorArrowListener on both
 * components. updateBounds measures both components with boundsIn in the arrow's grandparent and
 * places the arrow by the rule for its shape; paint draws the polygon centered in whatever bounds
 * it was given.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class ConnectorArrow extends JPanel
{

    public static ConnectorArrow createFromWrappers(ViewContainer first, ViewContainer second, Point point, Color color, Color color1, String s)
    {
        return create(unwrap(first), unwrap(second), point, color, color1, s);
    }

    public static ConnectorArrow create(JComponent jcomponent, JComponent jcomponent1, Point point, Color color, Color color1, String s)
    {
        // fourthShape selects the placement in updateBounds where the arrow spans from the right
        // edge of the first component to the left edge of the second.
        ConnectorArrow c = new ConnectorArrow(ShapeFactory.fourthShape, jcomponent, jcomponent1, point);
        c.setForeground(color1);
        c.arrowColor = color;
        c.setToolTipText(s);
        return c;
    }

    public static ConnectorArrow createAltFromWrappers(ViewContainer first, ViewContainer second, Point point, Color color, Color color1, String s)
    {
        return createAlt(unwrap(first), unwrap(second), point, color, color1, s);
    }

    public static ConnectorArrow createAlt(JComponent jcomponent, JComponent jcomponent1, Point point, Color color, Color color1, String s)
    {
        // thirdShape selects the mirrored placement, spanning from the right edge of the second
        // component to the left edge of the first.
        ConnectorArrow c = new ConnectorArrow(ShapeFactory.thirdShape, jcomponent, jcomponent1, point);
        c.setForeground(color1);
        c.arrowColor = color;
        c.setToolTipText(s);
        return c;
    }

    public ConnectorArrow(ShapeFactory shape, ViewContainer first, ViewContainer second, Point point)
    {
        this(shape, unwrap(first), unwrap(second), point);
    }
/**
 * A null container maps to null instead of being called into.
 */
private static JComponent unwrap(ViewContainer container)
{
    if (container == null)
        return null;
    return container.getComponent();
}
private ConnectorArrow(ShapeFactory ShapeFactory1, JComponent jcomponent, JComponent jcomponent1, Point point)
    {
        side = ShapeFactory1;
        firstComponent = jcomponent;
        secondComponent = jcomponent1;
        offset = point;
        // Not opaque, so only the polygon covers what lies beneath the panel's rectangle.
        setOpaque(false);
        ConnectorArrowListener listener = new ConnectorArrowListener(this);
        // Both components must be non-null here, and one listener instance is shared by the two.
        firstComponent.addComponentListener(listener);
        secondComponent.addComponentListener(listener);
    }

    public final void paint(Graphics g)
    {
        super.paint(g);
        // A disabled arrow keeps its bounds but draws nothing beyond the default panel painting.
        if (!isEnabled())
            return;
        Graphics2D graphics2d = (Graphics2D)g;
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle rectangle = getBounds();
        // The polygon is built 2 pixels smaller than the bounds and then moved to the panel
        // center; 40x10 bounds give a 38x8 polygon translated by (20,5).
        Polygon polygon = side.createShape(rectangle.width - 2, rectangle.height - 2);
        polygon.translate(rectangle.width / 2, rectangle.height / 2);
        graphics2d.setColor(getForeground());
        graphics2d.fill(polygon);
        // The outline is drawn after the fill so it stays on top.
        graphics2d.setColor(arrowColor);
        graphics2d.draw(polygon);
    }

    public final void setArrowColor(Color color)
    {
        arrowColor = color;
    }

    /**
     * Adds up getLocation offsets while walking up the parents until the container is reached.
     * Example: a component at (5,5) inside a panel at (10,20) of the container yields (15,25) with
     * the component's own size. The container must be the component or one of its ancestors, or
     * the walk runs off the top of the hierarchy.
     */
    static Rectangle boundsIn(Component component, Container container)
    {
        Dimension dimension = component.getSize();
        Point point = new Point();
        Point point1;
        while (component != container){
            point1 = component.getLocation();
            point.x += point1.x;
            point.y += point1.y;
            component = component.getParent();
        }
        point1 = new Point(point);
        return new Rectangle(point1, dimension);
    }

    // Places the arrow, 10 pixels thick, in the gap between both components
    static void updateBounds(ConnectorArrow arrow)
    {
        // Both components are measured in the arrow's grandparent, so they must lie inside it.
        Container container = arrow.getParent().getParent();
        Rectangle first = boundsIn(arrow.firstComponent, container);
        Rectangle second = boundsIn(arrow.secondComponent, container);
        if (arrow.side == ShapeFactory.upShape)
        {
            // second component lies above the first one
            int left = Math.max(first.x, second.x);
            int overlap = Math.min(first.x + first.width, second.x + second.width) - left;
            int top = second.y + second.height;
            int gap = first.y - top;
            // The arrow is centered on the horizontal overlap: first at x=0,w=100 and second at
            // x=40,w=100 give left 40 and overlap 60, so x is 40+offset.x+25. Its height is the
            // vertical gap.
            arrow.setBounds(new Rectangle(left + arrow.offset.x + (overlap - 10) / 2, top + arrow.offset.y, 10, gap));
            return;
        }
        if (arrow.side == ShapeFactory.downShape)
        {
            // first component lies above the second one
            int left = Math.max(first.x, second.x);
            int overlap = Math.min(first.x + first.width, second.x + second.width) - left;
            int top = first.y + first.height;
            int gap = second.y - top;
            arrow.setBounds(new Rectangle(left + arrow.offset.x + (overlap - 10) / 2, top + arrow.offset.y, 10, gap));
            return;
        }
        if (arrow.side == ShapeFactory.fourthShape)
        {
            // first component lies left of the second one
            int left = first.x + first.width;
            int gap = second.x - left;
            int top = Math.max(first.y, second.y);
            int overlap = Math.min(first.y + first.height, second.y + second.height) - top;
            // Example: first at x=0,w=50 and second at x=80 give left 50 and width 30; first at
            // y=0,h=40 and second at y=10,h=40 give top 10 and overlap 30, so y is 10+offset.y+10.
            arrow.setBounds(new Rectangle(left + arrow.offset.x, top + arrow.offset.y + (overlap - 10) / 2, gap, 10));
            return;
        }
        // Same arithmetic as the fourthShape case, with the two components' roles swapped on the x
        // axis.
        if (arrow.side == ShapeFactory.thirdShape)
        {
            // second component lies left of the first one
            int left = second.x + second.width;
            int gap = first.x - left;
            int top = Math.max(first.y, second.y);
            int overlap = Math.min(first.y + first.height, second.y + second.height) - top;
            arrow.setBounds(new Rectangle(left + arrow.offset.x, top + arrow.offset.y + (overlap - 10) / 2, gap, 10));
        }
    }

    /**
     * Chooses both the polygon drawn and the placement rule in updateBounds; a shape not matched
     * there leaves the bounds unchanged.
     */
    ShapeFactory side;
    JComponent firstComponent;
    JComponent secondComponent;
    /**
     * Shift added to the computed bounds in every placement case.
     */
    Point offset;
    /**
     * Outline color, kept apart from the foreground that paint uses as the fill.
     */
    private Color arrowColor;
}
