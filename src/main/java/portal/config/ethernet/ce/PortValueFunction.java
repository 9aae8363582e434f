package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The ports of the key table that the source's port collection holds, in key table order, so
 * that two port values compare equal whatever order they were chosen in.
 */
final class PortValueFunction implements Evaluator2 {
   private final CePortAndChannelTable.PortKeyTable portKeyTable;
   private final ValueSource2 source;

   PortValueFunction(EthernetPortPanel2 panel, CePortAndChannelTable.PortKeyTable portKeyTable, ValueSource2 source) {
      this.portKeyTable = portKeyTable;
      this.source = source;
   }

   public final Object evaluate(ValueSource2[] sources) {
      return portsIn(this.portKeyTable, (Collection)this.source.getValue());
   }

   static List portsIn(CePortAndChannelTable.PortKeyTable table, Collection ports) {
      List result = new ArrayList();
      for (int row = 0; row < table.getRowCount(); row++) {
         Object port = table.getValue(row, table.port());
         if (ports != null && ports.contains(port)) {
            result.add(port);
         }
      }
      return result;
   }
}
