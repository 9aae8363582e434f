/*
 * Shows rows from an input source, computed by RowDifference against a baseline held in
 * changedRows and optionally narrowed by a filter. A ChooserTable driven by the row count of the
 * frozen rows displays either that snapshot or the live rows. stop freezes the current live rows
 * into allRows. reset takes a new baseline from the input and refreshes the frozen rows only when
 * a snapshot exists. The static helpers build input sources by decoding each row's byte array into
 * fixed-layout numeric fields, plus an optional timestamp.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import portal.publishers.NoOpCallback;
import portal.publishers.ChooserTable;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.PublisherDialogs;
import portal.publishers.RowList;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableDataSource;
import portal.publishers.TableFactory;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.sensormodels.FieldLayout;
import wmt.common.sensormodels.StatisticsModel;
import syviza.definition.ObjectDef;

public final class DataTable implements ManagedResource {
   private Column[] columns;
   private Table rows;
   private Callback table;
   /**
    * Baseline rows that the input is compared against; reset replaces them.
    */
   final PublishedValue changedRows = new PublishedValue(new RowList(new ArrayList()));
   /**
    * Rows frozen by stop; their count drives the chooser in the displayed table.
    */
   final PublishedValue allRows = new PublishedValue(new RowList(new ArrayList()));
   final Table inputSource;
   private Table changedValues;
   private Table allValues;
   private final ShowingBinder container = new ShowingBinder();
   private static final boolean assertionsDisabled = !DataTable.class.desiredAssertionStatus();

   /**
    * With assertions enabled, columns must match columnNames in length, and keyColumns must match
    * keyColumnNames.
    */
   public DataTable(Table inputSource, ValueSource2 filter, Column[] columns, String[] columnNames, Column[] keyColumns, String[] keyColumnNames, Column[] extraColumns) {
      if(!assertionsDisabled && columns.length != columnNames.length) {
         throw new AssertionError("Error diff columns array and column names array sizes do not match " + columns.length + " != " + columnNames.length);
      }
      if(!assertionsDisabled && keyColumns.length != keyColumnNames.length) {
         throw new AssertionError("Error columns array and column names array sizes do not match " + keyColumns.length + " == " + keyColumnNames.length);
      }

      this.columns = columns;
      this.inputSource = inputSource;
      this.changedValues = TableDataSource.create(this.changedRows, this.columns);
      this.allValues = TableDataSource.create(this.allRows, this.columns);
      // The extra columns are placed ahead of the key columns in the list given to RowDifference.
      RowDifference difference = new RowDifference(this.inputSource, this.changedValues, this.columns, NamedColumn.concat(extraColumns, keyColumns));
      this.rows = new CombinedTable(difference);
      // A null filter leaves the difference rows unfiltered.
      if(filter != null) {
         this.rows = TableFactory.withFilter(this.rows, filter);
      }

      this.table = new Callback(new ChooserTable(RowCountPublishers.forTable(this.allValues), this.allValues, this.rows));

      // Key columns become left-aligned, non-editable cells and data columns right-aligned ones;
      // extra columns are only registered as sources and are not shown.
      for(int i = 0; i < keyColumns.length; ++i) {
         this.table.addCell(new EditableTableCell(keyColumnNames[i], keyColumns[i], false, EditableTableCell.rendererFor(keyColumns[i]), SwingConstants.LEFT));
      }

      for(int i = 0; i < columns.length; ++i) {
         this.table.addCell(new EditableTableCell(columnNames[i], columns[i], false, EditableTableCell.rendererFor(columns[i]), SwingConstants.RIGHT));
      }

      for(int i = 0; i < extraColumns.length; ++i) {
         this.table.addSource(extraColumns[i]);
      }

      // Binds the input and the result rows to the table component through the ShowingBinder, with
      // a callback that does nothing.
      this.container.bindAll(new Observable[]{this.inputSource, this.rows}, this.table.getComponent(), new NoOpCallback());
   }

   /**
    * Runs a RefreshTask7 for this table through PublisherDialogs on the table component.
    */
   public final void start() {
      JComponent component = this.table.getComponent();
      RefreshTask7 task = new RefreshTask7(this);
      PublisherDialogs.showTask(component, task, false);
   }

   public final void stop() {
      List rowList = RowMap.getRows(this.rows);
      this.allRows.update(new RowList(rowList));
   }

   /**
    * The baseline is replaced first, so that when a snapshot exists allRows is refilled from the
    * recomputed live rows; an empty snapshot stays empty.
    */
   public final void reset() {
      List inputRows = RowMap.getRows(this.inputSource);
      this.changedRows.update(new RowList(inputRows));
      boolean empty = ((RowList)this.allRows.getRawValue()).getRows().isEmpty();
      if(!empty) {
         List rowList = RowMap.getRows(this.rows);
         this.allRows.update(new RowList(rowList));
      }

   }

   public final JComponent getComponent() {
      return this.table.getComponent();
   }

   /**
    * Returns a fresh empty list on every call.
    */
   public final List getItems() {
      return new ArrayList();
   }

   /**
    * getCallback and getTable return the same Callback instance.
    */
   public final Callback getCallback() {
      return this.table;
   }

   public final Callback getTable() {
      return this.table;
   }

   public final JComponent getPanel() {
      return this.table.getComponent();
   }

   /**
    * Queries the object as an indexed view and decodes it through StatisticsRowSource into a
    * CombinedTable.
    */
   public static Table createSource(Scope scope, ObjectDef object, Column[] columns, StatisticsModel model, boolean withTime) {
      TableView view = scope.queryIndexed(3000, new ObjectDef[]{object});
      StatisticsRowSource results = new StatisticsRowSource(columns, scope, view, model, object, withTime);
      return new CombinedTable(results);
   }

   /**
    * Copies length bytes starting at offset. Eight bytes are read as a signed big-endian number
    * through BigInteger, then divided by divisor: 5,000,000 and 5,999,999 with divisor 1,000,000
    * both give 5, because long division truncates. Other lengths go through
    * Publisher.toUnsignedInt. With assertions enabled, a range past the end of the array raises
    * AssertionError.
    */
   static IntHolder readValue(byte[] data, int offset, int length, int divisor) {
      if(!assertionsDisabled && data.length < offset + length) {
         throw new AssertionError(data.length + " < " + (offset + length));
      }

      byte[] slice = new byte[length];
      System.arraycopy(data, offset, slice, 0, length);
      IntHolder value;
      if(length == 8) {
         BigInteger number = new BigInteger(slice);
         value = new IntHolder(number.longValue() / divisor);
      } else {
         value = new IntHolder(Publisher.toUnsignedInt(slice) / divisor);
      }

      return value;
   }

   /**
    * Rows whose byte array is empty produce no entry, so the result can be shorter than the
    * source. The row id is taken from indexSource at the same position, and columns[i] receives
    * the field of layout i, so columns must follow the model's layout order.
    */
   static List buildRows(Scope scope, Table source, Column[] columns, StatisticsModel model, ObjectDef object, Table indexSource, boolean withTime) {
      List list = new ArrayList<>();
      StatisticsModel[] models = {model};
      for(int row = 0; row < source.getRowCount(); row++) {
         byte[] data = ((ByteArrayKey) source.getValueAt(row, object)).getBytes();
         FieldLayout[] layouts = FieldLayout.forModels(models);
         Map map = new HashMap<>();
         map.put(Table.ROW_ID, indexSource.getValueAt(row, Table.ROW_ID));
         if(data.length != 0) {
            for(int i = 0; i < layouts.length; i++) {
               FieldLayout layout = layouts[i];
               int fieldOffset = layout.getOffset();
               int fieldLength = layout.getLength();
               map.put(columns[i], readValue(data, fieldOffset, fieldLength, 1));
            }
            // the timestamp fills the last column, scaled down by 1000000
            if(withTime) {
               map.put(columns[columns.length - 1], readValue(data, model.getTimeOffset(), 8, 1000000));
            }
            list.add(new RowMap(map));
         }
      }
      return list;
   }
}
