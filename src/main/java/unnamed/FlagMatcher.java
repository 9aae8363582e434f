/*
 * Accepts a UnitType exactly when its flagged state equals the value given at construction. One
 * instance can therefore select flagged units and another unflagged ones.
 */
package unnamed;

import wmt.common.framework.UnitType;

final class FlagMatcher implements ObjectFilter {
   private boolean expected;

   FlagMatcher(WidgetPanel panel, boolean expected) {
      this.expected = expected;
   }

   public final boolean applies(Object obj) {
      UnitType unit = (UnitType)obj;
      return this.expected == unit.isFlagged();
   }
}
