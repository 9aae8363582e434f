/*
 * Wraps a table model and puts a synthetic row 0 above the delegate's rows, which appear shifted
 * down by one. Row 0's model value is always PLACEHOLDER, while getCommonValue works out the value
 * shared by a column's editable rows. A real value written into row 0 is handed to a
 * TableColumnUpdater inside a transaction, and other writes go straight to the delegate. Events
 * collected in pendingEvents are replayed by firePendingEvents only when batchDepth is zero, with
 * row numbers shifted, and then row 0 is refreshed for every column they touched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public final class PlaceholderRowTableModel
  implements TableModel
{

  public PlaceholderRowTableModel(TableModel tablemodel)
  {
    listeners = new ArrayList();
    pendingEvents = new ArrayList();
    batchDepth = 0;
    delegateListener = new TableChangeForwarder(this);
    delegate = tablemodel;
  }

  public final int getRowCount() {
    // The extra row is the placeholder, so even an empty delegate yields one row.
    return delegate.getRowCount() + 1;
  }

  public final int getColumnCount() {
    return delegate.getColumnCount();
  }

  /**
   * Row i of this model is delegate row i - 1.
   */
  public final Object getValueAt(int i, int j) {
    if(i == 0)
      return PLACEHOLDER;
    else
      return delegate.getValueAt(i - 1, j);
  }

  public final void setValueAt(Object obj, int i, int j) {
    // Writing PLACEHOLDER itself is ignored on every row, so committing an untouched placeholder
    // cell changes nothing.
    if(i == 0 && obj != PLACEHOLDER)
      TransactionManager.runInTransaction(new TableColumnUpdater(this, j, obj));
    else
    if(obj != PLACEHOLDER)
      delegate.setValueAt(obj, i - 1, j);
  }

  public final boolean isCellEditable(int i, int j) {
    // Row 0 is editable only when the delegate allows the column at row -1 and at least one real
    // row is editable in it; an empty delegate therefore makes it read-only.
    if(i == 0) {
      if(!delegate.isCellEditable(-1, j))
        return false;
      for(int k = 0; k < delegate.getRowCount(); k++)
        if(delegate.isCellEditable(k, j))
          return true;

      return false;
    } else {
      return delegate.isCellEditable(i - 1, j);
    }
  }

  public final String getColumnName(int i) {
    return delegate.getColumnName(i);
  }

  public final Class getColumnClass(int i) {
    return delegate.getColumnClass(i);
  }

  public final void addTableModelListener(TableModelListener tablemodellistener) {
    // The forwarder is attached to the delegate when the first listener arrives and removed when
    // the last one leaves, so the delegate holds no reference while nobody listens.
    listeners.add(tablemodellistener);
    if(listeners.size() == 1)
      delegate.addTableModelListener(delegateListener);
  }

  public final void removeTableModelListener(TableModelListener tablemodellistener) {
    if(listeners.remove(tablemodellistener) && listeners.isEmpty())
      delegate.removeTableModelListener(delegateListener);
  }

  /**
   * Rows that are not editable are skipped. The first editable row sets the value, and any later
   * editable row with a different value, compared null-safely, gives PLACEHOLDER. Example:
   * editable A, editable A and read-only B give A; editable A and editable null give PLACEHOLDER;
   * no editable rows also give PLACEHOLDER.
   */
  public final Object getCommonValue(int i) {
    Object obj = null;
    boolean flag = false;
    for(int j = 0; j < delegate.getRowCount(); j++) {
      Object obj1 = delegate.getValueAt(j, i);
      if(!delegate.isCellEditable(j, i))
        continue;
      if(flag && !ContextValidator.equalsNullSafe(obj, obj1))
        return PLACEHOLDER;
      obj = obj1;
      flag = true;
    }

    if(flag)
      return obj;
    else
      return PLACEHOLDER;
  }

  /**
   * True when any delegate row is editable in column i; unlike isCellEditable for row 0, it skips
   * the row -1 check.
   */
  public final boolean hasEditableCell(int i) {
    for(int j = 0; j < delegate.getRowCount(); j++)
      if(delegate.isCellEditable(j, i))
        return true;

    return false;
  }

  static void firePendingEvents(PlaceholderRowTableModel model) {
    // While a batch is open, events stay queued until the depth returns to zero and this is called
    // again.
    if(model.batchDepth != 0)
      return;
    Set columns = new HashSet();
    boolean allColumns = false;
    // The queue is copied and cleared before dispatch, so events that listeners queue during
    // dispatch stay pending for a later call.
    List events = new ArrayList(model.pendingEvents);
    model.pendingEvents.clear();
    for(Iterator iterator = events.iterator(); iterator.hasNext();) {
      TableModelEvent event = (TableModelEvent)iterator.next();
      // row indices are shifted past the placeholder row, except for whole-table events
      TableModelEvent shifted = event.getFirstRow() == -1 || event.getLastRow() == Integer.MAX_VALUE
        ? new TableModelEvent(model, event.getFirstRow(), event.getLastRow(), event.getColumn(), event.getType())
        : new TableModelEvent(model, event.getFirstRow() + 1, event.getLastRow() + 1, event.getColumn(), event.getType());
      // Column -1 means the change spans all columns, so row 0 needs refreshing everywhere.
      if(event.getColumn() == -1)
        allColumns = true;
      else
        columns.add(ValueHolder3.valueOf(event.getColumn()));
      // Listeners are iterated over a copy, so a listener may add or remove listeners while
      // handling the event.
      for(Iterator listenerIterator = new ArrayList(model.listeners).iterator(); listenerIterator.hasNext();)
        ((TableModelListener)listenerIterator.next()).tableChanged(shifted);
    }

    // One event for column -1, which TableModelEvent treats as all columns, replaces the separate
    // per-column refreshes.
    if(allColumns) {
      columns.clear();
      columns.add(ValueHolder3.valueOf(-1));
    }
    // the placeholder row shows the common value of each changed column, so refresh it too
    for(Iterator columnIterator = columns.iterator(); columnIterator.hasNext();) {
      int column = ((Integer)columnIterator.next()).intValue();
      // The event covers only row 0.
      TableModelEvent event = new TableModelEvent(model, 0, 0, column, TableModelEvent.UPDATE);
      for(Iterator listenerIterator = new ArrayList(model.listeners).iterator(); listenerIterator.hasNext();)
        ((TableModelListener)listenerIterator.next()).tableChanged(event);
    }
  }

  /**
   * Compared by identity (== and !=), so only this one shared instance counts as the placeholder.
   */
  public static final Object PLACEHOLDER = new EllipsisMarker();
  final TableModel delegate;
  final List listeners;
  final List pendingEvents;
  /**
   * Nesting depth of open batches; firePendingEvents holds events back while it is non-zero.
   */
  int batchDepth;
  /**
   * A single forwarder instance, so the add and remove calls on the delegate always refer to the
   * same object.
   */
  private final TableModelListener delegateListener;

}
