/*
 * Two-way binding between one position of a list of Long values and an IntHolder. Reading converts
 * the element at the index to whole units. Writing converts the int back to a raw value through
 * the value source's wrapper, puts it into a copy of the list, and stores that copy back into the
 * list source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ListElementBinding implements Applier, Evaluator2 {
   private final int index;
   private final ValueSource2 listSource;
   private final ValueSource2 valueSource;

   public ListElementBinding(int i, ValueSource2 list, ValueSource2 values) {
      this.valueSource = values;
      this.index = i;
      this.listSource = list;
   }

   public final Object evaluate(ValueSource2[] values) {
      // An index at or past the end of the list yields null instead of throwing.
      if (this.index < ((List)this.listSource.getValue()).size()) {
         Long longValue = (Long)((List)this.listSource.getValue()).get(this.index);
         int intValue = DppPanel.toWholeUnits(longValue.longValue());
         return new IntHolder(intValue);
      } else {
         return null;
      }
   }

   public final void apply(Object value, ValueSource2[] deps) {
      IntHolder intValue = (IntHolder)value;
      // Writes past the end of the list are ignored. Only the copy is edited, so the list object
      // read from the source is not modified here.
      if (this.index < ((List)this.listSource.getValue()).size()) {
         List newList = new ArrayList((Collection)this.listSource.getValue());
         newList.set(this.index, RankTable.valueOf(((DataWrapper)this.valueSource.getValue()).toRawValue(intValue.intValue(), false)));
         this.listSource.matches(newList);
      }

   }
}
