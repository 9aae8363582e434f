package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * Publishes which path of a protected pair carries the transmit traffic: 0 for the primary path,
 * any other number for the secondary one.
 */
public final class ProtectionPathFactory {

   private ProtectionPathFactory() {
   }

   public static ValueSource2 create(Scope scope) {
      return scope.queryFirst(MibDefinitions.protFaultTxOnline);
   }
}
