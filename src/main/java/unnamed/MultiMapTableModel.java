/*
 * Table over an array of maps, where each map is one row keyed by Column and holds one
 * ValueSource2 per cell. The constructor binds every cell source of every row to one
 * PublishedValue, which then answers readiness, modification and completeness and manages
 * listeners for the whole table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

public final class MultiMapTableModel implements DescribedNode, Table {
   private PublishedValue aggregator = new PublishedValue();
   private Map[] maps;
   private final boolean mergeRows;

   /**
    * Defaults mergeRows to false, so readiness requires every bound source to be valid.
    */
   public MultiMapTableModel(Map... maps) {
      this(false, maps);
   }

   public MultiMapTableModel(boolean mergeRows, Map... maps) {
      this.maps = maps;
      this.mergeRows = mergeRows;
      List sources = new ArrayList();
      Map[] allMaps;
      int count = (allMaps = this.maps).length;

      for(int i = 0; i < count; ++i) {
         Map map = allMaps[i];
         sources.addAll(map.values());
      }

      this.aggregator.bindAll((Observable[])sources.toArray(new ValueSource2[0]));
   }

   /**
    * Columns come from the first row's keys only, in that map's iteration order. An empty map
    * array throws ArrayIndexOutOfBoundsException.
    */
   public final Column[] getColumns() {
      return (Column[])this.maps[0].keySet().toArray(new Column[0]);
   }

   public final Object getValue(int row, Column column) {
      ValueSource2 source;
      // A column absent from the row, or a source that is not ready yet, both read as null.
      if ((source = (ValueSource2)this.maps[row].get(column)) == null) {
         return null;
      } else {
         return !source.isReady() ? null : source.getValue();
      }
   }

   public final boolean setValue(int row, Column column, Object value) {
      // Delegates to the source's matches. A column missing from the row throws a
      // NullPointerException here, unlike getValue.
      ValueSource2 source = (ValueSource2)this.maps[row].get(column);
      return source.matches(value);
   }

   public final int getRowCount() {
      return this.maps.length;
   }

   public final ErrorList getState() {
      return ErrorList.EMPTY;
   }

   public final boolean isEditable() {
      // With mergeRows set, the table always reports ready. Otherwise every bound source must be
      // valid.
      if (!this.mergeRows && !this.aggregator.allValid()) {
         return false;
      } else {
         return true;
      }
   }

   public final boolean isVisible() {
      return this.aggregator.isVisible();
   }

   public final void attach(Refreshable3 listener) {
      this.aggregator.attach(listener);
   }

   public final boolean isActive() {
      return this.aggregator.isActive();
   }

   public final void detach(Refreshable3 listener) {
      this.aggregator.detach(listener);
   }

   public final Object[] getChildren() {
      return this.maps;
   }

   public final String getDescription() {
      return null;
   }
}
