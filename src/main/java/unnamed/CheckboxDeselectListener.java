/*
 * Keeps two boxes exclusive: selecting the panel's checkbox clears deselectBox, and clearing it
 * changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckboxDeselectListener implements ActionListener {
   private OptionsPanel panel;

   CheckboxDeselectListener(OptionsPanel panel) {
      this.panel = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      if (this.panel.checkbox.isSelected()) {
         this.panel.deselectBox.setSelected(false);
      }

   }
}
