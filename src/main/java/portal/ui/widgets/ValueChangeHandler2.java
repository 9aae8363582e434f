/*
 * Data listener for a LabeledField that writes user edits back to the bound source. A valid item
 * is written and unlocks the field. An invalid one locks the field, restores the last good status
 * to the source and marks the background invalid. Dirty is set on both paths, so
 * EditableUpdater2's next refresh does not clear locked.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.DataListener;
import unnamed.ItemType;
import unnamed.SourceEvent;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ValueChangeHandler2 implements DataListener {

   private LabeledField owner;

   ValueChangeHandler2(final LabeledField field) {
      this.owner = field;
   }

   public final void onDataChanged(SourceEvent event) {
      if (owner.valueSource != null && owner.valueSource.hasValue() && !owner.valueSource.isAdjusting())
         owner.status = (ItemType) owner.valueSource.getValue();

      if (owner.valueSource != null && owner.valueSource.hasValue() && owner.field.isValueValid()) {
         owner.dirty = true;
         owner.valueSource.setValue(owner.field.getItem());
         owner.field.setBackground(Color.WHITE);
         owner.locked = false;
      }
      else {
         owner.locked = true;
         owner.dirty = true;
         // The last good status is restored only when a source is bound.
         if (owner.valueSource != null)
            owner.valueSource.setValue(owner.status);
         owner.field.setBackground(PortalLookAndFeel.getColor("InvalidField"));
      }
   }
}
