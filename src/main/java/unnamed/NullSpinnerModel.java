/*
 * Stateless spinner model: writes and listener registrations are ignored, and the current, next
 * and previous values are all SpinnerValues.NONE, so the spinner never moves.
 */
package unnamed;

import javax.swing.SpinnerModel;
import javax.swing.event.ChangeListener;

final class NullSpinnerModel implements SpinnerModel {

   public final void setValue(Object value) {
   }

   public final void removeChangeListener(ChangeListener listener) {
   }

   public final Object getValue() {
      return SpinnerValues.NONE;
   }

   public final Object getPreviousValue() {
      return SpinnerValues.NONE;
   }

   public final Object getNextValue() {
      return SpinnerValues.NONE;
   }

   public final void addChangeListener(ChangeListener listener) {
   }

   /**
    * Both arguments are ignored, and the model keeps no reference to the renderer.
    */
   private NullSpinnerModel(BoundedIntSpinnerRenderer renderer, byte marker) {
   }

   NullSpinnerModel(BoundedIntSpinnerRenderer renderer) {
      this(renderer, (byte) 0);
   }
}
