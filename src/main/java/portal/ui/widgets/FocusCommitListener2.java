/*
 * Focus listener for a duration field's formatted text fields. Losing focus hands an editable
 * field's text to DurationField.commitText; a read-only field, or a field gaining focus, does
 * nothing.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFormattedTextField;

final class FocusCommitListener2 implements FocusListener {

   private DurationField owner;

   FocusCommitListener2(final DurationField field) {
      this.owner = field;
   }

   /**
    * commits the edited field if it is editable.
    */
   public final void focusLost(final FocusEvent event) {
      final JFormattedTextField field = (JFormattedTextField) event.getSource();

      if (field.isEditable())
         DurationField.commitText(owner, field);
   }

   public final void focusGained(FocusEvent event) {
   }
}
