/*
 * Presents one of several tables, picked by the current value of a chooser source: tableMap maps
 * chooser values to tables, and defaultTable serves any value with no entry. The static update
 * recomputes chosenTable, rebinds the listeners PublishedValue to the chooser and the chosen
 * table, and then refreshes it; until update runs, no table is chosen. Row reads, writes and
 * mutations go to the chosen table, while the columns always come from the default table.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CalendarFormatter;
import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class ChooserTable implements DescribedNode, MutableTable {
  final PublishedValue listeners = new PublishedValue();
  final ValueSource2 chooserSource;
  final Table defaultTable;
  final Map tableMap = new HashMap();
  final Refreshable3 changeListener = new RefreshCallback(this);
  Table chosenTable;

  /**
   * Maps the Boolean true to trueTable; every other chooser value, false included, falls back to
   * falseTable as the default.
   */
  public ChooserTable(ValueSource2 chooser, Table trueTable, Table falseTable) {
    this(chooser, falseTable);
    this.putTable(CalendarFormatter.toBoolean(true), trueTable);
  }

  public ChooserTable(ValueSource2 chooser, Table defaultTable) {
    this.chooserSource = chooser;
    this.defaultTable = defaultTable;
    // At first only the chooser is observed, because no table has been chosen yet.
    this.listeners.bind(this.chooserSource, this.changeListener);
  }

  public void putTable(Object chooserValue, Table table) {
    this.tableMap.put(chooserValue, table);
  }

  public static Table create(ValueSource2 chooser, Table trueTable) {
    // The default table is built through SimpleTable2.ofColumns from the true table's columns.
    return new ChooserTable(chooser, trueTable, SimpleTable2.ofColumns(trueTable.getColumns()));
  }

  public boolean isEditable() {
    // Editable only when all bound values are valid and a table is chosen that is itself editable.
    return this.listeners.allValid() && this.chosenTable != null && this.chosenTable.isEditable();
  }

  /**
   * Also hidden when the chooser is hidden and the chosen table is hidden too; a visible chooser
   * always makes the whole table visible.
   */
  public boolean isVisible() {
    // Reports not visible when the chooser is hidden and no table is chosen.
    return !this.chooserSource.isVisible() && (this.chosenTable == null || !this.chosenTable.isVisible()) ? false : true;
  }

  public ErrorList getState() {
    return this.listeners.getState();
  }

  public void attach(Refreshable3 listener) {
    this.listeners.attach(listener);
  }

  public void detach(Refreshable3 listener) {
    this.listeners.detach(listener);
  }

  public boolean isActive() {
    return this.listeners.isActive();
  }

  public String toString() {
    return !this.chooserSource.isEditable() ? "? => ..." : (!this.chosenTable.isEditable() ? this.chooserSource
      .getValue() + " => ?" : this.chooserSource.getValue() + " => " + this.chosenTable);
  }

  public Object getValue(int i, Column col) {
    // Needs a chosen table: chosenTable is null until update picks one.
    return this.chosenTable.getValue(i, col);
  }

  public boolean setValue(int i, Column col, Object inst) {
    return this.chosenTable.setValue(i, col, inst);
  }

  public Column[] getColumns() {
    // Columns come from the default table even while another table is chosen.
    return this.defaultTable.getColumns();
  }

  public int getRowCount() {
    return this.chosenTable == null ? 0 : this.chosenTable.getRowCount();
  }

  public String getDescription() {
    return "TableChooser:";
  }

  public Object[] getChildren() {
    // A table mapped under several values, or also used as the default, appears more than once in
    // the result.
    ArrayList result = new ArrayList();
    result.add(this.chooserSource);
    result.add(this.defaultTable);
    result.addAll(this.tableMap.values());
    return result.toArray();
  }

  public void addRow(RowMap values) {
    // instanceof is false for null, so these row operations also throw while no table is chosen.
    if (!(this.chosenTable instanceof MutableTable)) {
      throw new UnsupportedOperationException();
    } else {
      ((MutableTable) this.chosenTable).addRow(values);
    }
  }

  public void appendRow() {
    if (!(this.chosenTable instanceof MutableTable)) {
      throw new UnsupportedOperationException();
    } else {
      ((MutableTable) this.chosenTable).appendRow();
    }
  }

  public void removeRow(int rowIndex) {
    if (!(this.chosenTable instanceof MutableTable)) {
      throw new UnsupportedOperationException();
    } else {
      ((MutableTable) this.chosenTable).removeRow(rowIndex);
    }
  }

  public int rowCount() {
    if (!(this.chosenTable instanceof MutableTable)) {
      throw new UnsupportedOperationException();
    } else {
      return ((MutableTable) this.chosenTable).rowCount();
    }
  }

  static void flush(ChooserTable chooser) {
    update(chooser);
  }

  // Picks the table mapped to the current chooser value (or the default table) and
  // rebinds the listeners to it.
  static void update(ChooserTable chooser) {
    // Example: with trueTable mapped to true, a chooser value of true picks trueTable, while false
    // or any unmapped value picks defaultTable.
    if (chooser.chooserSource.isEditable()) {
      Table table = (Table) chooser.tableMap.get(chooser.chooserSource.getValue());
      if (table == null) {
        table = chooser.defaultTable;
      }
      // Rebinding only on a change leaves the binding alone when the same table is picked again.
      if (table != chooser.chosenTable) {
        chooser.chosenTable = table;
        chooser.listeners.bindArray(new Observable[]{chooser.chooserSource, chooser.chosenTable}, chooser.changeListener);
      }
    } else {
      // A chooser that is not editable leaves no table chosen, so getRowCount reports 0 and the
      // row operations throw.
      chooser.chosenTable = null;
      chooser.listeners.bind(chooser.chooserSource, chooser.changeListener);
    }
    // The refresh runs in both branches, after the binding has been settled.
    chooser.listeners.refresh();
  }
}
