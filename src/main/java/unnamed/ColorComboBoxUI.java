/*
 * Metal combo-box UI whose arrow button shows either a one-pixel empty border or a line border in
 * the look-and-feel colour "PrimaryTwo", switched through updateArrowBorder.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalComboBoxUI;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ColorComboBoxUI extends MetalComboBoxUI {
   private static final Color primaryTwoColor = PortalLookAndFeel.getColor("PrimaryTwo");
   private static final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
   private static final Border highlightBorder;
   private final Border defaultBorder;

   static {
      BorderFactory.createMatteBorder(0, 1, 0, 0, Color.black);
      highlightBorder = BorderFactory.createLineBorder(primaryTwoColor);
   }

   public ColorComboBoxUI() {
      this(emptyBorder);
   }

   private ColorComboBoxUI(Border defaultBorder) {
      super();
      this.defaultBorder = defaultBorder;
   }

   /**
    * Puts back the unhighlighted border each time the base class configures the arrow button.
    */
   public final void configureArrowButton() {
      super.configureArrowButton();
      this.updateArrowBorder(false);
   }

   public final void updateArrowBorder(boolean highlighted) {
      // arrowButton stays null until the base UI has installed its components, so earlier calls
      // change nothing.
      if(this.arrowButton != null) {
         if(highlighted) {
            this.arrowButton.setBorder(highlightBorder);
         } else {
            this.arrowButton.setBorder(this.defaultBorder);
         }
      }

   }
}
