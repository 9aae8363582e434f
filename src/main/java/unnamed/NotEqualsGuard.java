package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource;

/**
 * Two-way enum operation; choosing DISABLED also clears the linked boolean.
 */
final class NotEqualsGuard implements Operation {
   private ValueSource source;
   private ValueSource target;

   NotEqualsGuard(NetworkSettingsPanel es, ValueSource src, ValueSource inverse) {
      this.source = src;
      this.target = inverse;
   }

   public final PublishedValue2[] getOperands() {
      return new PublishedValue2[]{this.source, this.target};
   }

   public final void inverse(Object value) {
      Constants enumValue = (Constants)value;
      if (Constants.DISABLED.equals(enumValue)) {
         // The boolean is cleared before the enum is set.
         this.target.matches(BooleanBox.toBoolean(false));
      }

      this.source.matches(enumValue);
   }

   public final Object operate() {
      return (Constants)this.source.getValue();
   }
}
