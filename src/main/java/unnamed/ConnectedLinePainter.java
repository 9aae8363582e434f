/*
 * Links each of the first four balloons that is connected to the fifth balloon, and marks the
 * fifth and sixth balloons as anchored.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

final class ConnectedLinePainter
implements ItemRenderer
{
    
    public final void draw(JPanel view, Graphics2D g, Point mousePoint, InfoBalloon items[], List selection)
    {
        g.setColor(LinkDrawing.lineColor(0, view));
        // Needs at least five items; only indices 0 to 3 are tested for a connection.
        for (int i = 0; i < 4; i++)
            if (items[i].getState().isConnected())
                LinkDrawing.drawLink(view, g, items[i], items[4]);
        
    }
    
    public final void setItems(InfoBalloon items[])
    {
        items[4].setAnchored(true);
        items[5].setAnchored(true);
    }
}
