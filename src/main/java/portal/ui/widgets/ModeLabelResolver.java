/*
 * Evaluator that picks one of three label sources from the slot definition held in the unit config
 * source. It ignores the values array it is given.
 */
package portal.ui.widgets;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.PortType;
import unnamed.SlotDefinition;

final class ModeLabelResolver implements Evaluator2 {

   private ValueSource2 unitConfig;
   private ValueSource2 ethernetLabel;
   private ValueSource2 tdmLabel;
   private ValueSource2 otherLabel;

   ModeLabelResolver(
      final ProgressStatusPanel owner, 
      final ValueSource2 unitConfig, 
      final ValueSource2 ethernetLabel, 
      final ValueSource2 tdmLabel, 
      final ValueSource2 otherLabel) {
      this.unitConfig = unitConfig;
      this.ethernetLabel = ethernetLabel;
      this.tdmLabel = tdmLabel;
      this.otherLabel = otherLabel;
   }

   public final Object evaluate(final ValueSource2[] values) {
      final SlotDefinition config = (SlotDefinition) unitConfig.getValue();

      final String result;

      // Ethernet is tested first, so a slot supporting both ethernet and tdm yields the ethernet
      // label. A slot supporting neither yields the other label.
      if (config.supportsAny(PortType.ethernet))
         result = (String) ethernetLabel.getValue();
      else if (config.supportsAny(PortType.tdm))
         result = (String) tdmLabel.getValue();
      else
         result = (String) otherLabel.getValue();

      return result;
   }
}
