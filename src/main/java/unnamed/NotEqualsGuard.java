/*
 * Two-way operation over an enumeration source. Reading returns its Constants value. Writing
 * stores the new value, but first sets the target source to false when that value is DISABLED.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class NotEqualsGuard implements Operation {
   private ValueSource2 source;
   private ValueSource2 target;

   NotEqualsGuard(NetworkSettingsPanel es, ValueSource2 src, ValueSource2 inverse) {
      this.source = src;
      this.target = inverse;
   }

   public final PublishedValue2[] getOperands() {
      return new PublishedValue2[]{this.source, this.target};
   }

   public final void inverse(Object value) {
      Constants enumValue = (Constants)value;
      // Any other value leaves the target as it is.
      if (Constants.DISABLED.equals(enumValue)) {
         this.target.matches(BooleanBox.toBoolean(false));
      }

      this.source.matches(enumValue);
   }

   public final Object operate() {
      return (Constants)this.source.getValue();
   }
}
