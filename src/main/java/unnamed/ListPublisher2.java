/*
 * A row source that serves a fixed set of columns and a list of rows held in a PublishedValue.
 * That PublishedValue is the only child source observers watch. create wraps a source without
 * priority in a CombinedTable for use as a MutableTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.RowSource;

public final class ListPublisher2 implements RowSource {
   private final PublishedValue changes;
   private final Column[] publishers;
   private final Integer priority;

   private ListPublisher2(List rows, Column[] columns) {
      this.changes = new PublishedValue();
      this.publishers = columns;
      // The constructors store a copy of the incoming list, so later changes to the caller's list
      // are not seen.
      this.changes.matches(new ArrayList(rows));
      this.priority = null;
   }

   public ListPublisher2(List rows, Integer priority, Column[] columns) {
      this.changes = new PublishedValue();
      this.publishers = columns;
      this.changes.matches(new ArrayList(rows));
      this.priority = priority;
   }

   public final Column[] getColumns3() {
      return this.publishers;
   }

   public final Observable[] getChildSources() {
      return new Observable[]{this.changes};
   }

   public final List getRows2() {
      return (List)this.changes.getValue();
   }

   /**
    * Unlike the constructors, this stores the given list without copying it and always returns
    * null.
    */
   public final List filterRows(List rows) {
      this.changes.matches(rows);
      return null;
   }

   /**
    * Returns the priority given at construction; sources built through create return null.
    */
   public final Integer getCount() {
      return this.priority;
   }

   public static MutableTable create(List rows, Column... columns) {
      return new CombinedTable(new ListPublisher2(rows, columns));
   }
}
