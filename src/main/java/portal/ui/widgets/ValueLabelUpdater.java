package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * Shows a boolean source on a ValueLabel: the swatch and the title when true, the bright swatch and
 * the subtitle when false, and the default grey with no text while the source has no value.
 */
final class ValueLabelUpdater implements Refreshable3 {

   private final ValueLabel owner;
   private final ValueSource2 source;

   ValueLabelUpdater(final ValueLabel owner, final ValueSource2 source) {
      this.owner = owner;
      this.source = source;
   }

   public final void getSources() {
      if (source.isEditable()) {
         boolean on = ((Boolean) source.getValue()).booleanValue();
         owner.color = on ? ValueLabel.DARK_COLOR : ValueLabel.BRIGHT_COLOR;
         owner.label.setText(on ? owner.title : owner.subtitle);
      } else {
         owner.color = ValueLabel.DEFAULT_COLOR;
         owner.label.setText("");
      }
      owner.label.repaint();
   }
}
