/*
 * Exposes a row source that copies every row of a source table and adds one extra column holding a
 * display name derived from each row's ContextId key. getChildSources lists the source table and
 * the scope's translator as its inputs, and filterRows rebinds the rows to their source positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

public final class ColumnSetup implements RowSource {
   public static final Column blankColumn = new NamedColumn(false);
   private final Factories translator;
   private final Table source;
   private Column[] columns;
   private final Column keyColumn;

   public ColumnSetup(Scope scope, Table source, Column keyColumn) {
      this.translator = Factories.forScope(scope);
      this.source = source;
      this.keyColumn = keyColumn;
      // The shared blankColumn is appended last, so its index equals the source's column count.
      ArrayList list = new ArrayList(Arrays.asList(this.source.getColumns()));
      list.add(blankColumn);
      this.columns = (Column[])list.toArray(new Column[0]);
   }

   public final Column[] getColumns3() {
      return this.columns;
   }

   public final Integer getCount() {
      return null;
   }

   public final Observable[] getChildSources() {
      return new Observable[]{this.source, this.translator};
   }

   public final List getRows2() {
      ArrayList rows = new ArrayList();
      Iterator id = RowMap.getRows(this.source).iterator();

      while(id.hasNext()) {
         RowMap row = (RowMap)id.next();
         // A null or non-ContextId value in the key column fails here with an exception.
         ContextId contextId = (ContextId)row.get(this.keyColumn);
         String name;
         if(contextId.isIduOrTerminal()) {
            // For example, an ODU context with number 2 becomes "ODU2"; any other context that is
            // not an IDU or terminal uses its own name unless the translator resolves it to an
            // entity id.
            name = Messages.iduOrTerminalName.format(new String[0]);
         } else if(contextId.isOdu()) {
            name = "ODU" + contextId.getNumber();
         } else {
            name = contextId.getName();

            try {
               PortState e = this.translator.lookup(contextId);
               name = e.getEntity().getId();
            } catch (Exception ignored) {
               ;
            }
         }

         RowMap updated = row.set(blankColumn, name);
         rows.add(updated);
      }

      return rows;
   }

   public final List filterRows(List rows) {
      for(int i = 0; i < rows.size(); ++i) {
         RowMap row = (RowMap)rows.get(i);
         // Each row is tied to the source at its list position i, so the list must stay in source
         // order.
         row.setRow(this.source, i);
      }

      return rows;
   }
}
