/*
 * Edit filter for the aux-port table that decides, per row and column, whether the column applies
 * to the row: synchronous clock settings apply to sync ports, the format column to async ones, and
 * every other column always applies.
 */
package portal.config.auxcard;

import java.util.Arrays;

import portal.publishers.PublishedRowNode;
import portal.publishers.ValueTable;

import unnamed.IntHolder;
import unnamed.AuxPortType;
import unnamed.Pair;
import unnamed.ObjectFilter;
import unnamed.NetworkMode;

final class RowEditFilter implements ObjectFilter {

   private AuxCardPanel owner;


   RowEditFilter(AuxCardPanel owner) {
      super();
      this.owner = owner;
   }

   public final boolean applies(Object o) {
      Pair f = (Pair)o;
      NetworkMode mode = (NetworkMode)((ValueTable)f._x).getValue(this.owner.columns.function());
      AuxPortType portType = (AuxPortType)((ValueTable)f._x).getValue(this.owner.columns.portType());
      // A port counts as synchronous when its function is NETWORK, whatever its stored type, or
      // when its type code equals SYNC's.
      boolean sync = NetworkMode.NETWORK.equals(mode) || AuxPortType.SYNC.intValue() == portType.intValue();
      PublishedRowNode[] syncColumns = new PublishedRowNode[]{this.owner.columns.syncInClockSource(), this.owner.columns.syncRxClockPhase(), this.owner.columns.syncTxClockPhase()};
      if(Arrays.asList(syncColumns).contains(f._y)) {
         return sync;
      } else {
         PublishedRowNode[] formatColumns = new PublishedRowNode[]{this.owner.columns.formatOptions()};
         // Example: a local ASYNC port gets false for the three clock columns and true for
         // formatOptions, and a network port gets the reverse.
         return Arrays.asList(formatColumns).contains(f._y)?!sync:true;
      }
   }
}
