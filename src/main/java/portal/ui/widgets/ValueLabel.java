/*
 * Label that shows a ColorSwatchIcon beside text, built either empty or bound to a value source.
 * The bound constructor registers a ValueLabelUpdater for the label through a ShowingBinder.
 * title, subtitle and color are package-visible fields; both helpers receive this instance.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.ValueSource2;

public final class ValueLabel implements ComponentProvider {

   final JLabel label;
   private ShowingBinder binder;
   Color color;
   private Icon icon;
   static final Color DEFAULT_COLOR = Color.LIGHT_GRAY;
   static final Color DARK_COLOR = new Color(0x16E60E).darker();
   static final Color BRIGHT_COLOR = new Color(0x9C7D5D);
   String title;
   String subtitle;

   public ValueLabel() {
      this.binder = new ShowingBinder();
      this.icon = new ColorSwatchIcon(this);
      this.title = "";
      this.subtitle = "";

      // The label starts with no text, and the swatch icon sits at the left, 2 pixels from the
      // text.
      label = new JLabel(null, icon, SwingConstants.LEFT);
      label.setIconTextGap(2);
      label.setName("boolean");

      // Fixing the minimum and preferred sizes at the values computed now, with no text, keeps
      // later text changes from resizing the label in layout.
      final Dimension minimumSize = label.getMinimumSize();
      label.setMinimumSize(minimumSize);

      final Dimension preferredSize = label.getPreferredSize();
      label.setPreferredSize(preferredSize);
   }

   public ValueLabel(
      final ValueSource2 valueSrc, 
      final String title, 
      final String subtitle) {
      this.binder = new ShowingBinder();
      this.icon = new ColorSwatchIcon(this);
      this.title = title;
      this.subtitle = subtitle;

      label = new JLabel(null, icon, SwingConstants.LEFT);
      label.setIconTextGap(2);
      label.setName("boolean");

      final Dimension minimumSize = label.getMinimumSize();
      label.setMinimumSize(minimumSize);

      final Dimension preferredSize = label.getPreferredSize();
      label.setPreferredSize(preferredSize);
      binder.bind(valueSrc, label, new ValueLabelUpdater(this, valueSrc));
   }

   public final JComponent getComponent() {
      return label;
   }
}
