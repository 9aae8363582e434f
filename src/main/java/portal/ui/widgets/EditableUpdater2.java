/*
 * Refresh callback that pushes a LabeledField's bound value into its field and sets the field's
 * editable, enabled and background state. It works with ValueChangeHandler2 through the owner's
 * dirty and locked flags. A user edit sets dirty, and the refresh that follows clears dirty
 * without unlocking. A field locked on invalid input therefore keeps the user's text until a later
 * refresh arrives with dirty already false.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.ItemType;
import unnamed.Refreshable3;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class EditableUpdater2 implements Refreshable3 {

   private LabeledField owner;

   EditableUpdater2(final LabeledField field) {
      this.owner = field;
   }

   public final void getSources() {
      final boolean isModelActive = owner.valueSource != null && owner.valueSource.hasValue();
      // With no label source this is true, but the result is only used when a label source exists.
      final boolean isFieldActive = owner.labelSource == null || 
                                    ((owner.labelSource.hasValue() && ((Boolean) owner.labelSource.getValue()).booleanValue()) && 
                                    isModelActive);
      final boolean isEditable = isModelActive && owner.editable;

      owner.field.setEditable(isEditable);

      if (owner.labelSource != null) {
         LabeledField.setEnabledIfChanged(owner, isFieldActive, owner.field);
         LabeledField.setEnabledIfChanged(owner, isFieldActive, owner.label);
      }

      if (isModelActive) {
         if (!owner.valueSource.isAdjusting()) {
            owner.status = (ItemType) owner.valueSource.getValue();

            if (!owner.dirty)
               owner.locked = false;
         }

         owner.dirty = false;

         // While locked, the field keeps the user's text instead of being overwritten by the
         // source value.
         if (!owner.locked) {
            owner.field.setItem((ItemType) owner.valueSource.getValue());

            if (!owner.field.isValueValid()) {
               owner.field.setBackground(PortalLookAndFeel.getColor("InvalidField"));

               return;
            }

            if (owner.field.isEditable()) {
               owner.field.setBackground(Color.WHITE);
            }
            else {
               owner.field.setBackground(null);
            }
         }
      }
   }
}
