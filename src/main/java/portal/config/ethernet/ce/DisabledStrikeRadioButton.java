package portal.config.ethernet.ce;

import java.awt.Graphics;

import javax.swing.JRadioButton;

/**
 * A radio button of a port button group that is struck through while it is disabled, so that a
 * value the port cannot take reads as unavailable rather than just grey. It takes the group's
 * panel background.
 */
final class DisabledStrikeRadioButton extends JRadioButton {
   DisabledStrikeRadioButton(PortButtonGroup group) {
      setOpaque(false);
      setBackground(group.panel.getBackground());
   }

   protected void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      if (!isEnabled()) {
         graphics.setColor(getForeground());
         int y = getHeight() / 2;
         graphics.drawLine(2, y, getWidth() - 3, y);
      }
   }
}
