package portal.config.ethernet.ce;

import java.util.Iterator;
import java.util.SortedSet;

import portal.publishers.CombinedTable;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.ValueSet;

/**
 * True while some port row has a buffer policy chosen in the second policy column: an entry
 * number other than 0, which never refers to a policy.
 */
final class PolicyAvailableFunction implements Evaluator2 {
   private final CombinedTable table;

   PolicyAvailableFunction(EthernetPortPanel2 panel, CombinedTable table) {
      this.table = table;
   }

   public final Object evaluate(ValueSource2[] sources) {
      for (int row = 0; row < this.table.getRowCount(); row++) {
         SortedSet entries = (SortedSet)this.table.getValue(row, EthernetPortPanel2.onePolicy);
         if (entries != null) {
            for (Iterator it = ValueSet.values(entries).iterator(); it.hasNext();) {
               if (((Integer)it.next()).intValue() != 0) {
                  return Boolean.TRUE;
               }
            }
         }
      }
      return Boolean.FALSE;
   }
}
