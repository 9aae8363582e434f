/*
 * A JPanel whose tooltips are HtmlToolTip instances tied to this panel. Setting the tooltip text
 * to null still clears it, but also prints a stack trace of the call.
 */
package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.JToolTip;

final class TooltipPanel2 extends JPanel {
   TooltipPanel2(UnitStatusPanel owner, LayoutManager layout) {
      super(layout);
   }

   public final void setToolTipText(String text) {
      super.setToolTipText(text);
      if(text == null) {
         (new Exception()).printStackTrace();
      }

   }

   public final JToolTip createToolTip() {
      HtmlToolTip toolTip;
      (toolTip = new HtmlToolTip()).setComponent(this);
      return toolTip;
   }
}
