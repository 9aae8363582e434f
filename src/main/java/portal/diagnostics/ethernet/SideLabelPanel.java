/*
 * Draws a unit icon with a short text and a gray horizontal line beside it, mirrored when
 * rightSide is set. The constructor puts the icon at the east or west edge; paint centres the text
 * 20 pixels from the icon's inner edge and draws line segments on both sides of it. setHighlighted
 * switches between the protected-unit icon with localized text and the standard icon with fixed
 * text. Preferred and minimum widths add 40 pixels to the icon for the text and lines.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.LocalizedText;

import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class SideLabelPanel extends JPanel {

  public SideLabelPanel(boolean rightSide)
  {
    super(new BorderLayout());
    this.rightSide = rightSide;
    setOpaque(false);
    ImageIcon icon = flipIcon(rightSide);
    label = new JLabel(icon);
    label.setOpaque(false);
    add(label, rightSide ? "East" : "West");
  }

  private static ImageIcon flipIcon(boolean rightSide)
  {
    ImageIcon icon = UnitType.standardUnit.getIcon();
    if(rightSide)
    {
      int imageWidth = icon.getIconWidth();
      // Type 2 is TYPE_INT_ARGB, which keeps the icon's transparency in the copy.
      BufferedImage image = new BufferedImage(imageWidth, icon.getIconHeight(), 2);
      Graphics2D g = image.createGraphics();
      icon.paintIcon(new JLabel(), g, 0, 0);
      g.dispose();
      // Swaps column x with column width-1-x on every row; for odd widths the middle column stays
      // put.
      for(int y = 0; y < icon.getIconHeight(); y++)
      {
        for(int x = 0; x < imageWidth / 2; x++)
        {
          int sourceColor = image.getRGB(x, y);
          image.setRGB(x, y, image.getRGB(imageWidth - x - 1, y));
          image.setRGB(imageWidth - x - 1, y, sourceColor);
        }

      }

      icon = new ImageIcon(image);
    }
    return icon;
  }

  public final void paint(Graphics g)
  {
    super.paint(g);
    int primaryY = label.getY() + label.getHeight() / 2;
    int lineStartX = label.getWidth() + label.getX();
    String labelText = highlighted ? LocalizedText.prot.format(new String[0]) : "DPP";
    g.setFont(PortalLookAndFeel.getLabelFont());
    FontMetrics fontMetrics = g.getFontMetrics();
    Rectangle bounds = fontMetrics.getStringBounds(labelText, g).getBounds();
    // Example: icon ending at x=32 and text 24 wide give leftX = 32 + 20 - 12 = 40, a line from 32
    // to 39, text, then a line from 65 to the panel's right edge.
    int leftX = lineStartX + 20 - bounds.width / 2;
    int rightX = getWidth();
    g.setColor(Color.gray);
    // On the right side the text is centred 20 pixels from the left edge and the second line stops
    // at the icon's left edge.
    if(rightSide)
    {
      lineStartX = 0;
      leftX = 20 - bounds.width / 2;
      rightX = label.getX();
    }
    // Adding a third of the text height to the icon's centre line keeps the text roughly centred
    // vertically on the line.
    g.drawString(labelText, leftX, primaryY + bounds.height / 3);
    g.drawLine(lineStartX, primaryY, leftX - 1, primaryY);
    g.drawLine(leftX + bounds.width + 1, primaryY, rightX, primaryY);
  }

  public final void setHighlighted(boolean value)
  {
    // Acts only on a change; the highlighted icon is not mirrored, and clearing the highlight
    // rebuilds the mirrored icon again.
    if(value != highlighted)
    {
      highlighted = value;
      if(highlighted)
        label.setIcon(UnitType.protectedUnit.getIcon());
      else
        label.setIcon(flipIcon(rightSide));
    }
  }

  public final Dimension getPreferredSize()
  {
    Dimension labelSize = label.getPreferredSize();
    // Height is at least 15 pixels even for a smaller icon.
    return new Dimension(labelSize.width + 40, Math.max(labelSize.height, 15));
  }

  public final Dimension getMinimumSize()
  {
    Dimension labelSize = label.getPreferredSize();
    return new Dimension(labelSize.width + 40, Math.max(labelSize.height, 15));
  }

  private JLabel label;
  private final boolean rightSide;
  private boolean highlighted;
}
