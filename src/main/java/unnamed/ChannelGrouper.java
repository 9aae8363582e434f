/*
 * Presents a source table as one row per integer key, counting only source rows whose boolean
 * value column is true. Each grouped row carries the key and the set of source row indexes that
 * share it, under a shared extra column. filterRows goes the other way and writes each grouped
 * row's key into every source row listed in its set. wrap is the entry point and hands the grouper
 * to a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ChannelGrouper implements portal.publishers.RowSource {
   /**
    * Shared static column that holds each group's set of source row indexes, in both getRows2 and
    * filterRows.
    */
   private static portal.publishers.Column falseValue = new portal.publishers.NamedColumn(false);
   private final portal.publishers.Table source;
   private final portal.publishers.Column keyColumn;
   private final portal.publishers.Column valueColumn;

   private ChannelGrouper(portal.publishers.Table source, portal.publishers.Column keyColumn, portal.publishers.Column valueColumn) {
      this.source = source;
      this.keyColumn = keyColumn;
      this.valueColumn = valueColumn;
   }

   public static portal.publishers.Table wrap(portal.publishers.Table source, portal.publishers.Column keyColumn, portal.publishers.Column valueColumn) {
      return new portal.publishers.CombinedTable(new ChannelGrouper(source, keyColumn, valueColumn));
   }

   public final portal.publishers.Column[] getColumns3() {
      return new portal.publishers.Column[]{this.keyColumn, falseValue};
   }

   public final List getRows2() {
      ArrayList rows = new ArrayList();
      // A TreeMap yields the groups in ascending key order, so the output rows are sorted by key.
      Map groups = new TreeMap();

      for(int row = 0; row < this.source.getRowCount(); ++row) {
         // Rows whose value is false are skipped, and a null value would throw
         // NullPointerException when unboxed; for keys 5, 3, 5 on rows 0 to 2, all true, the
         // groups become 3 → {1} and 5 → {0, 2}.
         if ((Boolean)this.source.getValue(row, this.valueColumn)) {
            ((Set)CollectionUtils.putIfAbsent(groups, IntBox.boxInt(((IntHolder)this.source.getValue(row, this.keyColumn)).intValue()), new HashSet())).add(IntBox.boxInt(row));
         }
      }

      Iterator iterator = groups.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         portal.publishers.ValueMap values;
         (values = new portal.publishers.ValueMap()).put(this.keyColumn, new IntHolder(((Integer)entry.getKey()).intValue()));
         values.put(falseValue, entry.getValue());
         rows.add(new portal.publishers.RowMap(values));
      }

      return rows;
   }

   public final List filterRows(List rows) {
      Iterator iterator = rows.iterator();

      while(iterator.hasNext()) {
         portal.publishers.RowMap row;
         // Every source row index in the group's set receives that grouped row's current key
         // value.
         for (Integer index : (Set<Integer>)(row = (portal.publishers.RowMap)iterator.next()).get(falseValue)) {
            this.source.setValue(index.intValue(), this.keyColumn, row.get(this.keyColumn));
         }
      }

      return null;
   }

   public final portal.publishers.Observable[] getChildSources() {
      return new portal.publishers.Observable[]{this.source};
   }

   public final Integer getCount() {
      return null;
   }
}
