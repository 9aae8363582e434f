/*
 * Filter that ignores its input and answers the boolean fixed at construction.
 */
package unnamed;

final class ConstantPredicate implements ObjectFilter {
   private boolean expected;

   ConstantPredicate(NetworkSettingsPanel panel, boolean expected) {
      this.expected = expected;
   }

   public final boolean applies(Object value) {
      return this.expected;
   }
}
