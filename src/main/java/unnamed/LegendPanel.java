package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The panel that draws the ring legend.
 */
public final class LegendPanel extends JPanel {

    /**
     * Constructs a LegendPanel.
     */
    public LegendPanel() {

        super();

        // Fixed 135x140 size, matching the clip and the min and max sizes; the drawing coordinates
        // assume it.
        this.setBounds(0, 0, 135, 140);

    } // LegendPanel()

    /**
     * Draws the legend image and the keys for both rings.
     *
     * @param g the graphics to draw with
     */
    public final void paintComponent(Graphics g) {

        // Drawing is clipped to the fixed area.
        g.setClip(0, 0, 135, 140);

        g.drawImage(wmt.common.gui.utilities.Icons.legendImage.getIcon().getImage(), 10, 12, null);

        g.setColor(Color.BLACK);
        g.setFont(PortalLookAndFeel.getDefaultFont());

        /*
         * Draw the legend
         */
        g.drawString(LocalizedText.keyUpper.format(new String[0]), 0, 10);
        // Three one-pixel lines make a solid 3-pixel key for the primary ring, beside its label at
        // y 81.
        g.drawLine(0, 76, 20, 76);
        g.drawLine(0, 77, 20, 77);
        g.drawLine(0, 78, 20, 78);

        g.drawString(LocalizedText.primaryRing.format(new String[0]), 25, 81);
        g.drawString("(" + LocalizedText.clockwise.format(new String[0]) + ")", 25, 91);

        // A dashed 3-pixel key for the secondary ring: 3-pixel dashes with gaps of 2.
        drawHatch(g, 0, 100, 20, 3, 2);

        g.drawString(LocalizedText.secondaryRing.format(new String[0]), 25, 105);
        g.drawString("(" + LocalizedText.counterclockwise.format(new String[0]) + ")", 25, 115);

    } // paint( g )

    /**
     * Utility method that draws a striped hatch line three pixels thick.
     *
     * @param g the graphics to draw with
     * @param x the x position of the line
     * @param y the y position of the line
     * @param length the length of the line
     * @param dashLength the length of each dash
     * @param spaceLength the length of the spaces between dashes
     */
    private static void drawHatch(Graphics g, int x, int y, int length, int dashLength, int spaceLength) {

        // Step is dash plus space, e.g. 3 + 2 = 5, giving dashes at x 0, 5, 10 and 15; the last
        // dash may run past length.
        for (int i = x; i < x + length; i += (dashLength + spaceLength)) {
            g.drawLine(i, y, i + dashLength, y);
            g.drawLine(i, y + 1, i + dashLength, y + 1);
            g.drawLine(i, y + 2, i + dashLength, y + 2);
        }

    } // drawHatch()


    /**
     * Returns the fixed minimum size.
     *
     * @return the minimum size
     */
    public final Dimension getMinimumSize() {
        return (new Dimension(135, 140));
    } // getMinimumSize()

    public final Dimension getMaximumSize() {
        return (new Dimension(135, 140));
    } // getMaximumSize()

} // class LegendPanel
