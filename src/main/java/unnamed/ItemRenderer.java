/*
 * Draws balloon items into a panel at a point with given graphics; setItems supplies the items.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

public interface ItemRenderer
{

    public abstract void draw(JPanel jpanel, Graphics2D graphics2d, Point point, InfoBalloon items[], List list);

    public abstract void setItems(InfoBalloon items[]);
}
