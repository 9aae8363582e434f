/*
 * Rejects a slot only when the scope is in multi mode and the slot is an unprotected port; every
 * other value passes.
 */
package portal.config.ethernet.ce;

import unnamed.ObjectFilter;
import unnamed.Scope;
import unnamed.Slot;

final class ConfigGatedFilter implements ObjectFilter {
   private Scope config;

   ConfigGatedFilter(PolicerSettingsPanel panel, Scope config) {
      this.config = config;
   }

   public final boolean applies(Object value) {
      if (this.config.isMulti() && ((Slot)value).isUnprotectedPort()) {
         return false;
      }
      return true;
   }
}
