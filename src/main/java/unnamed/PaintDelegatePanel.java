package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class PaintDelegatePanel
extends JPanel
{
    
    /**
     * Paints normal children, then lets the canvas draw its overlay on top.
     */
    PaintDelegatePanel(ItemCanvas canvas)
    {
        super();
        owner = canvas;
    }
    
    public final void paint(Graphics graphics)
    {
        // The overlay must come after super.paint or the children would cover it.
        super.paint(graphics);
        ItemCanvas.access$900(owner, (Graphics2D)graphics);
    }
    
    private  ItemCanvas owner;

}
