/*
 * Publishes boxed 1 when every delegate value is valid. Otherwise it resets the delegate's state
 * and clears the delegate.
 */
package unnamed;

/**
 * Publishes 1 when the delegate is valid, otherwise resets and clears it.
 */
final class ReloadAction4 implements Refreshable3 {

   ReloadAction4(final CircuitMigration circuitMigrationDialog) {
      this.model = circuitMigrationDialog;
   }

   private CircuitMigration model;

   public final void getSources() {
      if (this.model.delegate.allValid()) {
         this.model.delegate.matches(ValueHolder3.boxInt(1));
      } else {
         this.model.delegate.getState().reset();
         this.model.delegate.clear();
      }

   }
}
