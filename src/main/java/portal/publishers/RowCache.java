package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import syviza.definition.ObjectDef;
import unnamed.ComponentState;
import unnamed.ContextValidator;
import unnamed.DottedValue;
import unnamed.EditBatch;
import unnamed.FieldQuery;
import unnamed.Pair;
import unnamed.Refreshable3;
import unnamed.ResourceRequest;

/**
 * The rows of a published table: one map per row, in the order the rows arrived, from column to a
 * value model that keeps the stored value and the user's edit apart. The instance column holds
 * the row's instance itself.
 */
public final class RowCache {
  final List rowMaps = new ArrayList();
  private final Map rowsByInstance = new HashMap();
  private final Refreshable3 updater;
  private final RowCollector collector;

  public RowCache(PublishedTable3 owner, Refreshable3 updater, RowCollector collector) {
    this.updater = updater;
    this.collector = collector;
    collector.setSource(this);
  }

  public final int rowCount() {
    return rowMaps.size();
  }

  public final void clear() {
    rowMaps.clear();
    rowsByInstance.clear();
  }

  /** Stores a value that arrived from the radio in the row of its instance, adding the row. */
  public final void putValue(DottedValue instance, Column column, Object value) {
    Map row = (Map)rowsByInstance.get(instance);
    if(row == null) {
      row = new HashMap();
      row.put(Table.instanceColumn, instance);
      rowMaps.add(row);
      rowsByInstance.put(instance, row);
    }
    if(Table.instanceColumn.equals(column))
      return;
    RadioValueModel entry = entryAt(rowMaps.indexOf(row), column);
    if(value == null)
      entry.clear();
    else
      // an answer is the cell's value and, with no edit of it, its user object too: unchanged
      entry.setValueResetting(value);
  }

  /** The value model of a cell, made empty on first use. */
  public final RadioValueModel entryAt(int row, Column column) {
    Map map = (Map)rowMaps.get(row);
    RadioValueModel entry = (RadioValueModel)map.get(column);
    if(entry == null) {
      entry = new RadioValueModel(updater);
      map.put(column, entry);
    }
    return entry;
  }

  public final RadioValueModel entryAt(int row, ObjectDef column) {
    return entryAt(row, (Column)column);
  }

  /** The user's edit of a cell when there is one, else its stored value. */
  public final Object getValue(int row, Column column) {
    Object cell = ((Map)rowMaps.get(row)).get(column);
    if(!(cell instanceof RadioValueModel))
      return cell;
    RadioValueModel entry = (RadioValueModel)cell;
    return entry.getUserObject() != null ? entry.getUserObject() : entry.getValue();
  }

  /** The stored value of a cell, the one last read from or written to the radio. */
  public final Object getPendingValue(int row, Column column) {
    Object cell = ((Map)rowMaps.get(row)).get(column);
    return cell instanceof RadioValueModel ? ((RadioValueModel)cell).getValue() : cell;
  }

  /**
   * Records the user's edit of a cell, which counts as changed until it is written (Send) or
   * dropped, as a scalar's edit does; the instance column cannot be edited.
   */
  public final boolean setValue(int row, Column column, Object value) {
    if(Table.instanceColumn.equals(column))
      return false;
    // An enumerated cell holds its code, as the table reads it back through the descriptor.
    if(value instanceof unnamed.EnumBase && WrappedColumn.unwrap(column) instanceof ObjectDef
        && ((ObjectDef)WrappedColumn.unwrap(column)).getDescriptor() != null)
      value = new unnamed.IntHolder(((unnamed.EnumBase)value).getCode());
    RadioValueModel entry = entryAt(row, column);
    if(unnamed.ContextValidator.equalsNullSafe(value, entry.getUserObject()))
      return false;
    // The user's edit, pending until written, as a scalar publisher holds it.
    entry.updateUserObject(value);
    entry.markPending();
    return true;
  }

  public final boolean hasChangeAt(int row, Column column) {
    Object cell = ((Map)rowMaps.get(row)).get(column);
    return cell instanceof RadioValueModel && ((RadioValueModel)cell).isChanged();
  }

  public final boolean hasChanges() {
    for(int i = 0; i < rowMaps.size(); i++)
      for(Iterator it = ((Map)rowMaps.get(i)).values().iterator(); it.hasNext(); ) {
        Object cell = it.next();
        if(cell instanceof RadioValueModel && ((RadioValueModel)cell).isChanged())
          return true;
      }
    return false;
  }

  /** Adds every edited cell that the query covers to the batch, marking it pending. */
  public final void forEachEntry(EditBatch batch, FieldQuery query) {
    List changed = collector.collect(query);
    for(int i = 0; i < changed.size(); i++) {
      Pair pair = (Pair)changed.get(i);
      ComponentState state = (ComponentState)pair._x;
      RadioValueModel entry = (RadioValueModel)pair._y;
      batch.add(ResourceRequest.ofContextFlagged(query.getContext(), state.getDefinition(), state.getSettings()),
          entry.getUserObject(), updater);
      entry.markPending();
    }
  }

  /** Drops every edit, so each cell shows its stored value again. */
  public final void refresh() {
    for(int i = 0; i < rowMaps.size(); i++)
      for(Iterator it = ((Map)rowMaps.get(i)).values().iterator(); it.hasNext(); ) {
        Object cell = it.next();
        if(cell instanceof RadioValueModel) {
          RadioValueModel entry = (RadioValueModel)cell;
          entry.replaceUserObject(entry.getValue());
        }
      }
  }
}
