/*
 * JPanel that paints only its border while disabled, skipping the background and children that
 * super.paint would draw.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class DisableablePanel extends JPanel {
    public DisableablePanel(LayoutManager layout) {
        super(layout);
    }

    public void paint(Graphics graphics) {
        if(this.isEnabled()) {
            super.paint(graphics);
        } else {
            this.paintBorder(graphics);
        }
    }
}
