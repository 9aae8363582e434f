package portal.config.ethernet.ce;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The ports chosen in the port selection, in key table order; recomputed when the selection, its
 * state or the key table change.
 */
final class SelectedPortFunction implements Evaluator2 {
   private final CePortAndChannelTable.PortKeyTable portKeyTable;
   private final ValueSource2 selectedPorts;

   SelectedPortFunction(EthernetPortPanel2 panel, CePortAndChannelTable.PortKeyTable portKeyTable, ValueSource2 selectedPorts, ValueSource2 selectionState) {
      this.portKeyTable = portKeyTable;
      this.selectedPorts = selectedPorts;
   }

   public final Object evaluate(ValueSource2[] sources) {
      return PortValueFunction.portsIn(this.portKeyTable, (Collection)this.selectedPorts.getValue());
   }
}
