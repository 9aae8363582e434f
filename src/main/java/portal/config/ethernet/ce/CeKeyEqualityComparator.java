/*
 * Row filter keyed on PublishedTable3.KEY. Two rows match when their keys are equal, with two
 * nulls counting as equal, and a single row is accepted only when its key is null. isEmpty always
 * returns true, and both constructor arguments are ignored.
 */
package portal.config.ethernet.ce;

import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;

import unnamed.ContextValidator;
import unnamed.PortalFilter2;

final class CeKeyEqualityComparator implements PortalFilter2 {
   private CeKeyEqualityComparator(PortConfigPanel3 panel, byte marker) {
   }

   public final boolean isEmpty() {
      return true;
   }

   public final boolean accepts(RowMap first, RowMap second) {
      return ContextValidator.equalsNullSafe(first.get(PublishedTable3.KEY), second.get(PublishedTable3.KEY));
   }

   public final boolean accepts(RowMap row) {
      if(row.get(PublishedTable3.KEY) == null) {
         return true;
      } else {
         return false;
      }
   }

   CeKeyEqualityComparator(PortConfigPanel3 panel) {
      this(panel, (byte)0);
   }
}
