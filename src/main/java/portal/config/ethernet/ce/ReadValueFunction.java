package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

/**
 * The tag choices of one column of the tag lookup table: a one-tag set for each distinct tag
 * value, in row order. Empty cells are skipped.
 */
final class ReadValueFunction implements Evaluator2 {
   private final Table keys;
   private final Column column;

   ReadValueFunction(Table keys, Column column) {
      this.keys = keys;
      this.column = column;
   }

   public final Object evaluate(ValueSource2[] sources) {
      List choices = new ArrayList();
      for (int row = 0; row < this.keys.getRowCount(); row++) {
         Object value = this.keys.getValue(row, this.column);
         if (value instanceof IntHolder) {
            SortedSet choice = new TreeSet();
            choice.add(Integer.valueOf(((IntHolder)value).intValue()));
            if (!choices.contains(choice)) {
               choices.add(choice);
            }
         }
      }
      return choices;
   }
}
