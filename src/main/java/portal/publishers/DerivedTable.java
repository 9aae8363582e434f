package portal.publishers;

import unnamed.IntHolder;
import unnamed.Refreshable3;
import unnamed.ViewControl;

/**
 * Shows the first rows of the left table, as many as the right value counts; the row count is
 * reloaded whenever either side changes, and listeners are told through the bridge.
 */
public class DerivedTable implements Table, RowEditor {
  final Table left;
  final ValueSource2 right;
  final ChangeNotifier bridge;
  private final Refreshable3 refresher = new RefreshAction(this);
  private int rows;

  public DerivedTable(Table left, ValueSource2 right) {
    this.left = left;
    this.right = right;
    this.bridge = new ChangeNotifier(new SourceControl(this));
  }

  public static DerivedTable of(Table left, ValueSource2 right) {
    return new DerivedTable(left, right);
  }

  /** Recounts the rows: the smaller of the left table's rows and the right value. */
  public static void reloadRows(DerivedTable table) {
    table.rows = table.countRows();
  }

  final int countRows() {
    if(!left.isEditable() || !right.isEditable())
      return 0;
    Object limit = right.getValue();
    int max = limit instanceof IntHolder ? ((IntHolder)limit).intValue()
        : limit instanceof Number ? ((Number)limit).intValue() : left.getRowCount();
    return Math.max(0, Math.min(max, left.getRowCount()));
  }

  public final int getRowCount() {
    return isActive() ? rows : countRows();
  }

  public final Column[] getColumns() {
    return left.getColumns();
  }

  public final Object getValue(int rowIndex, Column column) {
    return rowIndex < getRowCount() ? left.getValue(rowIndex, column) : null;
  }

  public final boolean setValue(int rowIndex, Column column, Object value) {
    return rowIndex < getRowCount() && left.setValue(rowIndex, column, value);
  }

  public boolean isEditable(int rowIndex, Column column) {
    if(left instanceof RowEditor)
      return ((RowEditor)left).isEditable(rowIndex, column);
    return column.isEditable();
  }

  public void editCell(int rowIndex, Column column) {
    if(left instanceof RowEditor)
      ((RowEditor)left).editCell(rowIndex, column);
  }

  public final boolean isEditable() {
    return left.isEditable() && right.isEditable();
  }

  public final boolean isVisible() {
    return left.isVisible() || right.isVisible();
  }

  public final ErrorList getState() {
    return left.getState().merge(right.getState());
  }

  public final void attach(Refreshable3 listener) {
    bridge.addListener(listener);
  }

  public final void detach(Refreshable3 listener) {
    bridge.removeListener(listener);
  }

  public final boolean isActive() {
    return bridge.hasListeners();
  }

  /** Listens to both sides only while the table itself has listeners. */
  static final class SourceControl implements ViewControl {
    private final DerivedTable table;

    SourceControl(DerivedTable table) {
      this.table = table;
    }

    public final void reset() {
      reloadRows(table);
    }

    public final void refresh() {
      table.refresher.getSources();
    }

    public final void setActive(boolean state) {
      setVisible(state);
    }

    public final void setVisible(boolean active) {
      if(active) {
        table.left.attach(table.refresher);
        table.right.attach(table.refresher);
        reloadRows(table);
      } else {
        table.left.detach(table.refresher);
        table.right.detach(table.refresher);
      }
    }
  }
}
