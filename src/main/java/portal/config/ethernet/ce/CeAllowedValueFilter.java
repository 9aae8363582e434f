/*
 * Table filter that keeps rows whose SLOT value has a kind found in the given list. The list's
 * contains method decides membership, and the SLOT value must be a Slot.
 */
package portal.config.ethernet.ce;

import java.util.List;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

import unnamed.Slot;

final class CeAllowedValueFilter implements TableFilter {
   private List allowedValues;


   CeAllowedValueFilter(List allowedValues) {
      this.allowedValues = allowedValues;
   }

   public final boolean applies(ValueTable table) {
      return this.allowedValues.contains(((Slot)table.getValue(CePortColumns.SLOT)).getKind());
   }
}
