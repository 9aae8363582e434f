package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * The keys of the tag lookup table's rows, in row order.
 */
final class ReadKeyFunction implements Evaluator2 {
   private final Table keys;

   ReadKeyFunction(Table keys) {
      this.keys = keys;
   }

   public final Object evaluate(ValueSource2[] sources) {
      List result = new ArrayList();
      for (int row = 0; row < this.keys.getRowCount(); row++) {
         result.add(this.keys.getValue(row, Table.instanceColumn));
      }
      return result;
   }
}
