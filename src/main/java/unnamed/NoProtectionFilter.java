/*
 * Accepts only plain-port Slots whose protection level is NO_PROTECTION. A non-Slot argument
 * throws ClassCastException.
 */
package unnamed;

import wmt.common.components.ProtectionLevel;

public final class NoProtectionFilter implements ObjectFilter {
   public final boolean applies(Object object) {
      Slot slot = (Slot)object;
      return slot.isPlainPort() && slot.getProtectionLevel() == ProtectionLevel.NO_PROTECTION;
   }
}
