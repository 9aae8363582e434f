/*
 * Checks and repairs a table of circuit rows in which each circuit key owns a set of ports and a
 * range of connectable numbers. findConflictIndices walks the rows, collecting rows to delete and
 * summing each key's port count into a map sorted by SortKeyComparator. reassign then walks that
 * map in key order, giving each key a consecutive connectable range and ports numbered from 1.
 * isRequired runs both passes without writing to report whether a fix is needed, while refresh
 * runs them with writing and then deletes the flagged rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CircuitConfigEditor implements portal.ui.widgets.EditorSpec {
  private final portal.publishers.MutableTable table;

  public CircuitConfigEditor(portal.publishers.MutableTable table) {
    this.table = table;
  }

  public void refresh() {
    SortedMap requiredRows = new TreeMap(new SortKeyComparator(this));

    SortedSet rowIndicesToDelete = findConflictIndices(requiredRows, true);

    ArrayList rowDeletionOrder = new ArrayList(rowIndicesToDelete);

    // Rows are removed from the highest index down so the remaining indices stay valid
    Collections.reverse(rowDeletionOrder);

    // Writes and deletions share one transaction, and endTransaction runs in finally even when a
    // write throws.
    TransactionManager.beginTransaction();

    try { 
      // Ranges are written before any row is removed, since reassign neither adds nor removes rows
      // and so leaves the computed deletion indices valid.
      reassign(requiredRows, true);
      for(Iterator it = rowDeletionOrder.iterator(); it.hasNext();) {
        int rowIndex = ((Integer)it.next()).intValue();
        table.removeRow(rowIndex);        
      }
    } finally {
      TransactionManager.endTransaction();
    }   
  }

  private boolean reassign(SortedMap requiredRows, boolean assign) {
    boolean complete = false;
    // Connectable numbers run on across keys: with key A needing 2 ports and key B needing 3, A
    // gets binding 1..2 and entry 1..2, and B gets binding 3..5 and entry 1..3.
    int connectableIndex = 1;

    label:
    for(Iterator it = requiredRows.keySet().iterator(); ;) {
      if(!it.hasNext()) {
        break label;
      }
      CircuitKey key = (CircuitKey)it.next();

      int rowIndex = -1;
      // The first valid row that has a binding and an entry for the key's context and
      // sub-connectable is taken as the key's row.
      for(int i = 0; i < table.getRowCount(); i++) {
        PublisherPair binding = findBinding(i);
        PublisherPair entry = 
          CircuitRowPublisher.findEntryFiltered(table, i, key.getContextId(), key.getSubConnectable());
       
        if(binding != null && entry != null && 
          ((wmt.common.framework.MessageList)table.getValue(i, SynchChannels.validKey)).isValid()) {
          rowIndex = i;
          break;
        }
      }
      PublisherPair binding = findBinding(rowIndex);
      int portCount = ((Integer)requiredRows.get(key)).intValue();
      ValueSet rulePair = 
        new ValueSet(connectableIndex, (connectableIndex + portCount) - 1);
      // tryAssign comes before complete so it runs for every key even after a change has been
      // found; once any call reports a change, complete stays true.
      if(tryAssign(rowIndex, binding, rulePair, assign) || complete) {
        complete = true;
      } else {
        complete = false;
      }
      rulePair = new ValueSet(1, portCount);
      PublisherPair entry = 
        CircuitRowPublisher.findEntry(table, rowIndex, key.getContextId());
      if(tryAssign(rowIndex, entry, rulePair, assign) || complete) {
        complete = true;
      } else {
        complete = false;
      }

      connectableIndex += portCount;
    }
    return complete;
  }

  private boolean tryAssign(int rowIndex, PublisherPair binding, ValueSet value, boolean write) {
    if(write) {
      // In write mode a value that is already equal is left alone and counts as no change.
      if(value.equals(table.getValue(rowIndex, binding.second))) {
        return false;
      }
    }
    else if(value.contains((ValueSet)table.getValue(rowIndex, binding.second))) {
      // In check mode the stored range counts as fine when the wanted range contains it.
      return false;
    }

    if(write) {
      table.setValue(rowIndex, binding.second, value);
    }
    return true;
  }

  private SortedSet findConflictIndices(SortedMap requiredRows, boolean detectDuplicates) {
    SortedSet indices = new TreeSet();
    // The overlap result is only consulted when detectDuplicates is false.
    boolean crossedLimit = hasOverlaps();
    for(int i = 0; i < table.getRowCount(); i++) {
      PublisherPair binding = findBinding(i);
      PublisherPair left = CircuitRowPublisher.findEntry(table, i, PortPublisher.left);
      PublisherPair right = CircuitRowPublisher.findEntry(table, i, PortPublisher.right);
      // Rows that are invalid, lack a binding, or have neither a left nor a right entry are
      // flagged in both modes.
      if(!((wmt.common.framework.MessageList)table.getValue(i, SynchChannels.validKey)).isValid()) {
        indices.add(ValueHolder3.boxInt(i));
      }
      else if(binding == null) {
        indices.add(ValueHolder3.boxInt(i));
      }
      else if(left == null && right == null) {
        indices.add(ValueHolder3.boxInt(i));
      }
      else {
        PublisherPair suffix = left == null ? right : left;
        int portCount = ((ValueSet)table.getValue(i, suffix.second)).getSize();
        CircuitKey key = (CircuitKey)table.getValue(i, suffix.first);

        // A key already seen in an earlier row makes this row a duplicate; in check mode that only
        // counts when the key's port numbers overlap or have gaps.
        if(detectDuplicates) {
          if(requiredRows.containsKey(key)) {
            indices.add(ValueHolder3.boxInt(i));
          }
        }
        else if(crossedLimit && requiredRows.containsKey(key)) {
          indices.add(ValueHolder3.boxInt(i));
        }

        // Flagged duplicates still add their ports, so a key's kept row receives the total: two
        // rows of key K with 2 and 3 ports give K a count of 5.
        requiredRows.put(key, 
          ValueHolder3.boxInt(((Integer)CollectionUtils.putIfAbsent(requiredRows, key, ValueHolder3.boxInt(0))).intValue() + portCount));
      }
    }
    return indices;
  }

  private boolean hasOverlaps() {
    SortedMap map = new TreeMap(new SortKeyComparator(this));
    boolean hasOverlaps = false;
    for(int i = 0; i < table.getRowCount(); i++) {
      PublisherPair binding = findBinding(i);
      PublisherPair left = CircuitRowPublisher.findEntry(table, i, PortPublisher.left);
      PublisherPair right = CircuitRowPublisher.findEntry(table, i, PortPublisher.right);
      PublisherPair suffix = left == null ? right : left;
      if(suffix != null) {
        List portRange = 
          (List)CollectionUtils.putIfAbsent(map, (CircuitKey)table.getValue(i, suffix.first), new ArrayList());
        portRange.addAll(((ValueSet)table.getValue(i, suffix.second)).getValues());
      }
    }

    // Ports of a key must be unique and numbered 1..n without gaps
    for(Iterator it = map.keySet().iterator(); it.hasNext();) {
      CircuitKey key = (CircuitKey)it.next();
      List elements = (List)map.get(key);
      TreeSet set = new TreeSet(elements);
      // Example: ports 1,2,2 overlap because the set is smaller than the list; 2,3 fail because
      // the lowest is not 1; 1,2,3 pass.
      if(elements.size() != set.size()) {
        hasOverlaps = true;
      }
      else if(set.size() > 0) {
        hasOverlaps = hasOverlaps || !((Integer)set.first()).equals(ValueHolder3.boxInt(1)) || 
          !((Integer)set.last()).equals(ValueHolder3.boxInt(set.size()));
      }
    }

    return hasOverlaps;
  }

  public boolean isRequired() {
    SortedMap requiredRows = new TreeMap(new SortKeyComparator(this));

    SortedSet rowIndicesToDelete = findConflictIndices(requiredRows, false);

    if(!rowIndicesToDelete.isEmpty())
    {
      return true;
    }

    // In check mode reassign only reports whether any stored range would need to change.
    boolean outOfOrder = reassign(requiredRows, false);
    if(outOfOrder) 
    {
      return true;
    }

    return false;
  }

  public String getTitle() {
    return LocalizedText.circuitTableInconsistent.format(new String[0]);
  }

  public String getTooltip() {
    return Messages.circuitTableTooltip.format(new String[0]);
  }

  public String getHelpText() {
    return "";
  }

  private PublisherPair findBinding(int i) {
    return CircuitRowPublisher.findEntry(table, i, PortPublisher.binding);
  }

  public wmt.common.framework.ContextId getDataType() {
    return wmt.common.framework.ContextId.terminal;
  }

  public String getDefaultText() {
    return "ConfEditCircuits";
  }

  public static portal.publishers.ValueSource2 createPublisher(Scope scope) {
    // The publisher evaluates a WrapperFunction over the scope's circuit table and is built with
    // that table as its source.
    portal.publishers.MutableTable table = SynchChannels.getTable(scope);
    WrapperFunction wrapperFunction = new WrapperFunction(table);
    return new portal.publishers.FunctionPublisher(wrapperFunction, table);
  }
}
