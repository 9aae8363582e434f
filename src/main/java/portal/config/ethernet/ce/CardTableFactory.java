package portal.config.ethernet.ce;

import portal.publishers.Table;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The plug-in cards of a scope, one row per card slot.
 */
public final class CardTableFactory {
   private CardTableFactory() {
   }

   public static Table create(Scope scope) {
      return scope.queryAllMany(new ObjectDef[]{MibDefinitions.cardSlotValue});
   }
}
