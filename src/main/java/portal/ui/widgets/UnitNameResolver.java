/*
 * Evaluator that ignores its values array and reads the slot definition from its own source. It
 * returns the name of the unit that the slot gives for the tdm port type.
 */
package portal.ui.widgets;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.PortType;
import unnamed.SlotDefinition;

final class UnitNameResolver implements Evaluator2 {

   private ValueSource2 unitConfig;

   UnitNameResolver(final ProgressStatusPanel widget, final ValueSource2 v) {
      this.unitConfig = v;
   }

   public final Object evaluate(final ValueSource2[] values) {
      final SlotDefinition slot = (SlotDefinition) unitConfig.getValue();

      return slot.getUnitForType(PortType.tdm).getName();
   }
}
