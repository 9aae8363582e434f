/*
 * Tells the table's row filter, for a pair of a row's values and a column, whether it applies:
 * port-type and async-rate cells yield false on network-mode ports, the async rate also yields
 * false on local SYNC ports, and every other cell yields true.
 */
package portal.config.auxcard;

import portal.publishers.ValueTable;

import unnamed.AuxPortType;
import unnamed.Pair;
import unnamed.ObjectFilter;
import unnamed.NetworkMode;

final class AsyncRateFilter implements ObjectFilter {

   private AuxCardPanel owner;


   AsyncRateFilter(AuxCardPanel owner) {
      super();
      this.owner = owner;
   }

   public final boolean applies(Object o) {
      Pair f = (Pair)o;
      if(!this.owner.columns.portType().equals(f._y) && !this.owner.columns.asyncPortRate().equals(f._y)) {
         return true;
      } else if(NetworkMode.NETWORK.equals(((ValueTable)f._x).getValue(this.owner.columns.function()))) {
         return false;
      } else if(this.owner.columns.asyncPortRate().equals(f._y)) {
         return !AuxPortType.SYNC.equals(((ValueTable)f._x).getValue(this.owner.columns.portType()));
      } else {
         return true;
      }
   }
}
