/*
 * Picks a unit's icon. A monitored unit whose mode is not FAILED shows its status level's icon.
 * Otherwise an enabled unit shows its type's icon and a disabled one shows the default unit icon.
 * For example, a monitored, FAILED, enabled unit gets its type's icon.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.Icons;

final class ValueResolver3 implements Evaluator2 {
   private ValueSource2 contextSource;
   private ValueSource2 modeSource;
   private ValueSource2 enabledSource;

   ValueResolver3(UnitStatusPanel owner, ValueSource2 contextSource, ValueSource2 modeSource, ValueSource2 enabledSource) {
      this.contextSource = contextSource;
      this.modeSource = modeSource;
      this.enabledSource = enabledSource;
   }

   public final Object evaluate(ValueSource2[] sources) {
      // Both tests compare by identity against the constants.
      if(this.contextSource.getValue() == UnitType.MONITORED && this.modeSource.getValue() != StatusLevel.FAILED) {
         return ((StatusLevel)this.modeSource.getValue()).getIcon();
      } else {
         return ((Boolean)this.enabledSource.getValue()).booleanValue()?((UnitType)this.contextSource.getValue()).getIcon():Icons.DEFAULT_UNIT.getIcon();
      }
   }
}
