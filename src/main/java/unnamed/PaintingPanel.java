/*
 * Panel that paints as usual and then lets its cell container draw over it, using the same
 * Graphics cast to Graphics2D.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

final class PaintingPanel extends JPanel
{
    PaintingPanel(GridPanelBuilder gridpanelbuilder, LayoutManager layoutmanager, CellContainer cellpainter)
    {
        super(layoutmanager);
        painter = cellpainter;
    }


    public final void paint(Graphics g)
    {
        // Painting super first puts the container's drawing on top of the children and border.
        super.paint(g);
        painter.paintPanel(this, (Graphics2D)g);
    }


    private CellContainer painter;
}
