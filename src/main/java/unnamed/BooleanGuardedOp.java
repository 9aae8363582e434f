/*
 * Two-way boolean operation over a table and a value source. Reading returns the source's boolean.
 * Writing stores the new boolean back into the source, but first adds one row built from the
 * stored value map when the table is empty and the new value is true.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.RowMap;
import portal.publishers.ValueMap;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

final class BooleanGuardedOp implements Operation {
   private MutableTable table;
   private ValueSource2 valueSource;
   private ValueMap map;

   BooleanGuardedOp(NetworkSettingsPanel panel, MutableTable table, ValueSource2 valueSource, ValueMap map) {
      this.table = table;
      this.valueSource = valueSource;
      this.map = map;
   }

   public final PublishedValue2[] getOperands() {
      return new PublishedValue2[]{this.table, this.valueSource};
   }

   public final void inverse(Object value) {
      Boolean boxedValue = (Boolean)value;
      // An empty table gets a first row when the value is switched on.
      if (this.table.getRowCount() == 0 && boxedValue.booleanValue()) {
         this.table.addRow(new RowMap(this.map));
      }

      this.valueSource.matches(boxedValue);
   }

   /**
    * The table is not read here; the result is only the source's value cast to Boolean.
    */
   public final Object operate() {
      return (Boolean)this.valueSource.getValue();
   }
}
