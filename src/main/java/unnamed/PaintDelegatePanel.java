/*
 * Panel that paints its normal contents first and then has OverlayRenderer draw the owner's
 * overlay with the same graphics.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class PaintDelegatePanel
extends JPanel
{
    
    PaintDelegatePanel(OverlayRenderer canvas)
    {
        super();
        owner = canvas;
    }
    
    public final void paint(Graphics graphics)
    {
        // Painting the overlay after super.paint keeps it above the child components.
        super.paint(graphics);
        OverlayRenderer.paintOverlay(owner, (Graphics2D)graphics);
    }
    
    private  OverlayRenderer owner;

}
