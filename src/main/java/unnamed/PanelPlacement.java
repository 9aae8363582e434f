/*
 * Works out where the anchor's component sits inside the panel. Each query rebuilds the bounds
 * from the component's location relative to the panel and from its size, so the answers follow
 * later layout changes. A left-or-right decision picks the anchor point on the left or right panel
 * edge at the component's top. For example, in a 400-wide panel a component at x 150 counts as
 * left, and the point is (0, y).
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

public final class PanelPlacement implements Placement
{
    private final JPanel panel;
    private final ViewContainer anchor;

    public PanelPlacement(JPanel jpanel, ViewContainer tabbedpane)
    {
        panel = jpanel;
        anchor = tabbedpane;
    }

    public final boolean isVisible()
    {
        return true;
    }

    public final boolean isAnchoredLeft()
    {
        Rectangle rectangle = computeBounds();
        // Integer halving: with a panel width of 401 the threshold is 200.
        return rectangle.x < panel.getWidth() / 2;
    }

    public final Point anchorPoint()
    {
        if(isAnchoredLeft())
            return new Point(0, top());
        else
            return new Point(panel.getWidth(), top());
    }

    public final int top()
    {
        Rectangle rectangle = computeBounds();
        return rectangle.y;
    }

    public final int bottom()
    {
        Rectangle rectangle = computeBounds();
        return rectangle.y + rectangle.height;
    }

    public final int centerY()
    {
        Rectangle rectangle = computeBounds();
        // Truncated to an int, so a centre at 10.5 gives 10.
        return (int)rectangle.getCenterY();
    }

    /** Whether the anchor sits on the left half of the panel, as isAnchoredLeft. */
    public final boolean isLeftSide()
    {
        return isAnchoredLeft();
    }

    /** Whether the anchor starts in the upper half of the panel. */
    public final boolean isAbove()
    {
        return computeBounds().y < panel.getHeight() / 2;
    }

    private Rectangle computeBounds()
    {
        return new Rectangle(ValidatedRowPredicate.relativeLocation(panel, anchor.getComponent()), anchor.getComponent().getSize());
    }
}
