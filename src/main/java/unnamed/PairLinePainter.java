/*
 * Draws two triangles of links that both pass through balloon 1. Balloons 0, 1 and 4 are joined in
 * the first colour, and balloons 3, 1 and 5 in the second colour.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

final class PairLinePainter
implements ItemRenderer
{
    
    public final void draw(JPanel view, Graphics2D g, Point mousePoint, InfoBalloon items[], List selection)
    {
        g.setColor(LinkDrawing.lineColor(0, view));
        LinkDrawing.drawLink(view, g, items[0], items[4]);
        LinkDrawing.drawLink(view, g, items[0], items[1]);
        LinkDrawing.drawLink(view, g, items[1], items[4]);
        g.setColor(LinkDrawing.lineColor(1, view));
        LinkDrawing.drawLink(view, g, items[3], items[5]);
        LinkDrawing.drawLink(view, g, items[3], items[1]);
        LinkDrawing.drawLink(view, g, items[1], items[5]);
    }
    
    /**
     * Needs at least six items. Balloons 4 and 5 are anchored and balloon 1 is highlighted.
     * Balloon 2, which draw never uses, is made unselectable.
     */
    public final void setItems(InfoBalloon items[])
    {
        items[4].setAnchored(true);
        items[5].setAnchored(true);
        items[1].setHighlighted(true);
        items[2].setSelectable(false);
    }
}
