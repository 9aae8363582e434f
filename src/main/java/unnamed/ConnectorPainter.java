package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws the two alternate links of a dual group: item 0 to anchor 4 in colour 0 and item 1 to
 * anchor 5 in colour 1. The items array needs at least 6 entries.
 */
final class ConnectorPainter
implements ItemRenderer
{

    public final void draw(JPanel view, Graphics2D g, Point mousePoint, InfoBalloon items[], List selection)
    {
        g.setColor(LinkDrawing.lineColor(0, view));
        LinkDrawing.drawLink(view, g, items[0], items[4]);
        g.setColor(LinkDrawing.lineColor(1, view));
        LinkDrawing.drawLink(view, g, items[1], items[5]);
    }

    public final void setItems(InfoBalloon items[])
    {
        // Items 4 and 5 are the anchors; the items beyond the two linked ones cannot be selected.
        items[4].setAnchored(true);
        items[5].setAnchored(true);
        items[2].setSelectable(false);
        items[3].setSelectable(false);
    }
}
