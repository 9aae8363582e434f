/*
 * Evaluator that reads the slot definition from its own slot source rather than from the values
 * array. It returns the label source's text only for slots that support both ethernet and tdm.
 */
package portal.ui.widgets;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.PortType;
import unnamed.SlotDefinition;

final class PortLabelResolver implements Evaluator2 {

   private ValueSource2 slot;
   private ValueSource2 label;

   PortLabelResolver(final ProgressStatusPanel owner, final ValueSource2 slotConfig, final ValueSource2 portWatcherLabel) {
      this.slot = slotConfig;
      this.label = portWatcherLabel;
   }

   /**
    * if the slot supports both ethernet and tdm, returns the label, otherwise
    * an empty string.
    */
   public final Object evaluate(final ValueSource2[] values) {
      final SlotDefinition definition = (SlotDefinition) slot.getValue();
      String result = "";

      // An ethernet-only slot gives the empty string, not null.
      if (definition.supportsAny(PortType.ethernet) && definition.supportsAny(PortType.tdm))
         result = (String) label.getValue();

      return result;
   }
}
