/*
 * A small square component that paints the color held by a configuration parameter as a raised 3D
 * rectangle.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

final class ColorSwatch extends JComponent {
    private final ConfigParameter color;
    private final JComponent referenceComponent;

    public ColorSwatch(PppConfigPanel owner, ConfigParameter color, JComponent referenceComponent) {
        this.color = color;
        this.referenceComponent = referenceComponent;
        setSize(new Dimension(25, 25));
        setPreferredSize(new Dimension(25, 25));
        setMinimumSize(new Dimension(25, 25));
    }

    public final void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(this.color.getColor());
        // The side of the square is the reference component's current height, not this component's
        // 25-pixel size, so it follows that height at each repaint; a 20-pixel-high reference
        // gives a 20 by 20 square at the top left.
        g2.fill3DRect(0, 0, this.referenceComponent.getSize().height, this.referenceComponent.getSize().height, true);
    }
}
