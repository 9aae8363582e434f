/*
 * Refresh callback that shows a transformed value in a labeled text widget, or the unavailable
 * text when there is none. It enables or disables the value and label fields together.
 */
package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Messages;
import unnamed.Refreshable3;

final class TextEnabledUpdater implements Refreshable3 {

   private ValueSource2 value;

   private ValueSource2 enabled;

   private LabeledTextWidget owner;

   TextEnabledUpdater(final LabeledTextWidget owner, final ValueSource2 value, final ValueSource2 enabled) {
      this.owner = owner;
      this.value = value;
      this.enabled = enabled;
   }

   public final void getSources() {
      boolean isShown = false;

      if (value.hasValue()) {
         // A failing transform, or a result that is not a String, falls through to the unavailable
         // text instead of propagating.
         try {
            owner.valueField.setText((String) owner.publisher.transform(value.getValue()));
            isShown = true;
         }
         catch (final Exception exception) {
            // falls back to the placeholder text below
         }
      }

      if (!isShown) {
         owner.valueField.setText(Messages.unavailableText.join());
      }

      // A value that failed to transform still counts as present here, so its fields can be
      // enabled while they show the unavailable text.
      final boolean isEnabled = value.hasValue() && enabled.hasValue() && ((Boolean) enabled.getValue()).booleanValue();

      owner.valueField.setEnabled(isEnabled);
      owner.labelField.setEnabled(isEnabled);
   }
}
