/*
 * Refresh callback that draws a ProgressStatusPanel's bar from integer numerator and denominator
 * sources and a caption source. When any of the three lacks a value, it falls back to the panel's
 * reset state.
 */
package portal.ui.widgets;

import java.awt.Color;

import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.Refreshable3;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ProgressUpdater2 implements Refreshable3 {

   private ValueSource2 numerator;
   private ValueSource2 denominator;
   private ValueSource2 caption;
   private ProgressStatusPanel panel;

   ProgressUpdater2(
      final ProgressStatusPanel widget, 
      final ValueSource2 numerator, 
      final ValueSource2 denominator, 
      final ValueSource2 caption) {
      this.panel = widget;
      this.numerator = numerator;
      this.denominator = denominator;
      this.caption = caption;
   }

   public final void getSources() {
      if (numerator.hasValue() && denominator.hasValue() && caption.hasValue()) {
         final int current = ((IntHolder) numerator.getValue()).intValue();
         final int maximum = ((IntHolder) denominator.getValue()).intValue();

         // In range, the bar uses the panel background and the look-and-feel "PrimaryOne" fill.
         if (current <= maximum) {
            panel.progressBar.setMaximum(maximum);
            panel.progressBar.setValue(current);
            panel.progressBar.setBackground(panel.panel.getBackground());
            panel.progressBar.setForeground(PortalLookAndFeel.getColor("PrimaryOne"));
         }
         else {
            panel.progressBar.setMaximum(current);
            panel.progressBar.setValue(maximum);
            panel.progressBar.setBackground(Color.pink);
         }

         panel.label.setEnabled(true);
         panel.progressBar.setString((String) caption.getValue());
      }
      else {
         panel.reset();
      }
   }
}
